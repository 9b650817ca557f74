/*
 * Coroutine body that closes the delete dialog and returns navigation to idle. invoke makes a
 * fresh instance for the continuation and runs invokeSuspend. That method rethrows a failed result
 * and copies the current HabitViewState with showDeleteDialog set to false and every other field
 * kept. It then sets the view model's destination to IdleState.
 */
package app.board2;

import habit.HabitViewState;
import app.destinations.IdleState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
      kotlin.ResultKt.throwOnFailure(result);
      MutableState state = this.this$0.viewState;
      HabitViewState current = (HabitViewState)state.getValue();
      state.setValue(current.copy(current.getBoard(), current.getDaysOfWeek(), current.getGroupedLogs(), current.getNormalizedLogs(), current.getMonthTimestamp(), current.isError(), current.getHourFormat(), false, current.getBottomSheetType(), current.getStatsData()));
      // The destination changes only after the view state is written. If the result was a failure,
      // neither change happens.
      this.this$0.destination.setValue(IdleState.INSTANCE);
      return Unit.INSTANCE;
   }
}
