/*
 * Continuation that records the value it is resumed with and re-enters
 * QuabeVikViewModel.fetchStats, passing itself so that call can read result and label.
 */
package app.quabevik;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateRefreshContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final QuabeVikViewModel owner;

   public StateRefreshContinuation(QuabeVikViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and keeps its other bits before control goes back to fetchStats
      // with a null second argument.
      this.label |= Integer.MIN_VALUE;
      return QuabeVikViewModel.fetchStats(this.owner, null, this);
   }
}
