/*
 * Function object that, when invoked with a composer, redraws a post card through
 * AnnotatedTextUtil.PostCard. It passes the post, enabled flag, two callbacks and modifier
 * captured by the constructor. The fields are typed loosely, so invoke casts subject, extra and
 * last back to Post, Function0 and Modifier. The only constructor sets variant 0, and the switch
 * sends every variant to the same branch.
 */
package app.ui.post;

import kotlin.Unit;

import text.AnnotatedTextUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.evrivia.canny.models.Post;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

/**
 * The restart of a post card (variant 0).
 */
public final class PostContentLambda implements Function2 {
    public final int variant;
    public final Object subject;
    public final boolean flag;
    public final Function0 callback;
    public final Object extra;
    public final Object last;

    /**
     * The final flags argument is not stored; the card is redrawn with flags from a fixed constant
     * instead.
     */
    public PostContentLambda(Post post, boolean flag, Function0 provider, Function0 provider2, Modifier modifier2, int flags) {
        this.variant = 0;
        this.subject = post;
        this.flag = flag;
        this.callback = provider;
        this.extra = provider2;
        this.last = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result;
        switch (this.variant) {
            case 0:
            default:
                // The first invoke argument must be a Composer, and the second is ignored.
                Composer composer = (Composer) obj;
                int i = RecomposeScopeImplKt.updateChangedFlags(24577);
                Post post = (Post) this.subject;
                boolean enabled = this.flag;
                Function0 provider = this.callback;
                Function0 provider2 = (Function0) this.extra;
                Modifier modifier2 = (Modifier) this.last;
                AnnotatedTextUtil.PostCard(post, enabled, provider, provider2, modifier2, composer, i);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
