/*
 * Stores the arguments of one ActionButtons.scaleInAnimatedText call and replays them when invoked
 * with a composer, ignoring the second invoke argument.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldInvoker implements Function2 {
   public final u0.r_2 modifier;
   public final CardQueue state;
   public final String label;
   public final e1.P_2 style;
   public final t.v_2 colors;
   public final long width;
   public final long height;
   public final boolean enabled;

   public TextFieldInvoker(u0.r_2 modifier, CardQueue state, String label, e1.P_2 style, t.v_2 colors, long width, long height, boolean enabled, int changedFlags) {
      this.modifier = modifier;
      this.state = state;
      this.label = label;
      this.style = style;
      this.colors = colors;
      this.width = width;
      this.height = height;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      i0.n_2 currentComposer = (i0.n_2) composer;
      // Flags come from the fixed constant 12582977, so each invocation passes identical flags.
      int flags = i0.b_2.C(12582977);
      long textHeight = this.height;
      boolean isEnabled = this.enabled;
      // The CardQueue reference is passed as is, so the text call works on the same queue object
      // the caller holds.
      ActionButtons.scaleInAnimatedText(this.modifier, this.state, this.label, this.style, this.colors, this.width, textHeight, isEnabled, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
