/*
 * Coroutine body, run with a numeric first argument, that starts a board reload on the IO
 * dispatcher in the view model's scope. invoke converts the argument to a long, creates a fresh
 * instance holding the same view model, and runs it with Unit.
 */
package app.board;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoardViewModel viewModel;

    public RefreshLambda(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The numeric argument is not stored; only the view model is carried into the new
        // instance.
        return new RefreshLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        Continuation continuation = (Continuation) obj2;
        RefreshLambda refreshLambda = (RefreshLambda) create(Long.valueOf(longValue), continuation);
        Unit unit = Unit.INSTANCE;
        refreshLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BoardViewModel boardViewModel = this.viewModel;
        CoroutineScope scope = ViewModelKt.getViewModelScope(boardViewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // launch returns at once, so this body completes before LoadBoardsTask does; because the
        // job runs in viewModelScope, the load is cancelled when the view model is cleared.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadBoardsTask(boardViewModel, null));
        return Unit.INSTANCE;
    }
}
