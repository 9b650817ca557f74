/*
 * Composable lambda whose body is picked by kind and whose two variants are picked by enabled.
 * invoke casts its first argument to i0.n_2 and its second to Integer, then tests the low bits of
 * that integer. It either renders the chosen content or calls S instead. Kinds 0 and 1 draw
 * through app.ui.callbacks helpers, and kind 2 passes one of two string resources to f0.y5.d.
 * Every other kind draws the icon from PostFeedScreenKt.noOpAnalytics, with a long value looked up
 * from the composer.
 */
package app.board.actions;

import androidx.compose.material3.MinimumInteractiveModifier;

import app.feed.PostFeedScreenKt;
import app.icons.ModuleIcons;

import java.util.List;

public final class ComposableFactory implements Vb.n_2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and any other value, negative
     * included, falls to the default case.
     */
    public final int kind;
    /**
     * Picks between the two variants inside each branch; it is fixed at construction and read once
     * per invoke.
     */
    public final boolean enabled;

    public ComposableFactory(int i, boolean z) {
        this.kind = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns this same value, whether it renders or skips.
        Gb.C_2 unit = Gb.C_2.a;
        boolean z = this.enabled;
        switch (this.kind) {
            case 0:
                i0.n_2 composer2 = (i0.n_2) obj;
                // A non-Integer second argument throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                int intValue = ((Integer) obj2).intValue();
                // composition runs unless the parameters are unchanged and skipping is allowed
                boolean changed = (intValue & 3) != 2;
                i0.s_2 composerImpl = (i0.s_2) composer2;
                // Only bit 0 of the flags goes to P, together with changed. With flags 2, 2 & 3 is
                // 2, so changed is false; with flags 3, 3 & 3 is 3, so changed is true.
                if (composerImpl.P(intValue & 1, changed)) {
                    // Each variant is bracketed by Z with its own constant key and a closing
                    // q(false); keep that pairing when editing either path.
                    if (z) {
                        composerImpl.Z(2136198630);
                        app.ui.callbacks.D_2.b(390, composerImpl, ScreenComposables.spacerContent, ScreenComposables.trailerContent, null);
                        composerImpl.q(false);
                    } else {
                        composerImpl.Z(2136633777);
                        app.ui.callbacks.A2_2.a(Xb.a_2.e0(), Pd.i_2.F(composerImpl, 2131821198), null, 0L, composerImpl, 0, 12);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.S();
                }
                return unit;
            case 1:
                i0.n_2 composer22 = (i0.n_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean changed2 = (intValue2 & 3) != 2;
                i0.s_2 composerImpl2 = (i0.s_2) composer22;
                if (composerImpl2.P(intValue2 & 1, changed2)) {
                    if (z) {
                        composerImpl2.Z(-1596876551);
                        // The icon is fetched twice, and only field a of the second copy is used,
                        // as the second argument to A2_2.a.
                        H0.f_2 icon = P3.f_2.A();
                        H0.f_2 icon2 = P3.f_2.A();
                        R0.m_2 shape = app.ui.callbacks.I2_2.a;
                        app.ui.callbacks.A2_2.a(icon, icon2.a, MinimumInteractiveModifier.INSTANCE, 0L, composerImpl2, 384, 8);
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.Z(-1596568039);
                        List list = ModuleIcons.moduleIcons;
                        // The same pattern applies as in the enabled variant: one icon object is
                        // passed whole, and the string comes from a second call to I8.i_2.a().
                        H0.f_2 icon3 = I8.i_2.a();
                        String str = I8.i_2.a().a;
                        R0.m_2 shape2 = app.ui.callbacks.I2_2.a;
                        app.ui.callbacks.A2_2.a(icon3, str, MinimumInteractiveModifier.INSTANCE, 0L, composerImpl2, 384, 8);
                        composerImpl2.q(false);
                    }
                } else {
                    composerImpl2.S();
                }
                return unit;
            case 2:
                i0.n_2 composer23 = (i0.n_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                boolean changed3 = (intValue3 & 3) != 2;
                i0.s_2 composerImpl3 = (i0.s_2) composer23;
                if (composerImpl3.P(intValue3 & 1, changed3)) {
                    // enabled only switches which resource id is passed to Pd.i_2.F; all the other
                    // arguments to f0.y5.d are identical for both values.
                    f0.y5.d(Pd.i_2.F(composerImpl3, z ? 2131820798 : 2131821054), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 0, 0, 262142);
                    return unit;
                }
                composerImpl3.S();
                return unit;
            default:
                i0.n_2 composer24 = (i0.n_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                boolean changed4 = (intValue4 & 3) != 2;
                i0.s_2 composerImpl4 = (i0.s_2) composer24;
                if (composerImpl4.P(intValue4 & 1, changed4)) {
                    // The icon is fetched before the variant is chosen, so both variants draw the
                    // same icon and differ only in j.
                    H0.f_2 icon4 = (H0.f_2) PostFeedScreenKt.noOpAnalytics.invoke(composerImpl4, 0);
                    long j;
                    if (z) {
                        composerImpl4.Z(-1976328259);
                        j = ((f0.x0_2) composerImpl4.k(f0.y0_2.a)).w;
                    } else {
                        composerImpl4.Z(-1976327329);
                        j = ((B0.u_2) composerImpl4.k(app.ui.callbacks.K0_2.a)).a;
                    }
                    // A single q(false) closes whichever Z call the if or else branch opened.
                    composerImpl4.q(false);
                    // The second argument is an empty string, and the fourth is the long j chosen
                    // above.
                    app.ui.callbacks.A2_2.a(icon4, "", null, j, composerImpl4, 48, 4);
                } else {
                    composerImpl4.S();
                }
                return unit;
        }
    }
}
