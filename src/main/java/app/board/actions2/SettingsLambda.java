/*
 * Composable lambda that draws one of six composables chosen by kind, each given the same callback
 * and modifier. The incoming changed-flags integer is null-checked and then dropped. Each call
 * gets a flag value from i0.b_2.C instead.
 */
package app.board.actions2;

import Gb.Unit;

import Vb.Function0;
import Vb.Function2;

import i0.Composer;

import app.feed.PostFeedScreenKt;

import app.posts.PostComposablesKt;

import boardscreen.BoardScreens;

public final class SettingsLambda implements Function2 {
    public final int kind;
    public final Function0 onAction;
    public final u0.o_2 modifier;

    public SettingsLambda(Function0 provider, u0.o_2 modifier, int i, int i2) {
        this.kind = i2;
        this.onAction = provider;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                ScreenComponents.TitleBar(this.onAction, this.modifier, composer, i0.b_2.C(1));
                return Unit.a;
            case 1:
                // Kinds 1 and 5 and up pass C(7) while the others pass C(1).
                BoardScreens.BoardFrame(this.onAction, this.modifier, composer, i0.b_2.C(7));
                return Unit.a;
            case 2:
                PostFeedScreenKt.PostFeedScreen(this.onAction, this.modifier, composer, i0.b_2.C(1));
                return Unit.a;
            case 3:
                PostComposablesKt.ActionButton(this.onAction, this.modifier, composer, i0.b_2.C(1));
                return Unit.a;
            case 4:
                PostComposablesKt.DeleteButton(this.onAction, this.modifier, composer, i0.b_2.C(1));
                return Unit.a;
            // Any kind from 5 up lands here.
            default:
                PostComposablesKt.SectionCard(this.onAction, this.modifier, composer, i0.b_2.C(7));
                return Unit.a;
        }
    }
}
