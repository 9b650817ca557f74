/*
 * Coroutine body that resets a CardQueue when a flag captured at construction is true and does
 * nothing otherwise. invoke runs the body on a fresh copy made by create, so the decision uses the
 * flag fixed when the object was built.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConditionalDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean shouldDismiss;
   public final CardQueue dialogState;

   public ConditionalDismissCoroutine(boolean shouldDismiss, CardQueue dialogState, Continuation completion) {
      super(2, completion);
      this.shouldDismiss = shouldDismiss;
      this.dialogState = dialogState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ConditionalDismissCoroutine(this.shouldDismiss, this.dialogState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ConditionalDismissCoroutine coroutine = (ConditionalDismissCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed result before the flag is checked, so no reset happens on failure.
      kotlin.ResultKt.throwOnFailure(result);
      // When false, the queue is left untouched and the body still completes with Unit.
      if (this.shouldDismiss) {
         this.dialogState.reset();
      }

      return Unit.INSTANCE;
   }
}
