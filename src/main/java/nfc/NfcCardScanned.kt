package nfc

/** A tag was read; [uri] is its card URI. */
data class NfcCardScanned(val uri: String) : NfcState

/** A card URI was written to a tag. */
data class NfcCardWritten(val uri: String) : NfcState
