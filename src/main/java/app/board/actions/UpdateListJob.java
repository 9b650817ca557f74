/*
 * Coroutine body that builds a new HomeState with HomeState.copy and stores it in the view model.
 * The new state takes the captured item list, the repository's hidden habits, and a flag derived
 * from enabled and a preference.
 */
package app.board.actions;

import app.home.model.HomeState;
import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class UpdateListJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ArrayList items;
    /**
     * Fixed at construction and carried into each instance that create makes.
     */
    public final boolean enabled;
    public final BoardLogViewModel viewModel;

    public UpdateListJob(BoardLogViewModel homeViewModel, ArrayList arrayList, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.items = arrayList;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ArrayList arrayList = this.items;
        return new UpdateListJob(this.viewModel, arrayList, this.enabled, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((UpdateListJob) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BoardLogViewModel homeViewModel = this.viewModel;
        MutableState animatedValue = homeViewModel.getState();
        HomeState homeState = (HomeState) animatedValue.getValue();
        // Hidden habits are fetched from the repository on each run, not captured when the job is
        // built.
        List hiddenHabits = homeViewModel.getHabitRepository().getHiddenHabits();
        boolean z = this.enabled;
        AppPreferences appPreferences = homeViewModel.getPreferences();
        // The sixth argument is true only when enabled is true and
        // getDidIntroducePreciseLogBottomSheetFeature returns false. Enabled true with a false
        // preference gives true, and enabled true with a true preference gives false. Enabled
        // false gives false without reading the preference.
        animatedValue.setValue(HomeState.copy(homeState, false, false, this.items, hiddenHabits, null, z && !appPreferences.getDidIntroducePreciseLogBottomSheetFeature(), false, null, 7054));
        return Unit.INSTANCE;
    }
}
