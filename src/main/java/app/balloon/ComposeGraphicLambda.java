/*
 * Renders one part of a BoardAction during composition: variant 0 draws its localized label as
 * text, and any other variant draws its icon. The untyped invoke unboxes the composer and the
 * flags and delegates to the typed invoke. That method derives two values from the low bits of the
 * incoming flags and passes them to the composer's P check. It then either draws or calls S on the
 * composer.
 */
package app.balloon;

import board.BoardAction;
import i0.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.theme.SpacingDefaults;
import u0.o_2;
import u0.r_2;
import app.vector.VectorSupport;

public final class ComposeGraphicLambda implements Function2 {
   public final int variant;
   public final BoardAction $state;

   public ComposeGraphicLambda(BoardAction state, int variant) {
      this.variant = variant;
      this.$state = state;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((i0.n_2)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(i0.n_2 composer, int changed) {
      // Only the two lowest bits are read: changed 2 gives false and 0, changed 3 gives true and
      // 1, and changed 0 gives true and 0.
      boolean parametersChanged = (changed & 3) != 2;
      int flags = changed & 1;
      s_2 composerImpl = (s_2)composer;
      // variant 0 shows the action's label, any other variant its icon
      switch (this.variant) {
         case 0:
            if (composerImpl.P(flags, parametersChanged)) {
               // The text comes from VectorSupport.resolveLocalizedString applied to the action's
               // label, and the current medium spacing from SpacingDefaults is one of the modifier
               // arguments.
               f0.y5.b(
                  VectorSupport.resolveLocalizedString(this.$state.label, composerImpl),
                  androidx.compose.foundation.layout.a_2.n(o_2.a, 0.0F, 0.0F, SpacingDefaults.currentSpacing(composerImpl).medium, 0.0F, 11),
                  0L,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composerImpl,
                  0,
                  0,
                  131068
               );
            } else {
               composerImpl.S();
            }
            break;
         default:
            if (composerImpl.P(flags, parametersChanged)) {
               H0.f_2 icon = this.$state.icon;
               // The small spacing value feeds the inner modifier, and the icon's own a field is
               // passed alongside the icon.
               r_2 modifier = androidx.compose.foundation.layout.c_2.l(
                  androidx.compose.foundation.layout.a_2.n(o_2.a, SpacingDefaults.currentSpacing(composerImpl).small, 0.0F, 0.0F, 0.0F, 14), 24
               );
               app.ui.callbacks.A2_2.a(icon, icon.a, modifier, 0L, composerImpl, 0, 8);
            } else {
               composerImpl.S();
            }
            break;
      }
   }
}
