package app.sync2;

import Gb.C_2;
import Lb.c_2;
import Mb.a_2;
import Nb.i_2;
import P3.f_2;
import Vb.n_2;
import app.calendar.ReminderService;
import app.preferences.AppPreferences;
import cc.w_2;
import od.E_2;

public final class SaveLastSyncLambda extends i_2 implements n_2 {
    public final SyncManager repository;

    public SaveLastSyncLambda(SyncManager syncManager, c_2 continuation) {
        super(2, continuation);
        this.repository = syncManager;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new SaveLastSyncLambda(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveLastSyncLambda saveLastSyncLambda = (SaveLastSyncLambda) create((E_2) obj, (c_2) obj2);
        C_2 unit = C_2.a;
        saveLastSyncLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * Stores the current wall-clock time in milliseconds as the last sync time without suspending.
     * dataSource must be an AppPreferences, or the cast throws ClassCastException.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        f_2.W(obj);
        ReminderService dataSource = this.repository.dataSource;
        long currentTimeMillis = System.currentTimeMillis();
        AppPreferences preferences = (AppPreferences) dataSource;
        // Index 2 of AppPreferences.properties is passed as the descriptor for lastSyncTime, so
        // reordering that array changes the property used here.
        w_2 property = AppPreferences.properties[2];
        Long lastSync = currentTimeMillis;
        preferences.lastSyncTime.setValue(lastSync, property);
        return C_2.a;
    }
}
