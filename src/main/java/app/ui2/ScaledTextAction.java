/*
 * Produces either a scaled float or a quantity label, depending on kind.
 */
package app.ui2;

import androidx.compose.runtime.FloatState;
import util.BoardHelpers;

import kotlin.jvm.functions.Function0;

public final class ScaledTextAction implements Function0 {
   public final int kind;
   public final float scale;
   public final Object value;

   public ScaledTextAction(float scale, int kind, Object value) {
      this.kind = kind;
      this.scale = scale;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // Kind 0 needs a FloatState in value; e.g. -3f with scale 2f gives 1.5f, and a scale of 0
         // yields Infinity or NaN.
         return Math.abs(((FloatState) this.value).getFloatValue() / this.scale);
      default:
         // Any other kind needs a String value, joined after the formatted scale with one space.
         return BoardHelpers.formatQuantity(this.scale) + " " + (String) this.value;
      }
   }
}
