/*
 * Coroutine body that stores a list of items as the stats data in the view state of
 * HabitViewModel. invoke builds a fresh instance for the continuation and runs invokeSuspend. That
 * method rethrows a failed result, reads the current HabitViewState and writes back a copy in
 * which only the stats data changes.
 */
package app.board2;

import habit.HabitViewState;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetItemsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HabitViewModel this$0;
   public final ArrayList $items;

   public SetItemsLambda(HabitViewModel viewModel, ArrayList items, Continuation continuation) {
      super(2, continuation);
      this.this$0 = viewModel;
      this.$items = items;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SetItemsLambda(this.this$0, this.$items, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((SetItemsLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      MutableState state = this.this$0.viewState;
      HabitViewState current = (HabitViewState)state.getValue();
      // The captured ArrayList is passed to copy itself, without the toList snapshot that
      // ApplyBoardLambda takes of its entries.
      state.setValue(current.copy(
         current.getBoard(), current.getDaysOfWeek(), current.getGroupedLogs(), current.getNormalizedLogs(), current.getMonthTimestamp(), current.isError(), current.getHourFormat(), current.getShowDeleteDialog(), current.getBottomSheetType(), this.$items
      ));
      return Unit.INSTANCE;
   }
}
