package app.widget

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import app.board.ui2.BoardComposables
import app.compose.callComposable

/** The widget's shared slots: the rows that the loading and error states centre, and its divider. */
object WidgetComposables {
    val firstRowContent get() = BoardComposables.previewSlot18
    val secondRowContent get() = BoardComposables.previewSlot20

    /** A line between two boards: [modifier] gives its size and colour. */
    fun divider(modifier: GlanceModifier, composer: Composer, changed: Int) {
        callComposable(composer) { Spacer(modifier) }
    }
}
