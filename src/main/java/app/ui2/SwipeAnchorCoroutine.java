/*
 * Coroutine body that updates a SwipeState from a packed value. It splits the value into three
 * components and an alpha, and places a point on a circle around the center derived from the
 * state's size. It then updates the state's anchors, offset and animating flag. invoke runs it at
 * once on a copy made by create. Nothing changes when position is null.
 */
package app.ui2;

import app.swipe.SwipeState;
import app.util.PackedFloats;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SwipeAnchorCoroutine extends SuspendLambda implements Function2 {
   public final B0.u_2 position;
   public final SwipeState swipeState;

   public SwipeAnchorCoroutine(B0.u_2 position, SwipeState swipeState, Continuation completion) {
      super(2, completion);
      this.position = position;
      this.swipeState = swipeState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SwipeAnchorCoroutine(this.position, this.swipeState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SwipeAnchorCoroutine coroutine = (SwipeAnchorCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      P3.f_2.W(result);
      B0.u_2 color = this.position;
      if (color != null) {
         SwipeState state = this.swipeState;
         long packed = color.a;
         Triple hsv = PackedFloats.unpack(packed);
         float hue = ((Number) hsv.getFirst()).floatValue();
         float saturation = ((Number) hsv.getSecond()).floatValue();
         float brightness = ((Number) hsv.getThird()).floatValue();
         float alpha = B0.u_2.e(packed);
         long center = T4.b_2.u(state.size);
         // The radius is the smaller of A0.b_2.e and A0.b_2.f of the center, scaled by saturation;
         // if they give 100 and 80 and saturation is 0.5, the radius is 40.
         float radius = Math.min(A0.b_2.e(center), A0.b_2.f(center)) * saturation;
         // hue is in degrees; the point is placed on the wheel around the center
         double angle = -(hue * 0.017453292F);
         // The angle is negated, so a hue of 90 gives -π/2, cos 0 and sin -1, an offset of (0,
         // -radius); moved keeps what state.contains returns for that point.
         boolean moved = state.contains(A0.b_2.h(P3.f_2.d((float) Math.cos(angle) * radius, (float) Math.sin(angle) * radius), center));
         i0.i0_2 animating = state.animating;
         boolean active = (Boolean) animating.getValue();
         i0.e0_2 startAnchor = state.startAnchor;
         i0.i0_2 offset = state.offset;
         int changed;
         // While animating, an alpha that differs from startAnchor is stored there and merged into
         // the current offset; otherwise changed simply follows moved.
         if (active && ((Number) startAnchor.getValue()).floatValue() != alpha) {
            startAnchor.setValue(alpha);
            long withAlpha = B0.u_2.c(alpha, ((B0.u_2) state.currentOffset.getValue()).a);
            offset.setValue(new B0.u_2(withAlpha));
            changed = 1;
         } else if (!moved) {
            changed = 0;
         } else {
            changed = 1;
         }
         i0.e0_2 endAnchor;
         // animating is read again here; if brightness differs from endAnchor, the target offset
         // is rebuilt with the new brightness and with the alpha that may just have been stored in
         // startAnchor, so the first branch must run before this one.
         if ((Boolean) animating.getValue() && ((Number) (endAnchor = state.endAnchor).getValue()).floatValue() != brightness) {
            endAnchor.setValue(brightness);
            Triple target = PackedFloats.unpack(((B0.u_2) state.targetOffset.getValue()).a);
            long recolored = K6.f_2.n(((Number) target.getFirst()).floatValue(), ((Number) target.getSecond()).floatValue(), brightness,
                    ((Number) startAnchor.getValue()).floatValue(), 16);
            offset.setValue(new B0.u_2(recolored));
            state.setAnimating(true);
         } else if (changed != 0) {
            state.setAnimating(true);
         }
      }
      return Unit.INSTANCE;
   }
}
