/*
 * Drives the NFC playground. Each user event sets the shared service's mode and moves nfcState to
 * a scanning prompt. A collector started in init turns each service result into the matching
 * NfcState. Write first stores a fresh random id in state and then builds the tag URI from it, so
 * the later success text names that same id. Reset clears the mode and returns to Idle. Link and
 * conflict results are skipped and leave the state as it was.
 */
package app.nfc.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nfc.models.UiEvent
import app.norrirex.NorriRexState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nfc.NfcMode
import nfc.NfcResult
import nfc.NfcService
import nfc.NfcState
import java.util.UUID

/**
 * The NFC playground: asks [nfcService] to read, write or clear the next tag and shows what came
 * of it. A write puts a new card URI on the tag; [state] keeps that card's id.
 */
class NorriRexViewModel(private val nfcService: NfcService) : ViewModel() {
    val state = mutableStateOf(NorriRexState())

    private val mutableNfcState = MutableStateFlow<NfcState>(NfcState.Idle)
    val nfcState: StateFlow<NfcState> = mutableNfcState

    init {
        viewModelScope.launch {
            nfcService.results.collect { result ->
                mutableNfcState.value = when (result) {
                    is NfcResult.TagRead -> NfcState.ReadSuccess(result.content)
                    // The id is read when the result arrives, so a second Write before the first
                    // tag is written means the message names the newer id.
                    NfcResult.TagWritten -> NfcState.Success("Card ${state.value.id} written")
                    NfcResult.TagCleared -> NfcState.Success("Card cleared")
                    is NfcResult.TagError -> NfcState.Error(result.message)
                    is NfcResult.ClearFailed -> NfcState.Error(result.message)
                    is NfcResult.LinkFailed -> NfcState.Error(result.message)
                    is NfcResult.TagLinked, is NfcResult.TagConflict -> return@collect
                }
            }
        }
    }

    fun event(event: UiEvent) {
        when (event) {
            UiEvent.Read -> request(NfcMode.Read, "Hold a card to read it")
            UiEvent.Write -> {
                state.value = state.value.copy(id = UUID.randomUUID().toString())
                request(NfcMode.Write("habitsss://log?card=${state.value.id}"), "Hold a card to write it")
            }
            UiEvent.Clear -> request(NfcMode.Clear, "Hold a card to clear it")
            UiEvent.Reset -> {
                nfcService.mode = null
                mutableNfcState.value = NfcState.Idle
            }
        }
    }

    /**
     * The mode is set before the prompt is shown, so the prompt appears only once a request is in
     * place.
     */
    private fun request(mode: NfcMode, message: String) {
        nfcService.mode = mode
        mutableNfcState.value = NfcState.Scanning(message)
    }
}
