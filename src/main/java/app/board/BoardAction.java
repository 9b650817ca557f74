/*
 * No-argument action that passes a captured Board to a callback, with variant choosing the form of
 * the argument.
 */
package app.board;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.evrivia.domain.models.Board;

import nfc.link.RestoreBoard;

public final class BoardAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Board board;

    public BoardAction(Function1 function1, Board board, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.board = board;
    }

    @Override
    public final Object invoke() {
        // Variant 0 wraps the board in RestoreBoard first; every other value, such as 1 or 5,
        // passes the board itself, and both paths return Unit.
        switch (this.variant) {
            case 0:
                {
                    Function1 function1 = this.callback;
                    Board board = this.board;
                    function1.invoke(new RestoreBoard(board));
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callback.invoke(this.board);
                    return Unit.INSTANCE;
                }
        }
    }
}
