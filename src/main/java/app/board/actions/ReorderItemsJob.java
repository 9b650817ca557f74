package app.board.actions;

import java.util.List;

/**
 * Moves one entry of the boards list to a new position. Only the copy built in g has from and to
 * set.
 */
public final class ReorderItemsJob extends Nb.i_2 implements Vb.p_2 {
    public E.o_2 from;
    public E.o_2 to;
    public final J0.a_2 navigator;
    public final i0.a0 boardsState;

    public ReorderItemsJob(J0.a_2 navigator, i0.a0 boardsState, Lb.c_2 continuation) {
        super(4, continuation);
        this.navigator = navigator;
        this.boardsState = boardsState;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        ReorderItemsJob reorderItemsJob = new ReorderItemsJob(this.navigator, this.boardsState, (Lb.c_2) obj4);
        reorderItemsJob.from = (E.o_2) obj2;
        reorderItemsJob.to = (E.o_2) obj3;
        Gb.C_2 unit = Gb.C_2.a;
        reorderItemsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        this.navigator.a(0);
        i0.a0 mutableState = this.boardsState;
        List list = (List) mutableState.getValue();
        // The list held by the state is never mutated. A new copy is filled, reordered and then
        // published.
        s0.n_2 mutableBoardList = new s0.n_2();
        mutableBoardList.addAll(list);
        // moves the dragged entry from its old index to the target index
        mutableBoardList.add(this.to.a, mutableBoardList.remove(this.from.a));
        mutableState.setValue(mutableBoardList);
        return Gb.C_2.a;
    }
}
