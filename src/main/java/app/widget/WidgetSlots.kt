package app.widget

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.compose.callComposable
import app.compose.composableContent

/**
 * The widget's slots 18 to 23 of the merged lambda `app.reminder.editor.HabitComposeLambda` (that
 * file stays out of the build for its other kinds), on the public Glance API: 18 the loading
 * indicator, 20 the error text, 19 and 21 centre one of them between two weighted spacers, 22 and
 * 23 a spacer.
 */
class WidgetSlots(val lambdaIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        when (lambdaIndex) {
            18 -> {
                val color = callComposable(composer) { GlanceTheme.colors }.primary
                callComposable(composer) { CircularProgressIndicator(GlanceModifier.size(24.dp), color) }
            }
            19, 21 -> {
                val column = p1 as ColumnScope
                val row = if (lambdaIndex == 19) WidgetComposables.firstRowContent else WidgetComposables.secondRowContent
                callComposable(composer) { Spacer(with(column) { GlanceModifier.defaultWeight() }) }
                callComposable(composer) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally, content = composableContent<ColumnScope>(row))
                }
                callComposable(composer) { Spacer(with(column) { GlanceModifier.defaultWeight() }) }
            }
            20 -> {
                val string = callComposable(composer) { LocalContext.current as Context }.getString(2131821203)
                val style = TextStyle(callComposable(composer) { GlanceTheme.colors }.onBackground, 20.0F.sp)
                callComposable(composer) { Text(string, GlanceModifier, style) }
            }
            else -> callComposable(composer) { Spacer(GlanceModifier.height(24.dp)) }
        }
        return Unit
    }
}
