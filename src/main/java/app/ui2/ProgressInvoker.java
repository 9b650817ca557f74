/*
 * Stores an icon's value, selection and modifier and replays ActionButtons.animatedColorIcon with
 * them when invoked with a composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressInvoker implements Function2 {
   public final float value;
   public final boolean selected;
   public final u0.o_2 modifier;

   public ProgressInvoker(float value, boolean selected, u0.o_2 modifier, int spacerSize) {
      this.value = value;
      this.selected = selected;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      i0.n_2 currentComposer = (i0.n_2) composer;
      // The flags come from the fixed value 7 rather than from anything stored, so each call
      // passes the same flags.
      int flags = i0.b_2.C(7);
      boolean isSelected = this.selected;
      u0.o_2 iconModifier = this.modifier;
      ActionButtons.animatedColorIcon(this.value, isSelected, iconModifier, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
