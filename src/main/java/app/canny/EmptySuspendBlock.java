package app.canny;

/** Suspend block that only checks its input result and completes with Unit. */
public final class EmptySuspendBlock extends Nb.i_2 implements Vb.n_2 {
    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        // Arity 2 matches invoke's two parameters; obj is not stored, since the body never reads
        // it.
        return new EmptySuspendBlock(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit and returns Unit whatever the body returned.
        EmptySuspendBlock u = (EmptySuspendBlock) create((jb.b_2) obj, (Lb.c_2) obj2);
        Gb.C_2 unit = Gb.C_2.a;
        u.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 suspended = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        return Gb.C_2.a;
    }

    public EmptySuspendBlock(int i, Lb.c_2 continuation) {
        super(i, continuation);
    }
}
