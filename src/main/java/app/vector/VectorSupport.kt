package app.vector

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import localization.LocalizedString
import localization.LocalizedText
import uitext.UiText
import uitext.asString

object VectorSupport {
    /**
     * The text in the device's language, or in English when there is no translation.
     */
    @Composable
    fun resolveLocalizedString(text: LocalizedString): String {
        val language = LocalConfiguration.current.locales[0]?.language ?: "en"
        return when (text) {
            is LocalizedText -> text.translations[language] ?: text.translations["en"] ?: text.translations.values.firstOrNull().orEmpty()
            else -> text.toString()
        }
    }

    /** The text of [text] in the user's language. */
    @JvmStatic
    @Composable
    fun resolveLocalizedString(text: UiText): String = text.asString()

    /** A heat-map cell: a filled square with corners rounded to a fifth of its width. */
    fun drawHeatMapCell(canvas: DrawScope, backgroundColor: Color, topLeft: Offset, size: Size) {
        canvas.drawRoundRect(
            color = backgroundColor,
            topLeft = topLeft,
            size = size,
            cornerRadius = CornerRadius(size.width * 0.2f),
        )
    }

    /** A heat-map cell that, for today, also gets a [borderColor] outline. */
    fun drawHeatMapCellOutlined(
        canvas: DrawScope,
        backgroundColor: Color,
        topLeft: Offset,
        size: Size,
        borderColor: Color,
        isToday: Boolean,
    ) {
        drawHeatMapCell(canvas, backgroundColor, topLeft, size)
        if (isToday) {
            canvas.drawRoundRect(
                color = borderColor,
                topLeft = topLeft,
                size = size,
                cornerRadius = CornerRadius(size.width * 0.2f),
                style = Stroke(width = 2f),
            )
        }
    }
}
