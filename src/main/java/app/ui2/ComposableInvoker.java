/*
 * Stores every argument of one ActionButtons.combinedClickableButton call and replays that call
 * when invoked with a composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
   public final Function0 onClick;
   public final Function0 onLongClick;
   public final u0.r_2 modifier;
   public final boolean enabled;
   public final B0.P_2 shape;
   public final app.ui.callbacks.J_2 colors;
   public final app.ui.callbacks.O_2 elevation;
   public final float tonalElevation;
   public final q0.c_2 contentPadding;
   /**
    * Flags received with the arguments; only their value with the low bit forced on reaches the
    * button call.
    */
   public final int changedFlags;
   public final int defaultFlags;

   public ComposableInvoker(Function0 onClick, Function0 onLongClick, u0.r_2 modifier, boolean enabled, B0.P_2 shape, app.ui.callbacks.J_2 colors, app.ui.callbacks.O_2 elevation, float tonalElevation, q0.c_2 contentPadding, int changedFlags, int defaultFlags) {
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.tonalElevation = tonalElevation;
      this.contentPadding = contentPadding;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      i0.n_2 currentComposer = (i0.n_2) composer;
      // The low bit is set on the stored flags before i0.b_2.C, e.g. a stored 6 becomes 7, while
      // defaultFlags goes through unchanged.
      int flags = i0.b_2.C(this.changedFlags | 1);
      ActionButtons.combinedClickableButton(this.onClick, this.onLongClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.tonalElevation, this.contentPadding, currentComposer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
