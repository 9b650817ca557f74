package nfc

import android.content.Context
import logging.AppLogger
import nfclog.NfcLogEventProcessor
import work.WorkQuery

class NfcLogManagerImpl(
    private val context: Context,
    private val processor: NfcLogEventProcessor,
) : NfcLogManager {
    override suspend fun processPending() {
        val pending = WorkQuery(context).findScheduled(NfcLogTask.PENDING::class.java)
        // The queued work runs on WorkManager's own schedule; only its state is reported here.
        pending.forEach { AppLogger.i("NfcLogManager: pending check-in ${it.id}, state=${it.state}") }
    }
}
