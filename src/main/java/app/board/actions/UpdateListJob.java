package app.board.actions;

import app.home.model.HomeState;
import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes the captured items together with the hidden habits and a flag derived from enabled and
 * a stored preference.
 */
public final class UpdateListJob extends Nb.i_2 implements Vb.n_2 {
    public final ArrayList items;
    public final boolean enabled;
    public final HomeViewModel viewModel;

    public UpdateListJob(HomeViewModel homeViewModel, ArrayList arrayList, boolean z, Lb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.items = arrayList;
        this.enabled = z;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        ArrayList arrayList = this.items;
        return new UpdateListJob(this.viewModel, arrayList, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateListJob) create((od.E_2) obj, (Lb.c_2) obj2)).invokeSuspend(Gb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        HomeViewModel homeViewModel = this.viewModel;
        i0.i0_2 animatedValue = homeViewModel.state;
        HomeState homeState = (HomeState) animatedValue.getValue();
        // Hidden habits are read from the repository on every run, not taken from the current
        // state.
        List hiddenHabits = homeViewModel.habitRepository.getHiddenHabits();
        boolean z = this.enabled;
        AppPreferences appPreferences = (AppPreferences) homeViewModel.preferences;
        // The flag is true only when enabled is true and the preference is false. With enabled
        // false, the preference is not read at all.
        animatedValue.setValue(HomeState.copy(homeState, false, false, this.items, hiddenHabits, null, z && !((Boolean) appPreferences.didIntroducePreciseLogBottomSheetFeature.getValue(AppPreferences.delegatedProperties[8])).booleanValue(), false, null, 7054));
        return Gb.C_2.a;
    }
}
