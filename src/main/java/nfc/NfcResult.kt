package nfc

import app.event.NfcTagData

/**
 * Outcome of handling one tag for the pending [NfcMode].
 */
sealed interface NfcResult {
    data class TagRead(val content: NfcTagData) : NfcResult

    data object TagWritten : NfcResult

    data class TagError(val message: String) : NfcResult

    data object TagCleared : NfcResult

    data class ClearFailed(val message: String) : NfcResult

    /** The tag holds [uri], the route that was asked for. */
    data class TagLinked(val uri: String) : NfcResult

    /** The tag already holds another log route, [uri]. */
    data class TagConflict(val uri: String) : NfcResult

    data class LinkFailed(val message: String) : NfcResult
}
