package nfc

/**
 * What the next discovered tag is used for; null on the service means no request is pending.
 */
sealed interface NfcMode {
    data object Read : NfcMode

    /** Writes [routeId] (a log URI) to the tag. */
    data class Write(val routeId: String) : NfcMode

    data object Clear : NfcMode

    /** Reads the tag first and writes [routeId] only when it holds no log route yet. */
    data class ReadAndWrite(val routeId: String) : NfcMode
}
