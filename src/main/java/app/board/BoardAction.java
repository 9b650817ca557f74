package app.board;

import Gb.C_2;
import Vb.a_2;
import Vb.k;

import com.evrivia.domain.models.Board;

import nfc.link.RestoreBoard;

public final class BoardAction implements a_2 {
    public final int variant;
    public final k callback;
    public final Board board;

    public BoardAction(k function1, Board board, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.board = board;
    }

    @Override
    public final Object invoke() {
        // Variant 0 wraps the board in RestoreBoard before calling back. Every other variant
        // passes the board itself to the callback.
        switch (this.variant) {
            case 0:
                {
                    k function1 = this.callback;
                    Board board = this.board;
                    function1.invoke(new RestoreBoard(board));
                    return C_2.a;
                }
            default:
                {
                    this.callback.invoke(this.board);
                    return C_2.a;
                }
        }
    }
}
