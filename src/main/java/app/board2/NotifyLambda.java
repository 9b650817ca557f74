/*
 * Coroutine body that hands a BoardSource to a MainNavigationHandler and then reports a dismissal.
 * create carries the handler, the source and the callback into a new instance with the given
 * continuation, and invoke runs that instance at once with Unit.
 */
package app.board2;

import habit.DismissSignal;
import app.destinations.BoardSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.sync.MainNavigationHandler;

public final class NotifyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainNavigationHandler $repository;
   public final BoardSource $source;
   public final Function1 $callback;

   public NotifyLambda(MainNavigationHandler repository, BoardSource source, Function1 callback, Continuation continuation) {
      super(2, continuation);
      this.$repository = repository;
      this.$source = source;
      this.$callback = callback;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new NotifyLambda(this.$repository, this.$source, this.$callback, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((NotifyLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // The handler runs before the callback, so anything the callback triggers finds the
      // navigation already requested. If the handler throws, the callback is not called and
      // DismissSignal is never sent.
      this.$repository.invoke(this.$source);
      this.$callback.invoke(DismissSignal.INSTANCE);
      return Unit.INSTANCE;
   }
}
