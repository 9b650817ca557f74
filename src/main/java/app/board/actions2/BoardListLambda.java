/*
 * Supplies the content of one lazy-list row, picking the row type by kind and the row data by
 * index from items. Kind 0 draws an archived board with its selection mark. Kind 1 draws a
 * selectable habit unit whose symbol is compared to a query string. Every other kind draws a daily
 * reminder editor row. The query field changes type with kind: ArchivedBoardsState, String or
 * HabitEditorState. Each branch follows the same Compose skip pattern: it records whether the item
 * scope and index changed, then either draws the row inside its own replace group or skips to the
 * group's end.
 */
package app.board.actions2;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.board.actions.CollectReminderEffect;
import app.board.actions.ReminderItemsLambda;

import app.boards.state.ArchivedBoardsState;

import app.habit.editor.HabitEditorState;
import app.habit.editor.HabitUnit;

import app.module.BoardItemKt;

import app.reminder.editor.PickerComponentsKt;

import app.ui.colorpicker.ReminderComposablesKt;

import app.ui.theme.SpacingDefaults;

import com.evrivia.domain.models.Board;
import com.evrivia.domain.models.BoardReminder;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.ui.form.FormPartsKt;
import kotlin.jvm.functions.Function4;

import java.util.List;

import androidx.compose.ui.Modifier;

public final class BoardListLambda implements Function4 {
    public final int kind;
    public final Function1 onClick;
    /**
     * Holds different context per kind; a mismatched kind and query type fails with
     * ClassCastException only when a row is drawn.
     */
    public final Object query;
    public final List items;

    public BoardListLambda(List list, Object obj, Function1 uiEventHandler, int i) {
        this.kind = i;
        this.items = list;
        this.query = obj;
        this.onClick = uiEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        Function1 uiEventHandler = this.onClick;
        switch (i) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue3 = ((Number) obj4).intValue();
                Composer composerImpl = composer;
                // Bits 4 and 2 record whether the scope changed, but only when the caller left
                // both bits of mask 6 clear.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composerImpl.changed(itemScope) ? 4 : 2;
                }
                // The same for the index, in bits 32 and 16 of mask 48.
                if ((intValue3 & 48) == 0) {
                    intValue3 |= composerImpl.changed(intValue2) ? 32 : 16;
                }
                // Equality with 146 needs bits 2, 16 and 128 set and bit 1 clear. Example: caller
                // flags 128 with scope and index unchanged give 128|2|16 = 146, so the row may be
                // skipped. If the index changed, 128|2|32 = 162 and 162&147 = 130, so it is drawn.
                if (composerImpl.shouldExecute((intValue3 & 147) != 146, intValue3 & 1)) {
                    // The index must lie within items, or List.get throws.
                    Board board = (Board) this.items.get(intValue2);
                    composerImpl.startReplaceGroup(-2077435411);
                    // The row counts as selected when selectedBoards holds an equal board.
                    boolean contains = ((ArchivedBoardsState) this.query).selectedBoards.contains(board);
                    // The click lambda is rebuilt only when the handler or board instance changes,
                    // or when the slot is still empty. This keeps BoardItem's callback stable
                    // across recompositions.
                    boolean changedInputs = composerImpl.changedInstance(uiEventHandler) | composerImpl.changedInstance(board);
                    Object remembered = composerImpl.rememberedValue();
                    if (changedInputs || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ReminderItemsLambda(2, uiEventHandler, board);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    BoardItemKt.BoardItem(board, contains, (Function1) remembered, null, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int intValue4 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue5 = ((Number) obj4).intValue();
                Composer composerImpl2 = composer2;
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composerImpl2.changed(itemScope2) ? 4 : 2;
                }
                if ((intValue5 & 48) == 0) {
                    intValue5 |= composerImpl2.changed(intValue4) ? 32 : 16;
                }
                if (composerImpl2.shouldExecute((intValue5 & 147) != 146, intValue5 & 1)) {
                    HabitUnit habitUnit = (HabitUnit) this.items.get(intValue4);
                    composerImpl2.startReplaceGroup(1887153170);
                    uitext.StringResource label = habitUnit.getLabel();
                    // The match ignores case, so a symbol "KG" against the query "kg" shows as
                    // selected.
                    boolean equalsIgnoreCase = habitUnit.getSymbol().equalsIgnoreCase((String) this.query);
                    boolean changedInputs2 = composerImpl2.changedInstance(uiEventHandler) | composerImpl2.changedInstance(habitUnit);
                    Object remembered2 = composerImpl2.rememberedValue();
                    // Same remember rule as kind 0, here keyed on the handler and the habit unit.
                    if (changedInputs2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new CollectReminderEffect(3, uiEventHandler, habitUnit);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    PickerComponentsKt.SelectableItem(null, label, equalsIgnoreCase, (Function0) remembered2, composerImpl2, 0, 1);
                    composerImpl2.endReplaceGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                int intValue6 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue7 = ((Number) obj4).intValue();
                Composer composerImpl3 = composer3;
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composerImpl3.changed(itemScope3) ? 4 : 2;
                }
                if ((intValue7 & 48) == 0) {
                    intValue7 |= composerImpl3.changed(intValue6) ? 32 : 16;
                }
                if (composerImpl3.shouldExecute((intValue7 & 147) != 146, intValue7 & 1)) {
                    BoardReminder boardReminder = (BoardReminder) this.items.get(intValue6);
                    composerImpl3.startReplaceGroup(-1449423187);
                    // Only Daily reminders have a row. Any other subtype opens and closes its own
                    // group, then throws NoWhenBranchMatchedException.
                    if (boardReminder instanceof BoardReminder.Daily) {
                        composerImpl3.startReplaceGroup(784530132);
                        BoardReminder.Daily daily = (BoardReminder.Daily) boardReminder;
                        // The padding follows the medium value of the current spacing, so it
                        // tracks theme changes on recomposition.
                        Modifier itemModifier = FormPartsKt.reminderItemPadding(SpacingDefaults.currentSpacing(composerImpl3).medium);
                        ReminderComposablesKt.ReminderItem((HabitEditorState) this.query, daily, uiEventHandler, itemModifier, composerImpl3, 0, 0);
                        composerImpl3.endReplaceGroup();
                    } else {
                        composerImpl3.startReplaceGroup(784528406);
                        composerImpl3.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    composerImpl3.endReplaceGroup();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
