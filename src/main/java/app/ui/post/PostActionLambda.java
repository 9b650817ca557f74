/*
 * Function object that a composer invokes to redraw a post action. Which action it draws depends
 * on the constructor that built it. Variant 0 calls AnnotatedTextUtil.PostAction with value, flag,
 * callback and modifier. Any other variant calls SharedScreens.ActionButton with the same fields
 * in a different order. The second invoke argument is unused, and the result is Unit.
 */
package app.ui.post;

import kotlin.Unit;

import text.AnnotatedTextUtil;

import screens.SharedScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class PostActionLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 callback;
    public final boolean flag;
    public final int value;

    /**
     * Builds variant 0. The trailing flags argument is not kept, so PostAction always receives
     * flags computed from the constant 1.
     */
    public PostActionLambda(int value, boolean flag, Function0 provider, Modifier modifier2, int flags) {
        this.variant = 0;
        this.value = value;
        this.flag = flag;
        this.callback = provider;
        this.modifier = modifier2;
    }

    /**
     * Builds variant 1. Here value also serves as the source of the flags for ActionButton.
     */
    public PostActionLambda(Modifier modifier2, Function0 provider, boolean flag, int value) {
        this.variant = 1;
        this.modifier = modifier2;
        this.callback = provider;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Unit result;
        switch (this.variant) {
            case 0:
                Composer context = (Composer) composer;
                int i = this.value;
                // value goes to PostAction as its own first argument, so the flags come from the
                // constant 1 alone.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AnnotatedTextUtil.PostAction(i, this.flag, this.callback, this.modifier, context, i2);
                result = Unit.INSTANCE;
                break;
            default:
                Composer context2 = (Composer) composer;
                int i3 = this.value;
                // value feeds the flags with its low bit set, so 4 becomes 5 before
                // updateChangedFlags. ActionButton takes these flags first and the boolean last.
                int i4 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                SharedScreens.ActionButton(i4, this.callback, context2, this.modifier, this.flag);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
