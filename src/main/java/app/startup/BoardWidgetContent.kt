package app.startup

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.CircleIconButton
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.destinations.HabitViewRoute
import com.evrivia.habittracker.R
import com.evrivia.habittracker.mainActivity.MainActivity
import navigation.encodeObjectToWidgetClickRoute
import util.BoardHelpers

/**
 * The board widget: the active boards, each with today's amount and a check-in button; a tap on
 * a board opens the app on that board's view (the "widgetClickRoute" extra).
 */
@Composable
fun BoardWidgetContent(service: BoardWidgetService) {
    val loading by service.isLoading.collectAsState()
    val error by service.hasError.collectAsState()
    val boards by service.boards.collectAsState()
    val context = LocalContext.current
    GlanceTheme {
        val colors = GlanceTheme.colors
        Column(GlanceModifier.fillMaxSize().background(colors.widgetBackground).padding(12.dp)) {
            when {
                loading -> Text(context.getString(R.string.widget_loading), style = TextStyle(color = colors.onSurface))
                error -> Text(context.getString(R.string.widget_error), style = TextStyle(color = colors.error))
                boards.isEmpty() -> Row(
                    GlanceModifier.fillMaxWidth().clickable(actionStartActivity(Intent(context, MainActivity::class.java))),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(context.getString(R.string.add_habit), style = TextStyle(color = colors.onSurface, fontSize = 18.sp))
                }
                else -> LazyColumn {
                    items(boards, itemId = { it.board.id.hashCode().toLong() }) { data ->
                        val board = data.board
                        Row(
                            GlanceModifier.fillMaxWidth().padding(vertical = 6.dp)
                                .clickable(actionStartActivity(openBoardIntent(context, board.id))),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(GlanceModifier.defaultWeight()) {
                                Text(board.name, style = TextStyle(color = colors.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold))
                                val unit = if (board.unit.isBlank()) "" else " ${board.unit}"
                                Text(BoardHelpers.formatQuantity(data.logAmount) + unit, style = TextStyle(color = colors.primary, fontSize = 16.sp))
                            }
                            CircleIconButton(
                                ImageProvider(R.drawable.ic_widget_add),
                                context.getString(R.string.add_log),
                                onClick = { service.checkIn(board) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/** Opens MainActivity, which navigates to the board's view. */
fun openBoardIntent(context: Context, boardId: String): Intent =
    Intent(context, MainActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        .putExtra("widgetClickRoute", encodeObjectToWidgetClickRoute(HabitViewRoute(boardId)))
