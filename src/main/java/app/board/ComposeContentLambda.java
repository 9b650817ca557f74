/*
 * Composable body with two modes chosen by variant. Mode 0 calls A_2.d with
 * BoardScreenKt.ErrorLambda1, a lambda wrapping onClick, and the content. Any other mode hands
 * content, onClick and a remembered action to BoardComposables.Content. Both take the composer and
 * change flags from invoke's two arguments and return C_2.a.
 */
package app.board;

import Gb.C_2;
import Vb.a_2;
import Vb.k;
import Vb.n_2;
import app.board.screen.OnboardingActionAdapter;
import app.ui.board.BoardComposables;
import app.ui.callbacks.A_2;
import app.ui.callbacks.c2_2;
import app.ui.callbacks.z1_2;

/** Composable content; {@link #variant} selects which of the two contents is drawn. */
public final class ComposeContentLambda implements n_2 {
    public final int variant;
    public final c2_2 content;
    public final k onClick;

    public ComposeContentLambda(c2_2 composableLambdaImpl, k function1, int variant) {
        this.variant = variant;
        this.content = composableLambdaImpl;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        i0.n_2 composer = (i0.n_2) obj;
        int changedFlags = (Integer) obj2;
        switch (variant) {
            case 0:
                {
                    // shouldExecute is false only when the low two bits of the flags are exactly
                    // 2; for example flags 2 give false, while 0, 1 and 3 give true. skipFlag is
                    // bit 0 of the same value.
                    boolean shouldExecute = (changedFlags & 3) != 2;
                    int skipFlag = changedFlags & 1;
                    i0.s_2 composerImpl = (i0.s_2) composer;
                    if (composerImpl.P(skipFlag, shouldExecute)) {
                        A_2.d(BoardScreenKt.ErrorLambda1, null,
                                q0.d_2.e(-1652129387, new OnboardingActionAdapter(this.onClick, 11), composerImpl),
                                null, 0.0f, null, null, this.content, composerImpl, 390, 122);
                    } else {
                        // When P returns false nothing is emitted, and S is called instead of
                        // drawing.
                        composerImpl.S();
                    }
                    return C_2.a;
                }
            default:
                {
                    boolean shouldExecute = (changedFlags & 3) != 2;
                    int skipFlag = changedFlags & 1;
                    i0.s_2 composerImpl = (i0.s_2) composer;
                    if (composerImpl.P(skipFlag, shouldExecute)) {
                        k callback = this.onClick;
                        // The cached action is tied to the current onClick: a new z1_2 is built
                        // only when the callback is reported changed, so repeated calls with the
                        // same onClick reuse one instance.
                        boolean callbackChanged = composerImpl.g(callback);
                        Object remembered = composerImpl.M();
                        // Create and remember the click action when the callback changed or nothing is cached yet.
                        if (callbackChanged || remembered == i0.m_2.a) {
                            remembered = new z1_2(callback, 11);
                            composerImpl.k0(remembered);
                        }
                        a_2 action = (a_2) remembered;
                        BoardComposables.Content(this.content, callback, action, null, composerImpl, 0);
                    } else {
                        composerImpl.S();
                    }
                    return C_2.a;
                }
        }
    }
}
