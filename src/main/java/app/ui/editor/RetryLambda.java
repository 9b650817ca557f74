/*
 * Composable lambda that draws EditorFieldsKt.titleText for kind 0 and CoreComposables.Content for
 * any other kind. Both get the stored modifier, a flag from i0.b_2.C(1) and the stored index.
 */
package app.ui.editor;

import Gb.Unit;

import Vb.Function2;

import i0.Composer;

import u0.Modifier;

import app.core.CoreComposables;

public final class RetryLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int index;

    public RetryLambda(int i, int i2, int i3, Modifier modifier2) {
        this.kind = i3;
        this.modifier = modifier2;
        // Passed to both composables as their last argument, after the flags.
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                EditorFieldsKt.titleText(this.modifier, composer, i0.b_2.C(1), this.index);
                return Unit.a;
            default:
                CoreComposables.Content(this.modifier, composer, i0.b_2.C(1), this.index);
                return Unit.a;
        }
    }
}
