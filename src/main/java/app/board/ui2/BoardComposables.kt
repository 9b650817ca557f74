/*
 * Builds the board widget's Glance composables by hand against the Compose runtime: a board row, a
 * section column, a lazy list of boards, and three functions that each center fixed content in a
 * Column. Each function follows the same order. It opens a restart group, folds per-argument
 * change bits into dirty, then either runs the body or skips to the group end. Finally it closes
 * the group and registers a restart lambda holding its arguments. Inner content comes from lambda
 * objects that are either wrapped by rememberComposableLambda, cached in the slot table, or taken
 * from the preview slots declared here.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.board.ui2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.board.ui2.BoardListContent
import app.board.restart.ListRestartLambda
import app.board.section.BoardsSectionRestartLambda
import app.compose.callComposable
import app.compose.composableContent
import app.reminder.editor.HabitComposeLambda
import com.evrivia.domain.models.Board

object BoardComposables {
    /**
     * Six composable lambdas created once with fixed keys and tracked set to false, each wrapping
     * HabitComposeLambda with a different index. boardsLoading uses slot 19 and boardsError uses
     * slot 21 as column content.
     */
    val previewSlot18 = composableLambdaInstance(
        -979252711,
        false,
        HabitComposeLambda(18),
    )
    val previewSlot19 = composableLambdaInstance(
        2106002211,
        false,
        HabitComposeLambda(19),
    )
    val previewSlot20 = composableLambdaInstance(
        722517605,
        false,
        HabitComposeLambda(20),
    )
    val previewSlot21 = composableLambdaInstance(
        1753659887,
        false,
        HabitComposeLambda(21),
    )
    val previewSlot22 = composableLambdaInstance(
        -1357950732,
        false,
        HabitComposeLambda(22),
    )
    val previewSlot23 = composableLambdaInstance(
        -1751621370,
        false,
        HabitComposeLambda(23),
    )

    fun boardItem(
        board: Board,
        sizeDp: Float,
        onClick: () -> Unit,
        modifier: GlanceModifier,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(495688588)
        // Bit flags marking which arguments changed since the last composition
        val dirty = (if (composerImpl.changedInstance(board)) 4 else 2) or changed or
            (if (composerImpl.changed(sizeDp)) 32 else 16) or
            (if (composerImpl.changedInstance(onClick)) 256 else 128) or
            (if (composerImpl.changed(modifier)) 2048 else 1024)
        // Each argument owns three bits above bit 0: 2, 16, 128 and 1024 mean unchanged, and 4,
        // 32, 256 and 2048 mean changed. Mask 0x493 keeps bit 0 and the lowest bit of each slot.
        // If all four arguments are unchanged and changed is 0, dirty is 1170 and the body is
        // skipped. A new board instance gives 4|16|128|1024 = 1172, which masks to 1168, so the
        // body runs. Bit 0 set in changed always forces a run.
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val context = callComposable(composerImpl) { LocalContext.current }
            // The row body is a BoardItemContent built from the context, callback, board and size.
            // rememberComposableLambda keeps one lambda object under this key and gives it the new
            // body on each run.
            val content = callComposable(composerImpl) { rememberComposableLambda(-406223192, true, BoardItemContent(
                        context,
                        onClick,
                        board,
                        sizeDp,
                    )) }
            callComposable(composerImpl) {
                Row(modifier, verticalAlignment = Alignment.CenterVertically, content = composableContent<RowScope>(content))
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        // Lets the scope re-run this function on recomposition
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(BoardItemRestartLambda(board, sizeDp, onClick, modifier, changed))
        }
    }

    fun boardsAddSection(
        boardsEnabled: Boolean,
        editable: Boolean,
        boardsData: List<*>,
        onBoardAddClicked: (Any?) -> Unit,
        modifier: GlanceModifier?,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(616669442)
        val dirty = changed or
            (if (composerImpl.changed(boardsEnabled)) 4 else 2) or
            (if (composerImpl.changed(editable)) 32 else 16) or
            (if (composerImpl.changedInstance(boardsData)) 256 else 128) or
            (if (composerImpl.changedInstance(onBoardAddClicked)) 2048 else 1024) or
            // 0x6000 fills the modifier slot with fixed bits, so bit 13 is always set. The
            // comparison of dirty masked by 0x2493 against 9362 therefore depends only on the
            // first four arguments and bit 0.
            0x6000
        val usedModifier: GlanceModifier?
        if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val defaultModifier = GlanceModifier
            val background = callComposable(composerImpl) { GlanceTheme.colors }.widgetBackground
            val horizontal = 16.0F
            val vertical = 0.0F
            // BoardListContent receives the four data arguments. The column always fills the
            // available size, paints the theme's widget background and pads 16dp horizontally; the
            // body never reads the modifier parameter.
            val content = callComposable(composerImpl) { rememberComposableLambda(152111564, true, BoardListContent(editable, boardsEnabled, boardsData, onBoardAddClicked)) }
            callComposable(composerImpl) {
                Column(
                    GlanceModifier.fillMaxSize().background(background).padding(
                        horizontal.dp,
                        vertical.dp,
                        horizontal.dp,
                        vertical.dp,
                    ),
                    content = composableContent<ColumnScope>(content),
                )
            }
            // After a run the restart lambda is handed the plain GlanceModifier; after a skip it
            // keeps the modifier that was passed in.
            usedModifier = defaultModifier
        } else {
            composerImpl.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(BoardsSectionRestartLambda(
                boardsEnabled,
                editable,
                boardsData,
                onBoardAddClicked,
                usedModifier,
                changed,
            ))
        }
    }

    fun boardsMenu(
        boardsData: List<*>,
        onClick: (Any?) -> Unit,
        modifier: GlanceModifier,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-639899940)
        val dirty = (if (composerImpl.changedInstance(boardsData)) 4 else 2) or changed or
            (if (composerImpl.changedInstance(onClick)) 32 else 16) or
            (if (composerImpl.changed(modifier)) 256 else 128)
        // Mask 0x93 covers bit 0 and the lowest bit of the three argument slots; 146 is 2|16|128,
        // meaning all three are unchanged.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val context = callComposable(composerImpl) { LocalContext.current }
            // The cached LazyColumn content is rebuilt when the list instance changes, when the
            // onClick slot of dirty reads exactly 32 (changed), when the context instance changes,
            // or when the slot is still empty on first composition. Otherwise the previous
            // BoardMenuItems object is reused.
            val invalid = composerImpl.changedInstance(boardsData) or
                ((dirty and 0x70) == 32) or
                composerImpl.changedInstance(context)
            var remembered = composerImpl.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = BoardMenuItems(boardsData, onClick, context, 11)
                composerImpl.updateRememberedValue(remembered)
            }
            callComposable(composerImpl) {
                LazyColumn(
                modifier,
                Alignment.CenterHorizontally,
                remembered as LazyListScope.() -> Unit,
                )
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ListRestartLambda(boardsData, onClick, modifier, changed, 17))
        }
    }

    fun boardsEmpty(modifier: GlanceModifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1500637575)
        val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        // Only the modifier is tracked. Dirty 2 means unchanged and skips, 4 means changed and
        // runs, and bit 0 also forces a run. The centered column holds a ColumnContent built from
        // the context.
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val context = callComposable(composerImpl) { LocalContext.current }
            val content = callComposable(composerImpl) { rememberComposableLambda(284799555, true, ColumnContent(context, 0)) }
            callComposable(composerImpl) {
                Column(
                modifier,
                Alignment.CenterVertically,
                Alignment.CenterHorizontally,
                composableContent<ColumnScope>(content),
                )
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The three centered-column functions share PreviewRestartLambda and differ only in
            // the integer passed last: 0 here, 2 in boardsError and 1 in boardsLoading.
            scope.updateScope(PreviewRestartLambda(modifier, changed, 0))
        }
    }

    fun boardsError(modifier: GlanceModifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1738999417)
        val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            // Unlike boardsEmpty, the content is the prebuilt previewSlot21, so no context is read
            // and nothing is remembered.
            callComposable(composerImpl) {
                Column(
                modifier,
                Alignment.CenterVertically,
                Alignment.CenterHorizontally,
                composableContent<ColumnScope>(previewSlot21),
                )
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(PreviewRestartLambda(modifier, changed, 2))
        }
    }

    fun boardsLoading(modifier: GlanceModifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(902192429)
        val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            // Same layout as boardsError, with previewSlot19 as the content.
            callComposable(composerImpl) {
                Column(
                modifier,
                Alignment.CenterVertically,
                Alignment.CenterHorizontally,
                composableContent<ColumnScope>(previewSlot19),
                )
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(PreviewRestartLambda(modifier, changed, 1))
        }
    }
}
