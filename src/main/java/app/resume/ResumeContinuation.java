package app.resume;

import kotlin.Unit;

import app.continuation.ResultBox;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class ResumeContinuation implements Function1 {
    public final int kind;

    public final CancellableContinuation continuation;

    public ResumeContinuation(CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            // Kind 0 wraps the value in a kotlin.Result before resuming; other kinds pass it
            // unwrapped. Both return that same value.
            case 0: {
                Unit unit = Unit.INSTANCE;
                continuation.resumeWith(ResultBox.box(unit));
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                continuation.resumeWith(unit);
                return unit;
            }
        }
    }
}
