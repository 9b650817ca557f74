/*
 * Coroutine body that opens the precise-log bottom sheet in the view state of HabitViewModel,
 * prefilled from the current board and the clock. invokeSuspend rethrows a failed result. It then
 * gathers the board name, a minimum quantity, the current hour and minute, the board id and the
 * preference hour format into a PreciseLogState. Finally it stores that state, wrapped in
 * PreciseLog, as the bottom-sheet type and keeps every other field.
 */
package app.board2;

import habit.HabitViewState;
import app.home.model.PreciseLog;
import app.habit.PreciseLogState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.preferences.AppPreferences;

public final class BuildLogStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HabitViewModel this$0;

   public BuildLogStateLambda(HabitViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.this$0 = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BuildLogStateLambda(this.this$0, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((BuildLogStateLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      MutableState state = this.this$0.viewState;
      HabitViewState current = (HabitViewState)state.getValue();
      String boardName;
      // getCurrentBoard is read again for each use rather than held in a local. With no board, the
      // name becomes an empty string.
      if (this.this$0.getCurrentBoard() != null) {
         boardName = this.this$0.getCurrentBoard().getName();
      } else {
         boardName = null;
      }

      String name;
      if (boardName != null) {
         name = boardName;
      } else {
         name = "";
      }

      float minLogQuantity;
      // Without a board, the quantity defaults to 1.0.
      if (this.this$0.getCurrentBoard() != null) {
         minLogQuantity = this.this$0.getCurrentBoard().getMinLogQuantity();
      } else {
         minLogQuantity = 1.0F;
      }

      // The hour and the minute are each formatted from their own new Date in the default locale
      // and parsed back to ints, so 09:05 gives 9 and 5. The hour format comes from
      // AppPreferences, not from the view state's own hour format.
      PreciseLogState logState = new PreciseLogState(
         null, this.this$0.getBoardId(), name, System.currentTimeMillis(), Integer.parseInt(new java.text.SimpleDateFormat("HH", java.util.Locale.getDefault()).format(new java.util.Date())), Integer.parseInt(new java.text.SimpleDateFormat("mm", java.util.Locale.getDefault()).format(new java.util.Date())), minLogQuantity, ((AppPreferences)this.this$0.preferences).getHourFormat(), null, ""
      );
      state.setValue(current.copy(current.getBoard(), current.getDaysOfWeek(), current.getGroupedLogs(), current.getNormalizedLogs(), current.getMonthTimestamp(), current.isError(), current.getHourFormat(), current.getShowDeleteDialog(), new PreciseLog(logState), current.getStatsData()));
      return Unit.INSTANCE;
   }
}
