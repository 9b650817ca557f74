/*
 * Holds a label, a long color, an int width, a modifier and default flags, and forwards them with
 * the composer to BalloonComponents.LabeledText when invoked. The untyped invoke unboxes its
 * arguments and delegates to the typed one.
 */
package app.balloon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.r_2;

public final class ForwardingComposeLambda implements Function2 {
   public final String $label;
   public final long $color;
   public final int $width;
   public final r_2 $barModifier;
   public final int $$default;

   public ForwardingComposeLambda(String label, long color, int width, r_2 barModifier, int changed, int defaults) {
      this.$label = label;
      this.$color = color;
      this.$width = width;
      this.$barModifier = barModifier;
      // The defaults are forwarded unchanged as the last argument of LabeledText.
      this.$$default = defaults;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((i0.n_2)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(i0.n_2 composer, int changed) {
      // the constructor's changed flags are not kept; the call always passes 1
      BalloonComponents.LabeledText(this.$label, this.$color, this.$width, this.$barModifier, composer, i0.b_2.C(1), this.$$default);
   }
}
