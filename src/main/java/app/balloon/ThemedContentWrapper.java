/*
 * Captures every argument of BalloonIconButtons.IconBalloonSwitch so that the switch can be drawn
 * later through a two-argument composer function. These are the enabled and expanded flags, a
 * label, the click and long-click callbacks, a color pair and a modifier. The untyped invoke casts
 * and unboxes its arguments and calls the typed invoke.
 */
package app.balloon;

import Vb.a_2;
import app.color.ColorPair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.r_2;

public final class ThemedContentWrapper implements Function2 {
   public final boolean $enabled;
   public final boolean $isExpanded;
   public final String $label;
   public final a_2 $onClick;
   public final a_2 $onLongClick;
   public final ColorPair $style;
   public final r_2 $modifier;
   public final int $$changed;
   public final int $$default;

   public ThemedContentWrapper(boolean enabled, boolean isExpanded, String label, a_2 onClick, a_2 onLongClick, ColorPair style, r_2 modifier, int changed, int defaults) {
      this.$enabled = enabled;
      this.$isExpanded = isExpanded;
      this.$label = label;
      this.$onClick = onClick;
      this.$onLongClick = onLongClick;
      this.$style = style;
      this.$modifier = modifier;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((i0.n_2)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(i0.n_2 composer, int changed) {
      // Only the stored $$changed is used, with its lowest bit forced on, so 2 becomes 3. The
      // changed argument of this call is ignored, and $$default is passed through as is.
      int flags = i0.b_2.C(this.$$changed | 1);
      BalloonIconButtons.IconBalloonSwitch(
         this.$enabled,
         this.$isExpanded,
         this.$label,
         this.$onClick,
         this.$onLongClick,
         this.$style,
         this.$modifier,
         composer,
         flags,
         this.$$default
      );
   }
}
