/*
 * Coroutine body that puts an ArrayList of items into the QuabeVikState held by a
 * QuabeVikViewModel's state flow. invoke runs it at once on a copy made by create and returns
 * Unit.
 */
package app.quabevik;

import app.state.QuabeVikState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListStateUpdate extends SuspendLambda implements Function2 {
   public final QuabeVikViewModel holder;
   public final ArrayList items;

   public ListStateUpdate(QuabeVikViewModel holder, ArrayList items, Continuation completion) {
      super(2, completion);
      this.holder = holder;
      this.items = items;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ListStateUpdate(this.holder, this.items, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ListStateUpdate update = (ListStateUpdate) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      update.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      P3.f_2.W(result);
      i0.i0_2 state = this.holder.stateFlow;
      // The items go in the fifth value position of copy$default and 95 is this call's default
      // mask; the calendar updaters instead pass a time in the second position with mask 123.
      state.setValue(QuabeVikState.copy$default((QuabeVikState) state.getValue(), false, 0L, null, null, this.items, null, 95));
      return Unit.INSTANCE;
   }
}
