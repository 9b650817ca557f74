package sync

import app.config3.RemoteConfigProvider
import app.context.AppContext
import app.di.Syringe
import app.sync2.SyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The cloud sync of the local data, driven by [settings]; it gets its own background scope and
 * resolves its other services from the container.
 */
fun SyncManagerImpl(settings: RemoteConfigProvider): SyncManager =
    SyncManager(
        AppContext(SupervisorJob() + Dispatchers.IO),
        settings,
        Syringe.get(),
        Syringe.get(),
        Syringe.get(),
        Syringe.get(),
        Syringe.get(),
    )
