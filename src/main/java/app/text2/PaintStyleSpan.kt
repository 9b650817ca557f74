/*
 * Applies a Compose DrawStyle to the TextPaint that Android text layout uses for the span's
 * characters, so the text is drawn filled or outlined. Fill switches the paint to FILL and leaves
 * its stroke settings untouched. Stroke copies width, miter, join and cap, and clears any path
 * effect. Any other DrawStyle throws NoWhenBranchMatchedException.
 */
package app.text2

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class PaintStyleSpan(
    private val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is ignored instead of throwing.
        tp ?: return

        if (style == Fill) {
            tp.style = Paint.Style.FILL
        } else {
            if (style !is Stroke) throw NoWhenBranchMatchedException()

            tp.style = Paint.Style.STROKE
            tp.strokeWidth = style.width
            tp.strokeMiter = style.miter
            // Unknown joins or caps fall back to MITER and BUTT.
            tp.strokeJoin = when (style.join) {
                StrokeJoin.Miter -> Paint.Join.MITER
                StrokeJoin.Round -> Paint.Join.ROUND
                StrokeJoin.Bevel -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            tp.strokeCap = when (style.cap) {
                StrokeCap.Butt -> Paint.Cap.BUTT
                StrokeCap.Round -> Paint.Cap.ROUND
                StrokeCap.Square -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }
            tp.pathEffect = null
        }
    }
}
