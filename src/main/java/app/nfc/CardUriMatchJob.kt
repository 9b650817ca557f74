/*
 * Turns a successful NFC read into a board selection, but only while the selection is Idle. It
 * finds a record whose payload is a log link carrying a UUID-shaped card id, looks that id up
 * among the boards and stores Selected or None.
 */
package app.nfc

import nfc.NfcState
import nfc.ReadSuccessful
import java.util.regex.Pattern

class CardUriMatchJob(
    private val viewModel: NfcViewModel,
) {
    suspend fun emit(state: NfcState) {
        val selection = viewModel.uiState.value.selection
        if (selection == BoardSelection.Idle && state is ReadSuccessful) {
            val uri = state.tagData.records.find { record ->
                Pattern.compile("^habitsss://log\\?card=([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})$")
                    .matcher(record.payload).matches()
            }
            val board = uri?.let { record ->
                val cardId = record.payload!!.substringAfter("habitsss://log?card=")
                viewModel.uiState.value.boards.find { it.id == cardId }
            }
            // A payload that does not match and an unknown id both give None.
            viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                selection = board?.run { BoardSelection.Selected(this) }
                    ?: BoardSelection.None
            )
        }
    }
}
