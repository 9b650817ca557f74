/*
 * Reconciles the locally stored LocalDB with the remote board repository. pullRemoteData fetches
 * boards, board logs and reminders, packs them into a LocalDB and passes it to
 * mergeLocalAndRemote. That function merges entries by id and newest changedDate through
 * mergeById, pushes entries where the local copy is newer, then replaces and persists the local
 * copy. syncLocalWithRemote checks for an identified user and the upload setting before starting a
 * sync job in scope on the IO dispatcher, and postEvent reports sync states the same way. In the
 * suspend functions, failures come back as Result.failure, while cancellation is rethrown.
 */
package app.sync2

import app.auth.AuthProvider
import app.board.actions3.BoardRepository
import app.calendar.ReminderService
import app.config3.RemoteConfigProvider
import app.context.AppContext
import app.defaults.IdentifiedItem
import errors.ErrorLogger
import remoteconfig.ConfigParam as PreferenceKey
import logging.AppLogger
import app.storage.LocalDataRepository
import app.sync.state.SyncFailed
import app.sync.state.SyncState
import com.evrivia.data.services.database.LocalDB
import com.evrivia.domain.models.BoardLog
import com.evrivia.domain.models.GeneralReminders
import com.evrivia.domain.models.Reminder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SyncManager(
    val scope: AppContext,
    private val settings: RemoteConfigProvider,
    private val authProvider: AuthProvider,
    @JvmField val dataSource: ReminderService,
    private val localStore: LocalDataRepository,
    private val remoteRepo: BoardRepository,
    val eventLog: ErrorLogger
) 
{
    /**
     * Holds the last full sync job started by syncLocalWithRemote, which checks whether it is
     * still active.
     */
    private var syncJob: Job? = null

    val syncEvents = MutableSharedFlow<SyncState>()
    /**
     * Read-only view of syncEvents; with no replay, states emitted while nobody collects are not
     * kept.
     */
    val syncStateEvents: SharedFlow<SyncState> = syncEvents


    // Failures other than cancellation are returned as Result.failure
    @JvmName("pullRemoteData")
    suspend fun pullRemoteData(): Result<Unit> = try {

        val local = localStore.localDb
        // Each fetch is unwrapped with getOrThrow, so the first failed fetch skips the merge and
        // ends in Result.failure.
        val remoteBoards = remoteRepo.fetchBoards().getOrThrow()
        val remoteLogs = remoteRepo.fetchBoardLogs().getOrThrow()
        val reminders = remoteRepo.getReminders().getOrThrow()
        // The wakeup reminder is copied from local. With no remote reminder, a placeholder with
        // the local sleep id and changedDate 0 stands in, so a local sleep reminder with any later
        // changedDate wins the merge and is upserted.
        val fresh = LocalDB(
            version = local.version,
            boards = remoteBoards,
            boardLogs = remoteLogs,
            reminders = GeneralReminders(local.reminders.wakeupReminder, reminders.firstOrNull() ?: Reminder(local.reminders.sleepReminder.id, changedDate = 0L)),
        )


        mergeLocalAndRemote(local, fresh)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    private fun <T> mergeById(
        local: List<T>,
        remote: List<T>,
        idSelector: (T) -> String,
        updateSelector: (T) -> Long
    ): DiffResult<T> {
        val merged = LinkedHashMap<String, T>()
        val localOnly = mutableListOf<T>()
        val remoteOnly = mutableListOf<T>()

        // associateBy keeps the last element for a repeated id, so duplicates within one list
        // collapse to one entry.
        val localMap = local.associateBy(idSelector)
        val remoteMap = remote.associateBy(idSelector)

        for ((id, lValue) in localMap) {
            val rValue = remoteMap[id]
            if (rValue == null) {
                // localOnly holds what goes up: ids absent on remote here, and further down the ids
                // that remote holds in an older copy.
                localOnly.add(lValue)
                merged[id] = lValue
                continue
            }
            val lValueUpdate = updateSelector(lValue)
            val rValueUpdate = updateSelector(rValue)
            // Ties keep the local copy without queuing it for upload. Example: local 5 against
            // remote 3 keeps and uploads local; 3 against 3 keeps local and uploads nothing; 3
            // against 5 takes remote.
            val newer = if (lValueUpdate >= rValueUpdate) lValue else rValue
            merged[id] = newer
            if (lValueUpdate > rValueUpdate) localOnly.add(lValue)
        }

        // Remote-only ids are appended after all local ids, so merged lists local order first.
        for ((id, rValue) in remoteMap) {
            if (id !in localMap) {
                remoteOnly.add(rValue)
                merged[id] = rValue
            }
        }

        return DiffResult(
            merged.values.toList(),
            localOnly,
            remoteOnly
        )
    }

    fun postEvent(event: SyncState) {
        // Runs SyncStateCheckAction with the event on the IO dispatcher; the caller does not wait
        // for it.
        scope.launch(Dispatchers.IO) {
            (SyncStateCheckAction(event, this@SyncManager, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    @JvmName("mergeLocalAndRemote")
    suspend fun mergeLocalAndRemote(local: LocalDB, remote: LocalDB): Result<Unit> = try {

        val mergedBoard = mergeById(local.boards,remote.boards, {it.id}, {it.changedDate})
        val mergedLog: DiffResult<BoardLog> = mergeById(local.boardLogs,remote.boardLogs, {it.id}, {it.changedDate})

        // A tie goes to remote here, unlike in mergeById. The newer local sleep reminder is
        // written to remote first, so a failed upsert leaves localDb untouched.
        val mergedSleepReminder = if (local.reminders.sleepReminder.changedDate <= remote.reminders.sleepReminder.changedDate) {
            remote.reminders.sleepReminder
        } else {
            remoteRepo.upsertSleepReminder(local.reminders.sleepReminder).getOrThrow()
            local.reminders.sleepReminder
        }


        // Only boards missing or older on remote are upserted; a failure here also stops before
        // localDb is replaced.
        remoteRepo.upsertBoards(mergedBoard.localOnly).getOrThrow()
        // Logs are queued one by one for the debounced upload.
        mergedLog.localOnly.forEach { log ->
            remoteRepo.appendBoardLog(log)
        }


        // Version and quabeVik are carried over from local; only boards, logs and the sleep
        // reminder change.
        localStore.localDb = local.copy(
            boards = mergedBoard.merged,
            boardLogs = mergedLog.merged,
            quabeVik = local.quabeVik,
            reminders = local.reminders.copy(sleepReminder = mergedSleepReminder)
        )
        localStore.persist()
        localStore.touchTimestamp()

        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    private suspend fun uploadLocalChanges() {
    }

    fun syncLocalWithRemote() {

        // Without an identified user, SyncFailed is posted and nothing else runs.
        if (authProvider.getUser() !is IdentifiedItem)  {
            postEvent(SyncFailed)
            AppLogger.log("syncLocalWithRemote: failed, cannot sync with cloud")
            return
        }

        // Get upload to cloud setting
        val intent = settings.getBoolean(PreferenceKey.UPLOAD_TO_FIRESTORE)
        // A null setting is treated like false.
        if (intent != true) {
            postEvent(SyncFailed)
            AppLogger.log("syncLocalWithRemote: failed, cannot sync with cloud")
            return
        }

        // While the previous sync job is still active, no new sync job is launched and syncJob
        // keeps pointing to it.
        if (syncJob?.isActive == true) {
            scope.launch(Dispatchers.IO) {
                uploadLocalChanges()
            }
            return
        }

        syncJob = scope.launch(Dispatchers.IO) {
            (SyncLocalToRemoteAction(this@SyncManager, null) as suspend CoroutineScope.() -> Unit)(this)
        }

    }

}
