/*
 * Stores the arguments of one ActionButtons.borderOutline call and replays them when invoked with
 * a composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderInvoker implements Function2 {
   public final long color;
   public final boolean active;
   public final float width;
   public final float radius;
   public final SliderRange range;
   public final u0.r_2 modifier;

   public SliderInvoker(long color, boolean active, float width, float radius, SliderRange range, u0.r_2 modifier, int changedFlags) {
      this.color = color;
      this.active = active;
      this.width = width;
      this.radius = radius;
      this.range = range;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      i0.n_2 currentComposer = (i0.n_2) composer;
      // Flags come from the constant 1 on every call, and the second invoke argument is ignored.
      int flags = i0.b_2.C(1);
      ActionButtons.borderOutline(this.color, this.active, this.width, this.radius, this.range, this.modifier, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
