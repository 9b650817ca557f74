/*
 * Provides light and dark CustomColors defaults and a lazily created static composition local
 * whose fallback, used when no provider is present, is the light set.
 */
package app.ui.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CustomColorsDefaults {

    /**
     * Both defaults hold Color.Gray (0xFF888888), so light and dark compare equal.
     */
    public static final CustomColors lightCustomColors = new CustomColors(ColorKt.Color(0xFF888888L));
    public static final CustomColors darkCustomColors = new CustomColors(ColorKt.Color(0xFF888888L));

    public static final Lazy localCustomColors = LazyKt.lazy(() -> CompositionLocalKt.staticCompositionLocalOf(() -> lightCustomColors));

}
