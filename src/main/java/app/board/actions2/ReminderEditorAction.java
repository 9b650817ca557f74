/*
 * No-argument callback that sends an event for the boards selected in the captured
 * ArchivedBoardsState to the handler. Kind 0 sends UnArchiveBoards; every other kind sends
 * DeleteBoards.
 */
package app.board.actions2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.boards.state.ArchivedBoardsState;
import app.boards.state.DeleteBoards;
import app.boards.state.UnArchiveBoards;

public final class ReminderEditorAction implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final ArchivedBoardsState state;

    public ReminderEditorAction(Function1 uiEventHandler, ArchivedBoardsState archivedBoardsState, int i) {
        this.kind = i;
        this.onAction = uiEventHandler;
        this.state = archivedBoardsState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // selectedBoards is read when the callback runs, not when it is built, so the
                // latest selection in this state object is sent.
                this.onAction.invoke(new UnArchiveBoards(this.state.selectedBoards));
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(new DeleteBoards(this.state.selectedBoards));
                return Unit.INSTANCE;
        }
    }
}
