package app.board.actions2;

import Gb.Unit;

import A3.c_2;

import Vb.Function0;
import Vb.Function1;

import app.board.actions.CollectReminderEffect;
import app.board.actions.ReminderItemsLambda;

import app.boards.state.ArchivedBoardsState;

import app.habit.editor.HabitEditorState;
import app.habit.editor.HabitUnit;

import app.module.BoardItemKt;

import app.reminder.editor.PickerComponents;

import app.ui.colorpicker.ReminderComposablesKt;

import app.ui.theme.SpacingDefaults;

import com.evrivia.domain.models.Board;
import com.evrivia.domain.models.BoardReminder;

import i0.Composer;
import i0.ComposerImpl;

import java.util.List;

import u0.Modifier;

/**
 * Item content for three lazy lists. items is indexed by the second argument. query is an
 * ArchivedBoardsState for kind 0, a String for kind 1 and a HabitEditorState for kind 2.
 */
public final class BoardListLambda implements Vb.p_2 {
    public final int kind;
    public final Function1 onClick;
    public final Object query;
    public final List items;

    public BoardListLambda(List list, Object obj, Function1 uiEventHandler, int i) {
        this.kind = i;
        this.items = list;
        this.query = obj;
        this.onClick = uiEventHandler;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        Function1 uiEventHandler = this.onClick;
        switch (i) {
            case 0:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue3 = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // If neither bit of mask 6 is set, 4 or 2 is added. The same applies to mask 48
                // with 32 or 16. For example 0 becomes 2|16 = 18.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composerImpl.g(itemScope) ? 4 : 2;
                }
                if ((intValue3 & 48) == 0) {
                    intValue3 |= composerImpl.e(intValue2) ? 32 : 16;
                }
                // The second argument is false only when the 147-masked flags equal 146 (bits 2,
                // 16 and 128 set, bit 1 clear). For example 18 & 147 = 18, which gives true.
                if (composerImpl.P(intValue3 & 1, (intValue3 & 147) != 146)) {
                    // An index outside items throws IndexOutOfBoundsException.
                    Board board = (Board) this.items.get(intValue2);
                    composerImpl.Z(-2077435411);
                    // Selection uses contains, so it depends on how Board defines equality.
                    boolean contains = ((ArchivedBoardsState) this.query).selectedBoards.contains(board);
                    boolean changedInputs = composerImpl.g(uiEventHandler) | composerImpl.i(board);
                    Object remembered = composerImpl.M();
                    // A new callback is built only when the handler or board changed or the stored
                    // value is i0.m_2.a. Otherwise the stored one is reused.
                    if (changedInputs || remembered == i0.m_2.a) {
                        remembered = new ReminderItemsLambda(2, uiEventHandler, board);
                        composerImpl.k0(remembered);
                    }
                    BoardItemKt.BoardItem(board, contains, (Function1) remembered, null, composerImpl, 0);
                    composerImpl.q(false);
                } else {
                    composerImpl.S();
                }
                return Unit.a;
            case 1:
                androidx.compose.foundation.lazy.a_2 itemScope2 = (androidx.compose.foundation.lazy.a_2) obj;
                int intValue4 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue5 = ((Number) obj4).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composerImpl2.g(itemScope2) ? 4 : 2;
                }
                if ((intValue5 & 48) == 0) {
                    intValue5 |= composerImpl2.e(intValue4) ? 32 : 16;
                }
                if (composerImpl2.P(intValue5 & 1, (intValue5 & 147) != 146)) {
                    HabitUnit habitUnit = (HabitUnit) this.items.get(intValue4);
                    composerImpl2.Z(1887153170);
                    B9.d_2 label = habitUnit.label;
                    // Matching ignores case, and a null query marks no unit as selected.
                    boolean equalsIgnoreCase = habitUnit.value.equalsIgnoreCase((String) this.query);
                    boolean changedInputs2 = composerImpl2.g(uiEventHandler) | composerImpl2.i(habitUnit);
                    Object remembered2 = composerImpl2.M();
                    // Same reuse rule as kind 0, keyed on the handler and habitUnit.
                    if (changedInputs2 || remembered2 == i0.m_2.a) {
                        remembered2 = new CollectReminderEffect(3, uiEventHandler, habitUnit);
                        composerImpl2.k0(remembered2);
                    }
                    PickerComponents.SelectableItem(null, label, equalsIgnoreCase, (Function0) remembered2, composerImpl2, 0);
                    composerImpl2.q(false);
                } else {
                    composerImpl2.S();
                }
                return Unit.a;
            default:
                androidx.compose.foundation.lazy.a_2 itemScope3 = (androidx.compose.foundation.lazy.a_2) obj;
                int intValue6 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue7 = ((Number) obj4).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composerImpl3.g(itemScope3) ? 4 : 2;
                }
                if ((intValue7 & 48) == 0) {
                    intValue7 |= composerImpl3.e(intValue6) ? 32 : 16;
                }
                if (composerImpl3.P(intValue7 & 1, (intValue7 & 147) != 146)) {
                    BoardReminder boardReminder = (BoardReminder) this.items.get(intValue6);
                    composerImpl3.Z(-1449423187);
                    // Only Daily reminders are rendered. Any other subtype throws c_2, so for kind
                    // 2 items must hold Daily entries only.
                    if (boardReminder instanceof BoardReminder.Daily) {
                        composerImpl3.Z(784530132);
                        BoardReminder.Daily daily = (BoardReminder.Daily) boardReminder;
                        Modifier itemModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.n(u0.o_2.a, 0.0f, SpacingDefaults.currentSpacing(composerImpl3).medium, 0.0f, 0.0f, 13), SpacingDefaults.currentSpacing(composerImpl3).medium, 0.0f, 2);
                        ReminderComposablesKt.ReminderItem((HabitEditorState) this.query, daily, uiEventHandler, itemModifier, composerImpl3, 0);
                        composerImpl3.q(false);
                    } else {
                        composerImpl3.Z(784528406);
                        composerImpl3.q(false);
                        throw new c_2(0);
                    }
                    composerImpl3.q(false);
                } else {
                    composerImpl3.S();
                }
                return Unit.a;
        }
    }
}
