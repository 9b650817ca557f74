/*
 * Renders one board entry of a widget column as a composable lambda that is invoked with a
 * composer. It caches a click callback for the board and builds an activity-launch action carrying
 * the board's encoded route. It draws the entry through BoardComposables.boardItem, then draws a
 * faint divider unless this entry is the last of boards. Both click paths reach boardItem
 * together: the cached callback as an argument and the launch action on the row modifier.
 */
package app.board.ui2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider
import app.compose.callComposable
import navigation.encodeObjectToWidgetClickRoute
import app.board.actions.BoardActionsLambda
import app.destinations.Destination
import app.destinations.HabitViewRoute
import app.widget.WidgetIntents as IntentHelpers
import app.widget.WidgetComposables as UiSupport
import com.evrivia.domain.models.Board

class BoardColumnContent(
    val board: Board,
    val sizeDp: Float,
    val onClick: (Any?) -> Unit,
    val index: Int,
    val boards: List<*>,
    val context: Context,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val composerImpl = composer as Composer
        val arg = this.onClick
        val changed = composerImpl.changed(arg)
        val item = this.board
        // The callback is rebuilt when onClick is reported changed or board is a different
        // instance. Otherwise the object from the previous composition is reused, so boardItem
        // receives a stable lambda and can skip.
        val invalid = changed or composerImpl.changedInstance(item)
        var remembered = composerImpl.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = BoardActionsLambda(8, arg, item)
            composerImpl.updateRememberedValue(remembered)
        }
        val onItemClick = remembered as () -> Unit
        val baseModifier = GlanceModifier
        val paddedModifier = baseModifier.fillMaxWidth().padding(bottom = 16.dp)
        // Tapping the item opens the app on this board's route
        val intent = IntentHelpers.launchIntent(composerImpl).putExtra(
            "widgetClickRoute",
            encodeObjectToWidgetClickRoute(
                HabitViewRoute(item.id),
            ),
        )
        val clickAction = actionStartActivity(intent)
        BoardComposables.boardItem(
            item,
            this.sizeDp,
            onItemClick,
            paddedModifier.clickable(clickAction),
            composerImpl,
            0,
        )
        // A divider follows every item except the last one
        if (this.index != this.boards.lastIndex) {
            // Each branch opens a replace group with its own key, and the shared endReplaceGroup
            // closes whichever one was opened, so the slot table stays aligned when the divider
            // appears or disappears. With three boards lastIndex is 2, so indices 0 and 1 get a
            // divider and index 2 does not.
            composerImpl.startReplaceGroup(-1405377455)
            val horizontal = 8.0F
            val vertical = 0.0F
            val dividerModifier = baseModifier.height(1.dp).fillMaxWidth().padding(
                    horizontal.dp,
                    vertical.dp,
                    horizontal.dp,
                    vertical.dp,
            )
            // The theme color is resolved against context to a concrete color at 10% alpha, then
            // wrapped again as a ColorProvider for the 1dp tall divider inset 8dp on each side.
            val color = callComposable(composerImpl) { GlanceTheme.colors }.onBackground.getColor(this.context).copy(
                alpha = 0.1F,
            )
            UiSupport.divider(
                dividerModifier.background(ColorProvider(color)),
                composerImpl,
                0,
            )
        } else {
            composerImpl.startReplaceGroup(-1408177251)
        }
        composerImpl.endReplaceGroup()
        return Unit
    }
}
