/*
 * Gives one FlowCollector many uses: kind decides what target is cast to and how emit handles each
 * value. A target that does not match its kind fails with ClassCastException on the first emit.
 * The kinds cover updating a rect node, starting stylus handwriting, calling callbacks, flushing a
 * sync queue, shifting a stored offset, turning NFC events into scan state, sending to a producer
 * channel, capturing one value and aborting, and ticking a receiver. The secondary constructor
 * fixes kind 7 and ignores the scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.data.CardRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger as DebugLog
import app.event.Error as ErrorEvent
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

class ActionHandler(val target: Any?, val kind: Int) : FlowCollector<Any?> {

    constructor(viewModel: NfcViewModel, scope: CoroutineScope) : this(viewModel, 7)

    /**
     * An empty list does nothing. Pending is cleared only after flush returns, so it stays set if
     * flush throws.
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
                val current = value as Rect
                val node = target as EffectNode
                // Only a rect that has changed triggers invalidate, so repeated equal emissions do
                // no work.
                if (node.current != current) {
                    node.current = current
                    node.invalidate()
                }
            }
            1 -> {
                val input = target as InputMethodManagerImpl
                // Below API 34 the emission is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    input.startStylusHandwriting()
                }
            }
            2 -> {
                val floatValue = (value as Number).toFloat()
                (target as (Float) -> Unit).invoke(floatValue)
            }
            3 -> {
                (target as (Any?) -> Unit).invoke(value)
            }
            4 -> processList(value as List<Any?>)
            // Works like kind 3, but whatever the target returns is dropped.
            5 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            // Adds the value to x and keeps y, so (10, 5) with 2.5 becomes (12.5, 5). A null
            // offset stays null.
            6 -> {
                val floatValue = (value as Number).toFloat()
                val state = target as MutableState<Offset?>
                val current = state.value
                if (current != null) {
                    // the two coordinates are stored as float bit patterns in the high and low halves
                    val packed = current.packedValue
                    val x = Float.fromBits((packed shr 32).toInt()) + floatValue
                    val y = Float.fromBits((packed and 0xffffffffL).toInt())
                    val combined = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)
                    state.value = Offset(combined)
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
                    // The id is the text after the card prefix, so "…card=abc" gives "abc". A URI
                    // without the prefix is used whole.
                    val cardId = uri.substringAfter("habitsss://log?card=", uri)
                    val card = (viewModel.cards as CardRepository).findCard(cardId)
                    // An unknown card still keeps its id so it can be shown.
                    val result = if (card == null) UnknownCard(cardId) else KnownCard(card)
                    val uiState = viewModel.uiState
                    uiState.value = uiState.value.copy(result = result)
                } else if (value is NfcCardWritten) {
                    val uri = value.uri
                    val cardId = uri.substringAfter("habitsss://log?card=", uri)
                    val existing = (viewModel.cards as CardRepository).findCard(cardId)
                    val pending = viewModel.pendingNfcCardToWrite
                    val analytics = viewModel.analytics
                    // Without a pending card nothing is written, and the event is only logged and
                    // tracked.
                    if (pending == null) {
                        DebugLog.log("nfc card read successful, pendingNfcCardToWrite is null!!!")
                        analytics.track(ErrorEvent("Failed to read nfc card", "PendingNfcCardToWrite is null"))
                    } else {
                        // The id always comes from the URI, and an existing card's amount wins
                        // over the pending one.
                        val updated = pending.copy(
                            id = cardId,
                            amount = if (existing != null) existing.amount else pending.amount
                        )
                        // Pending is cleared before the launch, so a second written event is
                        // reported as having no pending card.
                        viewModel.pendingNfcCardToWrite = null
                        val card = updated.toNfcCard()
                        analytics.track(NfcCardRead)
                        // The write runs on the IO dispatcher in the view model's scope, so it is
                        // cancelled when the view model is cleared.
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = WriteNfcCardJob(viewModel, card))
                    }
                }
            }
            8 -> {
                (target as ProducerScope<Any>).channel.send(value ?: NULL)
            }
            9 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // The collector stores one value and then throws with itself attached, which ends
                // collection after the first element.
                throw AbortFlowException(this)
            }
            10 -> {
                (target as TickReceiver).onTick()
            }
            else -> {
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
