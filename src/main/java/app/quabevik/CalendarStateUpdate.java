/*
 * Coroutine body that stores a Calendar's time in milliseconds in the QuabeVikState held by a
 * QuabeVikViewModel. invoke copies it through create and runs the copy's body at once, so the flow
 * is updated before invoke returns.
 */
package app.quabevik;

import app.state.QuabeVikState;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CalendarStateUpdate extends SuspendLambda implements Function2 {
   public final QuabeVikViewModel holder;
   public final Calendar calendar;

   public CalendarStateUpdate(QuabeVikViewModel holder, Calendar calendar, Continuation completion) {
      super(2, completion);
      this.holder = holder;
      this.calendar = calendar;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CalendarStateUpdate(this.holder, this.calendar, completion);
   }

   /**
    * The result of invokeSuspend is dropped; callers always get Unit.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      CalendarStateUpdate update = (CalendarStateUpdate) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      update.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      P3.f_2.W(result);
      // The time is taken from the calendar at run time, so edits to the shared Calendar object
      // after construction are reflected.
      i0.i0_2 state = this.holder.stateFlow;
      // The read and the write are two separate steps on the flow, with the mask 123 passed as the
      // last argument of copy$default.
      state.setValue(QuabeVikState.copy$default((QuabeVikState) state.getValue(), false, this.calendar.getTimeInMillis(), null, null, null, null, 123));
      return Unit.INSTANCE;
   }
}
