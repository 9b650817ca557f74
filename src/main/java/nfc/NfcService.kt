/*
 * Reads NDEF tags into NfcTagData and writes a single URI record to tags, reporting problems as
 * failed Result values instead of throwing. The read and write logic sits in the companion so it
 * runs without an instance, and the instance methods only delegate to it. An instance ties the
 * work to an activity: it holds the device NFC adapter, the pending mode and write session, and
 * two shared flows, one of NfcState and one of NfcResult. Each flow is fed by launching an emit in
 * the lifecycle scope, and since neither replays, a collector sees only values emitted after it
 * subscribes.
 */
package nfc

import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.event.NdefRecordData
import app.event.NfcTagData
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import util.bytesToText

class NfcService(
    val scope: LifecycleCoroutineScope,
    val context: ComponentActivity,
) {
    /**
     * getDefaultAdapter returns null on a device without NFC hardware, which is why nfcAdapter is
     * nullable.
     */
    val adapter = NfcAdapter.getDefaultAdapter(context)

    /**
     * With no replay and no buffer, a state emitted while nothing is collecting is dropped.
     */
    val eventChannel = MutableSharedFlow<NfcState>(replay = 0)

    val eventFlow: SharedFlow<NfcState> = eventChannel.asSharedFlow()

    fun emitState(state: NfcState) {
        AppLogger.d("nfcService, emit state=$state", null)
        // emit can suspend until collectors receive the value, so it runs in a launched coroutine
        // and callers never block.
        scope.launch { eventChannel.emit(state) }
    }


    companion object {

        fun readTag(
            tag: Tag
        ): Result<NfcTagData> {
            // Each id byte becomes two uppercase hex digits, so the bytes 0x04 and 0xA1 give
            // "04A1".
            val uid = tag.id.toHex()
            // Tech entries are fully qualified class names such as android.nfc.tech.NfcA, which
            // are shortened to NfcA.
            val techList = tag.techList.map { it.substringAfterLast(".") }

            // Ndef.get returns null for a tag without NDEF support, which leads to the "Could not
            // get Ndef from tag" failure.
            val records: Result<List<NdefRecordData>> = Ndef.get(tag)?.let { ndef ->
                try {
                    ndef.connect()
                    // A null message, as on an empty tag, becomes a failure rather than an empty
                    // record list.
                    ndef.ndefMessage?.let { message ->
                        Result.success(
                            message.records.mapIndexed { i, rec ->
                                NdefRecordData(
                                    index = i,
                                    tnf = rec.tnf.toTnfString(),
                                    type = rec.type.toHex().ifEmpty { "(empty)" },
                                    payload = bytesToText(rec.payload),
                                    payloadHex = rec.payload.toHex()
                                )
                            }
                        )
                    } ?: Result.failure(Exception("Could not get Ndef message"))
                } catch (e: Exception) {
                    // Any exception from connect or reading is wrapped, keeping its message.
                    Result.failure(Exception("Could not read NDEF: ${e.message}"))
                } finally {
                    // A failure while closing must not replace the read result
                    try {
                        ndef.close()
                    } catch (ignored: Exception) {
                    }
                }
            } ?: Result.failure(Exception("Could not get Ndef from tag"))

            // A read failure is returned unchanged, so the summary below is built only after the
            // records were read.
            val recordList = records.getOrElse { return Result.failure(it) }

            val ndef = Ndef.get(tag)
            return buildString {
                appendLine("Tag ID: ${tag.id.toHex()}")
                ndef?.let {
                    appendLine("NDEF Type: ${it.type}")
                    appendLine("Max size: ${it.maxSize} bytes")
                    appendLine("Is writable: ${it.isWritable}")
                    appendLine("Records: ${recordList.size}")
                } ?: appendLine("No NDEF support detected")
            }.let {
                Result.success(
                    NfcTagData(
                        tagId = uid,
                        technologies = ArrayList(techList),
                        ndefRecords = recordList,
                        rawMessage = it.trim()
                    )
                )
            }
        }

        /**
         * Every exception in the body is caught and returned as a failure with a "Failed to write"
         * prefix.
         */
        fun writeTag(uri: String, tag: Tag): Result<Unit> = try {
            val message = NdefMessage(arrayOf(NdefRecord.createUri(Uri.parse(uri))))

            // use closes the Ndef on every exit path and skips closing when Ndef.get returned
            // null.
            Ndef.get(tag).use { ndef ->
                if (ndef == null) {
                    // A tag without NDEF but formatable gets the message written as part of
                    // formatting.
                    val formatable = NdefFormatable.get(tag)
                        ?: return Result.failure(Exception("Tag is neither NDEF or formatable"))
                    formatable.use {
                        it.connect()
                        it.format(message)
                    }
                    // Because use is inline, this return leaves writeTag itself, not just the
                    // lambda.
                    return Result.success(Unit)
                }

                ndef.connect()
                when {
                    // Writability is checked before size, so a read-only tag that is also too
                    // small reports only "not writable".
                    !ndef.isWritable -> Result.failure(Exception("Tag is not writable"))
                    // For example, a 30-byte message on a tag whose maxSize is 20 fails with
                    // "needs 30B, has 20B".
                    ndef.maxSize < message.byteArrayLength -> Result.failure(
                        Exception("Tag too small: needs ${message.byteArrayLength}B, has ${ndef.maxSize}B")
                    )

                    else -> {
                        ndef.writeNdefMessage(message)
                        Result.success(Unit)
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(Exception("Failed to write: error=${e.message}"))
        }

        /**
         * A negative byte prints unsigned, so -1 gives "FF", and an empty array gives "", which
         * readTag turns into "(empty)" for the record type.
         */
        fun ByteArray.toHex() = joinToString("") { "%02X".format(it) }

        fun Short.toTnfString() = when (this) {
            NdefRecord.TNF_ABSOLUTE_URI -> "Absolute URI"
            NdefRecord.TNF_EMPTY -> "Empty"
            NdefRecord.TNF_EXTERNAL_TYPE -> "External"
            NdefRecord.TNF_MIME_MEDIA -> "MIME Media"
            // Reserved TNF value
            7.toShort() -> "Reserved"
            NdefRecord.TNF_UNCHANGED -> "Unchanged"
            NdefRecord.TNF_UNKNOWN -> "Unknown"
            NdefRecord.TNF_WELL_KNOWN -> "Well Known"
            else -> "TNF($this)"
        }
    }

    var currentSession: NfcWriteRequest? = null

    /**
     * Takes the scope from the activity's own lifecycleScope.
     */
    constructor(activity: ComponentActivity) : this(activity.lifecycleScope, activity)

    val activity: ComponentActivity
        get() = context

    val nfcAdapter: NfcAdapter?
        get() = adapter

    /** The request the next discovered tag is used for; null when none is pending. */
    var mode: NfcMode? = null

    /**
     * Only this class can emit results; outside code collects them through the read-only results.
     */
    private val resultChannel = MutableSharedFlow<NfcResult>(replay = 0)

    val results: SharedFlow<NfcResult> = resultChannel.asSharedFlow()

    /**
     * Uses the same launch-and-emit pattern as emitState, so a result emitted with no collector is
     * dropped.
     */
    fun emit(result: NfcResult) {
        AppLogger.d("nfcService, emit result=$result", null)
        scope.launch { resultChannel.emit(result) }
    }

    fun readTag(tag: Tag): Result<NfcTagData> = Companion.readTag(tag)

    fun writeTag(uri: String, tag: Tag): Result<Unit> = Companion.writeTag(uri, tag)
}
