package app.viewmodel

import Z6.K_2
import Z6.w_2
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import cards.CardRepository
import kotlin.jvm.internal.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.DebugLog
import model.ErrorEvent
import model.NfcCardRead
import nfc.NfcCardScanned
import nfc.NfcCardWritten
import nfc.NfcFailure
import scan.NfcViewModel
import scan.WriteNfcCardJob
import scanstate.KnownCard
import scanstate.ScanError
import scanstate.UnknownCard
import sync.SyncQueue
import ticker.TickReceiver

/**
 * kind decides which branch runs and how target is cast. Pairing a kind with the wrong target type
 * throws ClassCastException.
 */
class ActionHandler(val target: Any?, val kind: Int) : FlowCollector<Any?> {

    /**
     * The scope is not kept; this always builds the kind 7 handler.
     */
    constructor(viewModel: NfcViewModel, scope: CoroutineScope) : this(viewModel, 7)

    /**
     * Empty lists return early, so nothing is flushed and pending is not rewritten. pending is
     * cleared only after flush returns.
     */
    suspend fun processList(list: List<Any?>) {
        val queue = target as SyncQueue
        if (list.isEmpty()) {
            return
        }
        queue.flush(list)
        @Suppress("UNCHECKED_CAST")
        (queue.pending as MutableStateFlow<List<Any?>>).value = emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val current = value as A0.c_2
                val node = target as EffectNode
                // Invalidates only on an actual change.
                if (node.current != current) {
                    node.current = current
                    node.invalidate()
                }
            }
            1 -> {
                val input = target as U.p_2
                // Stylus handwriting starts only on API 34 and above; earlier versions ignore the
                // value.
                if (Build.VERSION.SDK_INT >= 34) {
                    input.y().startStylusHandwriting(input.b as View)
                }
            }
            2 -> {
                val floatValue = (value as Number).toFloat()
                (target as U0.C0_2).a.g(floatValue)
            }
            3 -> {
                (target as K_2).c.set(value as w_2)
            }
            4 -> processList(value as List<Any?>)
            5 -> {
                (target as (k4.a_2) -> Any?).invoke(value as k4.a_2)
            }
            6 -> {
                val floatValue = (value as Number).toFloat()
                val state = target as MutableState<ya.j?>
                val current = state.value
                if (current != null) {
                    // the two coordinates are stored as float bit patterns in the high and low halves
                    val packed = current.a
                    // Only x is shifted; y keeps its bits. A null state is left as is.
                    val x = Float.fromBits((packed shr 32).toInt()) + floatValue
                    val y = Float.fromBits((packed and 0xffffffffL).toInt())
                    val combined = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)
                    state.value = ya.j(combined)
                }
            }
            7 -> {
                val viewModel = target as NfcViewModel
                if (value is NfcFailure) {
                    viewModel.analytics.track(ErrorEvent("Failed to read/write nfc card", value.message))
                    val uiState = viewModel.uiState
                    uiState.value = uiState.value.copy(
                        result = ScanError("failed to read/write card, msg=" + value.message)
                    )
                } else if (value is NfcCardScanned) {
                    val uri = value.uri
                    // If the prefix is missing, substringAfter returns the whole uri, so a bare id
                    // also works.
                    val cardId = uri.substringAfter("habitsss://log?card=", uri)
                    val card = (viewModel.cards as CardRepository).findCard(cardId)
                    val result = if (card == null) UnknownCard(cardId) else KnownCard(card)
                    val uiState = viewModel.uiState
                    uiState.value = uiState.value.copy(result = result)
                } else if (value is NfcCardWritten) {
                    val uri = value.uri
                    val cardId = uri.substringAfter("habitsss://log?card=", uri)
                    val existing = (viewModel.cards as CardRepository).findCard(cardId)
                    val pending = viewModel.pendingNfcCardToWrite
                    val analytics = viewModel.analytics
                    if (pending == null) {
                        DebugLog.log("nfc card read successful, pendingNfcCardToWrite is null!!!")
                        analytics.track(ErrorEvent("Failed to read nfc card", "PendingNfcCardToWrite is null"))
                    } else {
                        // An existing card's amount wins over the pending one.
                        val updated = pending.copy(
                            id = cardId,
                            amount = if (existing != null) existing.amount else pending.amount
                        )
                        // Cleared before the write is launched, so a later written event hits the
                        // null branch instead of writing the same card twice.
                        viewModel.pendingNfcCardToWrite = null
                        val card = updated.toNfcCard()
                        analytics.track(NfcCardRead)
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = WriteNfcCardJob(viewModel, card))
                    }
                }
            }
            8 -> {
                (target as qd.u_2).d.c(value ?: sd.c_2.b)
            }
            9 -> {
                (target as A_2).a = value
                // Stores the value, then always throws.
                throw sd.a_2(this)
            }
            10 -> {
                (target as TickReceiver).onTick()
            }
            else -> {
                // Reached by every kind not listed above.
                val node = target as app.datastore.N_2
                if (node.h.G() !is app.datastore.Y) {
                    app.datastore.N_2.f(node, true)
                }
            }
        }
    }
}
