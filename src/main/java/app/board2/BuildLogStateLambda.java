package app.board2;

import habit.HabitViewState;
import habit.PreciseLog;
import app.habit.PreciseLogState;
import i0.i0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.preferences.AppPreferences;

/**
 * Builds the precise-log editor state for the current board and falls back to defaults when no
 * board is loaded.
 */
public final class BuildLogStateLambda extends SuspendLambda implements Function2 {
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
      P3.f_2.W(result);
      i0_2 state = this.this$0.viewState;
      HabitViewState current = (HabitViewState)state.getValue();
      String boardName;
      if (this.this$0.board != null) {
         boardName = this.this$0.board.getName();
      } else {
         boardName = null;
      }

      String name;
      // A missing board and a board with a null name both give an empty name.
      if (boardName != null) {
         name = boardName;
      } else {
         name = "";
      }

      float minLogQuantity;
      if (this.this$0.board != null) {
         minLogQuantity = this.this$0.board.getMinLogQuantity();
      } else {
         // Without a board, the minimum log quantity defaults to 1.0.
         minLogQuantity = 1.0F;
      }

      PreciseLogState logState = new PreciseLogState(
         this.this$0.boardId, name, minLogQuantity, ((AppPreferences)this.this$0.preferences).getHourFormat(), null, 825
      );
      // The PreciseLog only replaces fields whose bit is clear in 767. Every other field keeps its
      // current value.
      state.setValue(HabitViewState.copy$default(current, null, null, null, 0L, false, new PreciseLog(logState), null, 767));
      return Unit.INSTANCE;
   }
}
