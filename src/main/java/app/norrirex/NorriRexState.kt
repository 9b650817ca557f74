package app.norrirex

/**
 * State for the NFC playground
 */
data class NorriRexState(
    /**
     * Empty by default
     */
    val id : String = "")
