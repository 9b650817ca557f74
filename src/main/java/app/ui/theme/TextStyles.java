/*
 * Builds one Typography at class load by passing a TextStyle, made from the normal FontWeight and
 * three sp lengths (16, 24, 0.5), to ThemeValues.typography.
 */
package app.ui.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class TextStyles {

    public static final Typography defaultTextStyle;

    static {
        androidx.compose.ui.text.font.FontWeight color = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();

        // TextUnitKt.getSp returns a packed TextUnit, which appears in Java as a long, so these
        // locals are longs rather than floats.
        long fontSize = TextUnitKt.getSp(16);

        long lineHeight = TextUnitKt.getSp(24);

        long letterSpacing = TextUnitKt.getSp(0.5);

        TextStyle textStyle = ThemeValues.textStyle(
                (long) 0,
                fontSize,
                color,
                letterSpacing,
                0,
                lineHeight,
                16645977
        );

        defaultTextStyle = ThemeValues.typography(textStyle, 32255);
    }
}
