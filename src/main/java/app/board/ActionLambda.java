package app.board;

import Gb.C_2;
import Lb.c_2;
import Nb.i_2;
import P3.f_2;
import Vb.k;
import Vb.n_2;
import app.destinations.BoardSource;
import app.sync.MainNavigationHandler;
import nfc.link.LinkComplete;
import od.E_2;

public final class ActionLambda extends i_2 implements n_2 {
    public final MainNavigationHandler source;
    public final BoardSource store;
    public final k onDone;

    public ActionLambda(MainNavigationHandler mainNavigationHandler, BoardSource boardSource, k function1, c_2 continuation) {
        super(2, continuation);
        this.source = mainNavigationHandler;
        this.store = boardSource;
        this.onDone = function1;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ActionLambda(this.source, this.store, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionLambda actionLambda = (ActionLambda) create((E_2) obj, (c_2) obj2);
        C_2 unit = C_2.a;
        actionLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * Never suspends. The navigation handler receives the board source first, and only then does
     * onDone get LinkComplete, so navigation has been dispatched before completion is reported.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        f_2.W(obj);
        MainNavigationHandler mainNavigationHandler = this.source;
        BoardSource boardSource = this.store;
        mainNavigationHandler.invoke(boardSource);
        this.onDone.invoke(LinkComplete.INSTANCE);
        return C_2.a;
    }
}
