/*
 * Bundles the arguments of a balloon icon button so that composition can invoke it later as a
 * two-argument function. The same style, enabled flag, label, click and long-click callbacks and
 * modifier go to BalloonIconButtons.IconButton for variant 0 and to SecondaryIconButton for any
 * other variant. The untyped invoke only casts and unboxes its arguments and calls the typed one.
 */
package app.balloon;

import Vb.a_2;
import app.color.ColorPair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.r_2;

public final class DualComposeLambda implements Function2 {
   public final int variant;
   public final ColorPair $style;
   public final boolean $enabled;
   public final String $label;
   public final a_2 $onClick;
   public final a_2 $onLongClick;
   public final r_2 $modifier;
   public final int $$changed;

   public DualComposeLambda(ColorPair style, boolean enabled, String label, a_2 onClick, a_2 onLongClick, r_2 modifier, int changed, int variant) {
      this.variant = variant;
      this.$style = style;
      this.$enabled = enabled;
      this.$label = label;
      this.$onClick = onClick;
      this.$onLongClick = onLongClick;
      this.$modifier = modifier;
      this.$$changed = changed;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((i0.n_2)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(i0.n_2 composer, int changed) {
      // The incoming changed argument is ignored. The stored flags get their lowest bit set before
      // either button call, so 0 becomes 1 and 6 becomes 7.
      int flags = this.$$changed | 1;
      // variant 0 draws IconButton, any other variant SecondaryIconButton
      switch (this.variant) {
         case 0:
            BalloonIconButtons.IconButton(
               this.$style, this.$enabled, this.$label, this.$onClick, this.$onLongClick, this.$modifier, composer, i0.b_2.C(flags)
            );
            break;
         default:
            BalloonIconButtons.SecondaryIconButton(
               this.$style, this.$enabled, this.$label, this.$onClick, this.$onLongClick, this.$modifier, composer, i0.b_2.C(flags)
            );
            break;
      }
   }
}
