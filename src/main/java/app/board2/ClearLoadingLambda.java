package app.board2;

import habit.HabitViewState;
import app.destinations.IdleState;
import i0.i0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Resets part of the view state and returns navigation to IdleState.
 */
public final class ClearLoadingLambda extends SuspendLambda implements Function2 {
   public final HabitViewModel this$0;

   public ClearLoadingLambda(HabitViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.this$0 = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ClearLoadingLambda(this.this$0, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((ClearLoadingLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      P3.f_2.W(result);
      i0_2 state = this.this$0.viewState;
      HabitViewState current = (HabitViewState)state.getValue();
      // copy$default keeps the current value of every field whose bit is set in 895. The passed
      // nulls, 0L and false only land in fields whose bit is clear.
      state.setValue(HabitViewState.copy$default(current, null, null, null, 0L, false, null, null, 895));
      // The destination is reset only after the view state has been written.
      this.this$0.destination.setValue(IdleState.INSTANCE);
      return Unit.INSTANCE;
   }
}
