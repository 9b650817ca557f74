/*
 * Composable lambda with three constructors that fix kind at 0, 1 or 2 and fill shared slots.
 * invoke casts the slots back to call EditorFieldsKt.colorPicker, EditorFieldsKt.amountField or
 * I1_2.m. The untyped slots change meaning with kind: onConfirm and items hold Strings for kind 1
 * but a provider and a List for kind 0. Every case passes timeout as the long argument.
 */
package app.ui.editor;

import Gb.Unit;

import Vb.Function0;
import Vb.Function1;
import Vb.Function2;

import bc.j;

import app.ui.callbacks.A4_2;
import app.ui.callbacks.I1_2;
import app.ui.callbacks.V0;

import g0.y_2;

import i0.Composer;

import java.util.List;

import u0.Modifier;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final long timeout;
    public final Function1 onAction;
    public final Object onConfirm;
    public final Object onDismiss;
    public final Object state;
    public final Object items;
    public final Modifier modifier;

    /**
     * Fixes kind 0. The first list goes to items and the second to state, and colorPicker receives
     * them in that order. Likewise onDismiss receives the first provider and is passed before
     * onConfirm.
     */
    public ScreenContentLambda(long j, Function1 uiEventHandler, Function0 provider, Function0 provider2, List list, List list2, Modifier modifier2, int i) {
        this.kind = 0;
        this.timeout = j;
        this.onAction = uiEventHandler;
        this.onDismiss = provider;
        this.onConfirm = provider2;
        this.items = list;
        this.state = list2;
        this.modifier = modifier2;
    }

    /**
     * Fixes kind 1: the first string goes to onConfirm and the second to items, and amountField
     * receives them in that order around the long.
     */
    public ScreenContentLambda(String str, long j, String str2, Function1 uiEventHandler, Function0 provider, z0.o_2 state, Modifier modifier2, int i) {
        this.kind = 1;
        this.onConfirm = str;
        this.timeout = j;
        this.items = str2;
        this.onAction = uiEventHandler;
        this.onDismiss = provider;
        this.state = state;
        this.modifier = modifier2;
    }

    /**
     * Fixes kind 2, storing typed values that the last case casts back unchanged.
     */
    public ScreenContentLambda(Modifier modifier2, long j, Function1 uiEventHandler, A4_2 onDismiss, y_2 onConfirm, j items, V0 state, int i) {
        this.kind = 2;
        this.modifier = modifier2;
        this.timeout = j;
        this.onAction = uiEventHandler;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // state holds a List for kind 0, a z0.o_2 for kind 1 and a V0 for kind 2.
        Object currentState = this.state;
        Modifier modifier2 = this.modifier;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = i0.b_2.C(49);
                List list = (List) currentState;
                EditorFieldsKt.colorPicker(this.timeout, this.onAction, (Function0) this.onDismiss, (Function0) this.onConfirm, (List) this.items, list, modifier2, composer, changed);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = i0.b_2.C(196609);
                z0.o_2 fieldState = (z0.o_2) currentState;
                Modifier modifier22 = this.modifier;
                EditorFieldsKt.amountField((String) this.onConfirm, this.timeout, (String) this.items, this.onAction, (Function0) this.onDismiss, fieldState, modifier22, composer2, changed2);
                return Unit.a;
            // Since the constructors only set kinds 0, 1 and 2, this branch runs only for kind 2.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = i0.b_2.C(7);
                I1_2.m(this.modifier, this.timeout, this.onAction, (A4_2) this.onDismiss, (y_2) this.onConfirm, (bc.j) this.items, (V0) currentState, composer3, changed3);
                return Unit.a;
        }
    }
}
