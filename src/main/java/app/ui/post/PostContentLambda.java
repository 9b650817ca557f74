package app.ui.post;

import lang.Unit;

import shape.CornerShape;
import shape.Shapes;

import text.AnnotatedTextUtil;

import functions.Function0;
import functions.Function2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.rating.CardContentLambda;

import com.evrivia.canny.models.Post;

import lambda.ComposableLambdas;

import material.CardStyles;
import material.Cards;
import material.ElevationSpec;

import runtime.ActiveComposer;
import runtime.ComposeContext;
import runtime.RecomposeFlags;
import runtime.StateSlot;
import runtime.ValueState;

import ui.EmptyModifier;
import ui.Modifier2;

/**
 * Two composable bodies share this class: variant 0 draws a post card, and variant 1 wraps card
 * content.
 */
public final class PostContentLambda implements Function2 {
    public final int variant;
    public final Object subject;
    public final boolean flag;
    public final Function0 callback;
    public final Object extra;
    public final Object last;

    /**
     * The flags argument is ignored; variant 0 always passes its own fixed value to
     * RecomposeFlags.update.
     */
    public PostContentLambda(Post post, boolean flag, Function0 provider, Function0 provider2, Modifier2 modifier2, int flags) {
        this.variant = 0;
        this.subject = post;
        this.flag = flag;
        this.callback = provider;
        this.extra = provider2;
        this.last = modifier2;
    }

    /**
     * Here subject holds a Function2 and extra a StateSlot, so the casts in invoke must follow
     * variant.
     */
    public PostContentLambda(boolean flag, Function2 function2, Function0 provider, StateSlot slot, ValueState state) {
        this.variant = 1;
        this.flag = flag;
        this.subject = function2;
        this.callback = provider;
        this.extra = slot;
        this.last = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result;
        switch (this.variant) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                int i = RecomposeFlags.update(24577);
                Post post = (Post) this.subject;
                boolean enabled = this.flag;
                Function0 provider = this.callback;
                Function0 provider2 = (Function0) this.extra;
                Modifier2 modifier2 = (Modifier2) this.last;
                AnnotatedTextUtil.PostCard(post, enabled, provider, provider2, modifier2, composer, i);
                result = Unit.INSTANCE;
                break;
            default:
                ComposeContext composer2 = (ComposeContext) obj;
                int intValue = (Integer) obj2;
                // changed is false only when the low two bits are exactly 2; for example, 6 gives
                // 6 & 3 = 2, so changed is false. Bit 0 goes to shouldRun on its own.
                boolean changed = (intValue & 3) != 2;
                int i2 = intValue & 1;
                ActiveComposer activeComposer = (ActiveComposer) composer2;
                // Lay out the card only when the group has to be recomposed.
                if (activeComposer.shouldRun(i2, changed)) {
                    Modifier2 modifier = PaddingKt.padding(SizeKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 24, 0.0F, 2);
                    CornerShape shape = Shapes.rounded(28);
                    ElevationSpec elevation = CardStyles.elevation(62, 6);
                    // These casts hold only for variant 1; a variant 0 instance keeps a Function0
                    // in extra and a Modifier2 in last.
                    StateSlot slot = (StateSlot) this.extra;
                    ValueState state = (ValueState) this.last;
                    boolean flag2 = this.flag;
                    Function2 content = (Function2) this.subject;
                    Function0 provider3 = this.callback;
                    Cards.Card(modifier, shape, null, elevation,
                            ComposableLambdas.remember(1438454520, new CardContentLambda(flag2, content, provider3, slot, state), activeComposer),
                            activeComposer, 196614, 20);
                } else {
                    // Skipping leaves the group's earlier output in place instead of laying the
                    // card out again.
                    activeComposer.skipGroup();
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
