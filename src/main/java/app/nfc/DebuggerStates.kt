package app.nfc

import nfc.NfcState

/** The NFC debugger's states besides the read, write and clear results of package nfc. */
data object Idle : NfcState

data object ReadActive : NfcState

data object WriteActive : NfcState

data object WriteSuccess : NfcState

data object ClearActive : NfcState

data object ClearSuccess : NfcState

/** Tags are taken as they come, with no request pending. */
data object PassiveCapture : NfcState

/** The reader is being turned off. */
data object Disarming : NfcState
