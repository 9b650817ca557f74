/*
 * Coroutine body that installs a loaded board and its log lists into the view state of
 * HabitViewModel. invoke builds a fresh instance through create, carrying the same view model,
 * board and lists together with the new continuation, and then runs invokeSuspend with Unit.
 * invokeSuspend never suspends: it rethrows a failed result, reads the current HabitViewState and
 * writes back a copy.
 */
package app.board2;

import habit.HabitViewState;
import com.evrivia.domain.models.Board;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyBoardLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HabitViewModel this$0;
   public final Board $board;
   public final ArrayList $entries;
   public final ArrayList $filters;

   public ApplyBoardLambda(HabitViewModel viewModel, Board board, ArrayList entries, ArrayList filters, Continuation continuation) {
      super(2, continuation);
      this.this$0 = viewModel;
      this.$board = board;
      this.$entries = entries;
      this.$filters = filters;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ApplyBoardLambda(this.this$0, this.$board, this.$entries, this.$filters, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((ApplyBoardLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here before any state is touched, so the view state stays as
      // it was.
      kotlin.ResultKt.throwOnFailure(result);
      MutableState state = this.this$0.viewState;
      HabitViewState current = (HabitViewState)state.getValue();
      Board board = this.$board;
      // The entries are snapshotted into a new list, so later changes to the captured ArrayList do
      // not reach the state. $filters is stored as the same ArrayList in the normalized-logs slot,
      // and every other field is carried over from the current state.
      List entries = kotlin.collections.CollectionsKt.toList(this.$entries);
      state.setValue(current.copy(board, current.getDaysOfWeek(), entries, this.$filters, current.getMonthTimestamp(), current.isError(), current.getHourFormat(), current.getShowDeleteDialog(), current.getBottomSheetType(), current.getStatsData()));
      return Unit.INSTANCE;
   }
}
