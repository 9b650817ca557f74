/*
 * Wraps one of two composable calls as a two-argument function that takes a composer and an int of
 * changed flags. Variant 0 renders BalloonComponents.ValueWithUnit with a scale, a String label
 * and a modifier, and variant 1 renders ChartComposablesKt.rotatedArrowButton with an a_2 value, a
 * scale and an o_2 modifier. The constructor that is chosen fixes the variant. The untyped invoke
 * unboxes its arguments and hands them to the typed invoke, which switches on the variant.
 */
package app.balloon;

import Vb.a_2;
import app.board.ui3.ChartComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.o_2;
import u0.r_2;

public final class ComposeContentLambda implements Function2 {
   public final int variant;
   public final float $scale;
   public final r_2 $barModifier;
   /**
    * Holds the String label for variant 0 or the a_2 value for variant 1, and the typed invoke
    * casts it back according to the variant.
    */
   public final Object $trackModifier;
   public final int $$dirty1;
   public final int $$dirty;

   public ComposeContentLambda(float scale, String label, r_2 modifier, int changed, int defaults) {
      this.variant = 0;
      this.$scale = scale;
      this.$trackModifier = label;
      this.$barModifier = modifier;
      this.$$dirty1 = changed;
      this.$$dirty = defaults;
   }

   public ComposeContentLambda(a_2 onClick, float scale, o_2 modifier, int changed, int defaults) {
      this.variant = 1;
      this.$trackModifier = onClick;
      this.$scale = scale;
      this.$barModifier = modifier;
      this.$$dirty1 = changed;
      this.$$dirty = defaults;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Both branches end in the same typed call, so the variant only matters inside the typed
      // invoke. A composer that is not an i0.n_2, or flags that are not an Integer, throw
      // ClassCastException.
      switch (this.variant) {
         default: {
            this.invoke((i0.n_2)composer, ((Integer)changed).intValue());
            return Unit.INSTANCE;
         }
         case 1: {
         }
      }

      this.invoke((i0.n_2)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(i0.n_2 composer, int changed) {
      // variant 0 holds a String label, variant 1 a click callback
      switch (this.variant) {
         default: {
            // The stored flags get their lowest bit set, so 4 becomes 5, while $$dirty is passed
            // through unchanged.
            int flags = i0.b_2.C(this.$$dirty1 | 1);
            BalloonComponents.ValueWithUnit(this.$scale, (String)this.$trackModifier, this.$barModifier, composer, flags, this.$$dirty);
            return;
         }
         case 1: {
         }
      }

      int flags = i0.b_2.C(this.$$dirty1 | 1);
      ChartComposablesKt.rotatedArrowButton((a_2)this.$trackModifier, this.$scale, (o_2)this.$barModifier, composer, flags, this.$$dirty);
   }
}
