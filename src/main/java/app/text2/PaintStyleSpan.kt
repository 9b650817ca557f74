package app.text2

import drawing.DrawStyle
import drawing.Fill
import drawing.Stroke
import errors.MissingBranchException

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class PaintStyleSpan(
    private val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is left alone.
        tp ?: return

        if (style == Fill) {
            tp.style = Paint.Style.FILL
        } else {
            // Any style that is neither Fill nor a Stroke throws.
            if (style !is Stroke) throw MissingBranchException(0)

            tp.style = Paint.Style.STROKE
            tp.strokeWidth = style.width
            tp.strokeMiter = style.miter
            // Unknown join or cap codes fall back to MITER and BUTT, the same as code 0.
            tp.strokeJoin = when (style.join) {
                0 -> Paint.Join.MITER
                1 -> Paint.Join.ROUND
                2 -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            tp.strokeCap = when (style.cap) {
                0 -> Paint.Cap.BUTT
                1 -> Paint.Cap.ROUND
                2 -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }
            // Strokes clear any path effect on the paint. Fills leave it unchanged.
            tp.pathEffect = null
        }
    }
}
