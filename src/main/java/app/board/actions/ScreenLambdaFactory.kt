/*
 * Keeps composable and factory lambdas as single values in an object, so each is created only
 * once. The placeholder item ignores its Int and draws a full-width board placeholder with medium
 * top padding. loaderFactory passes its four arguments unchanged to the W.o_2 constructor. The
 * info lambda ignores its argument, and the month lambda passes its month to MonthHeader.
 */
package app.board.actions

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import calendarui.MonthHeader
import components.BoardPlaceholder
import screens.InfoScreen
import theme.AppTheme
import kotlin.coroutines.CoroutineContext

internal object ScreenLambdas {
    val boardPlaceholderItem: @Composable E.j.(Int) -> Unit = {
        BoardPlaceholder(
            null,
            modifier = Modifier
                .padding(top = AppTheme.spacing.medium)
                .fillMaxWidth(),
        )
    }

    val loaderFactory: (CoroutineContext, Context, W.q_2, l1.b_2) -> W.o_2 =
        { coroutineContext, context, config, options ->
            W.o_2(coroutineContext, context, config, options)
        }

    val infoDestination: @Composable s.k.(f3.i_2) -> Unit = {
        InfoScreen(null)
    }

    val monthHeader: @Composable B.v_2.(l7.b_2) -> Unit = { month ->
        MonthHeader(month)
    }
}
