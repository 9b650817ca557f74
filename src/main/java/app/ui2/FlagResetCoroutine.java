/*
 * Coroutine body that sets one Boolean entry of a SnapshotStateList to false; invoke runs it at
 * once on a copy made by create and returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final androidx.compose.runtime.snapshots.SnapshotStateList state;
   /**
    * Position to clear; it must lie within the list when the body runs, since List.set throws
    * IndexOutOfBoundsException otherwise.
    */
   public final int index;

   public FlagResetCoroutine(androidx.compose.runtime.snapshots.SnapshotStateList state, int index, Continuation completion) {
      super(2, completion);
      this.state = state;
      this.index = index;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FlagResetCoroutine(this.state, this.index, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      FlagResetCoroutine coroutine = (FlagResetCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // Writes Boolean.FALSE even if the entry is already false; other entries are not touched.
      this.state.set(this.index, Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
