/*
 * Draws widget content according to kind. Kind 0 places a column between two weighted spacers and
 * fills it with a remembered ColumnContent of kind 1. Kind 1 shows centered 20 sp text, an 8 dp
 * spacer and a button that starts the app with an editor route attached. Any other kind shows a
 * single button that starts the app with the plain launch intent. The stored context supplies
 * button descriptions, and kind 0 passes it to the nested kind-1 instance.
 */
package app.board.ui2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.CircleIconButton
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import app.compose.callComposable
import app.compose.composableContent
import app.destinations.HabitEditorRoute
import app.widget.WidgetIntents
import navigation.encodeObjectToWidgetClickRoute

class ColumnContent(
    val context: Context,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val column = scope as ColumnScope
                val columnComposer = composer as Composer
                // Equal default-weight spacers above and below push the inner column to the
                // vertical middle of the enclosing column.
                callComposable(columnComposer) { Spacer(with(column) { GlanceModifier.defaultWeight() }) }
                // The nested instance is built with kind 1, so invoke re-enters this class to draw
                // the column's contents. The lambda is remembered under key -1515332339.
                val content = callComposable(columnComposer) { rememberComposableLambda(-1515332339, true, ColumnContent(context, 1)) }
                callComposable(columnComposer) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally, content = composableContent<ColumnScope>(content))
                }
                callComposable(columnComposer) { Spacer(with(column) { GlanceModifier.defaultWeight() }) }
            }

            1 -> {
                val impl = composer as Composer
                // The text reads its string through LocalContext, while the button description
                // below uses the stored context. Both resolve the same resource id.
                val string = (callComposable(impl) { LocalContext.current }).getString(2131820609)
                val colors = callComposable(impl) { GlanceTheme.colors }.onBackground
                val fontSize = 20.0F.sp
                val style = TextStyle(colors, fontSize, textAlign = TextAlign.Center)
                val modifier = GlanceModifier
                callComposable(impl) { Text(string, modifier, style) }
                callComposable(impl) { Spacer(modifier.height(8f.dp)) }
                val icon = ImageProvider(2131230948)
                val description = context.getString(2131820609)
                // Opens the app on the editor route when the widget button is tapped.
                val intent = WidgetIntents.launchIntent(impl)
                    .putExtra("widgetClickRoute", encodeObjectToWidgetClickRoute(HabitEditorRoute()))
                callComposable(impl) { CircleIconButton(icon, description, actionStartActivity(intent), modifier) }
            }

            else -> {
                // Any kind other than 0 or 1 lands here. Unlike kind 1, its launch intent carries
                // no route extra.
                val itemComposer = composer as Composer
                callComposable(itemComposer) {
                    CircleIconButton(
                    ImageProvider(2131230958),
                    context.getString(2131820867),
                    actionStartActivity(WidgetIntents.launchIntent(itemComposer)),
                    GlanceModifier,
                    )
                }
            }
        }
        return Unit
    }
}
