package nfc

import android.content.Context
import nfclog.NfcLogEventProcessor

class NfcLogManagerImpl(
    private val context: Context,
    private val processor: NfcLogEventProcessor,
) : NfcLogManager
