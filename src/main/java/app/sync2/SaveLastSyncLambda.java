/*
 * Coroutine body that records the current wall-clock time as the last sync time in app
 * preferences. invoke creates a fresh instance bound to the same SyncManager and runs it with
 * Unit; the body does not suspend.
 */
package app.sync2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.calendar.ReminderService;
import app.preferences.AppPreferences;
import kotlinx.coroutines.CoroutineScope;

public final class SaveLastSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncManager repository;

    public SaveLastSyncLambda(SyncManager syncManager, Continuation continuation) {
        super(2, continuation);
        this.repository = syncManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveLastSyncLambda(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveLastSyncLambda saveLastSyncLambda = (SaveLastSyncLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveLastSyncLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // dataSource is declared as ReminderService but used as AppPreferences, so it must be an
        // AppPreferences instance or the cast throws ClassCastException.
        ReminderService dataSource = this.repository.dataSource;
        // Milliseconds since the Unix epoch, boxed into a Long for setLastSyncTime.
        long currentTimeMillis = System.currentTimeMillis();
        AppPreferences preferences = (AppPreferences) dataSource;
        Long lastSync = currentTimeMillis;
        preferences.setLastSyncTime(lastSync);
        return Unit.INSTANCE;
    }
}
