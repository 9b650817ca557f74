/*
 * Coroutine body that writes a Calendar's time into the state flow of a QuabeVikViewModel. A
 * caller builds it with the holder and the calendar. invoke makes a fresh copy through create and
 * runs that copy's invokeSuspend at once. The body replaces the flow's value with a copy of the
 * current QuabeVikState.
 */
package app.quabevik;

import app.state.QuabeVikState;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CalendarStateSync extends SuspendLambda implements Function2 {
   public final QuabeVikViewModel holder;
   public final Calendar calendar;

   public CalendarStateSync(QuabeVikViewModel holder, Calendar calendar, Continuation completion) {
      super(2, completion);
      this.holder = holder;
      this.calendar = calendar;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CalendarStateSync(this.holder, this.calendar, completion);
   }

   /**
    * Runs the body on a new instance, not on this one, and returns Unit whatever invokeSuspend
    * yields; the body has no suspension point, so the state is written before invoke returns.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      CalendarStateSync sync = (CalendarStateSync) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      sync.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      P3.f_2.W(result);
      // The calendar is read when the body runs, not when the object was built, so changes made to
      // the same Calendar in between appear in the state.
      i0.i0_2 state = this.holder.stateFlow;
      // Reads the current value and then sets the copy; the last argument, 123, is the default
      // mask of this copy$default call.
      state.setValue(QuabeVikState.copy$default((QuabeVikState) state.getValue(), false, this.calendar.getTimeInMillis(), null, null, null, null, 123));
      return Unit.INSTANCE;
   }
}
