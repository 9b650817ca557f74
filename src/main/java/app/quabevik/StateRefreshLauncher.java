/*
 * Coroutine body that hands a BoardSource to a MainNavigationHandler and then reports
 * RefreshEvent.INSTANCE to a callback. invoke builds a fresh copy through create and runs its body
 * at once. It returns Unit.
 */
package app.quabevik;

import app.destinations.BoardSource;
import app.state.RefreshEvent;
import app.sync.MainNavigationHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateRefreshLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainNavigationHandler loader;
   public final BoardSource request;
   public final Function1 onRefreshed;

   public StateRefreshLauncher(MainNavigationHandler loader, BoardSource request, Function1 onRefreshed, Continuation completion) {
      super(2, completion);
      this.loader = loader;
      this.request = request;
      this.onRefreshed = onRefreshed;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new StateRefreshLauncher(this.loader, this.request, this.onRefreshed, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      StateRefreshLauncher launcher = (StateRefreshLauncher) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      launcher.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the incoming result holds a failure, so neither call below runs in that case.
      kotlin.ResultKt.throwOnFailure(result);
      this.loader.invoke(this.request);
      RefreshEvent event = RefreshEvent.INSTANCE;
      // Runs only after loader.invoke returns; if the loader throws, the callback never receives
      // the event.
      this.onRefreshed.invoke(event);
      return Unit.INSTANCE;
   }
}
