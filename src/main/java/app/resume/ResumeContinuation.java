package app.resume;

import Gb.C_2;

import result.ResultHolder;

import handler.UiEventHandler;

import od.m_2;

public final class ResumeContinuation implements UiEventHandler {
    public final int kind;

    public final m_2 continuation;

    public ResumeContinuation(m_2 continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            // Kind 0 wraps the value in ResultHolder before resuming; other kinds pass it
            // unwrapped. Both return that same value.
            case 0: {
                C_2 unit = C_2.a;
                continuation.resumeWith(new ResultHolder(unit));
                return unit;
            }
            default: {
                C_2 unit = C_2.a;
                continuation.resumeWith(unit);
                return unit;
            }
        }
    }
}
