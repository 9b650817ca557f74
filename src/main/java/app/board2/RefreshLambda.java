/*
 * Coroutine body that sends RefreshSignal to HabitViewModel.onSignal each time it is invoked,
 * after rethrowing a failed result.
 */
package app.board2;

import habit.RefreshSignal;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HabitViewModel this$0;

   public RefreshLambda(HabitViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.this$0 = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RefreshLambda(this.this$0, continuation);
   }

   @Override
   public Object invoke(Object value, Object continuation) {
      // The value must be a Number. It is unboxed to long and boxed again as a Long, but create
      // discards it, so every value, such as 0 or 1000, triggers the same refresh.
      return ((RefreshLambda)this.create(Long.valueOf(((Number)value).longValue()), (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      this.this$0.onSignal(RefreshSignal.INSTANCE);
      return Unit.INSTANCE;
   }
}
