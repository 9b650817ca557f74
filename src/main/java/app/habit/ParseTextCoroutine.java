package app.habit;

import Gb.C_2;

import od.E_2;

public final class ParseTextCoroutine extends Nb.i_2 implements Vb.n_2 {
    public final z0.o_2 $textFieldState;
    public final String $valueText;

    public ParseTextCoroutine(String str, z0.o_2 textFieldState, Lb.c_2 continuation) {
        super(2, continuation);
        this.$valueText = str;
        this.$textFieldState = textFieldState;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new ParseTextCoroutine(this.$valueText, this.$textFieldState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseTextCoroutine) create((E_2) obj, (Lb.c_2) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        // z0.o_2.b is called only when ld.m_2.W accepts the text. Any exception it throws is
        // swallowed, so a failure leaves the field as it was.
        if (ld.m_2.W(this.$valueText)) {
            try {
                z0.o_2.b(this.$textFieldState);
            } catch (Exception ignored) {
            }
        }
        return C_2.a;
    }
}
