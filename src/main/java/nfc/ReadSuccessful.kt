/*
 * NfcState wrapping the NfcTagData read from a tag, also exposed as tag.
 */
package nfc

import app.event.NfcTagData

data class ReadSuccessful(
    val tagData: NfcTagData
) : NfcState {
    val tag: NfcTagData get() = tagData
}
