/*
 * Encodes and decodes CybeTorBroadcastData as a four-element structure: boardID, boardName,
 * logAmount and notificationID at indexes 0 to 3. serialize writes the elements in that index
 * order. deserialize accepts them in any order the decoder yields, records each one in a bitmask,
 * and builds the object only once all four are present. The descriptor and childSerializers list
 * the same four elements in the same order, and every element is required.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cybetor

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CybeTorBroadcastDataSerializer: GeneratedSerializer<CybeTorBroadcastData> {
    override fun serialize(encoder: Encoder, value: CybeTorBroadcastData) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.boardID)
            encodeStringElement(descriptor, 1, value.boardName)
            encodeFloatElement(descriptor, 2, value.logAmount)
            encodeIntElement(descriptor, 3, value.notificationID)
            endStructure(descriptor)
        }
    }

    /**
     * The serial name is a fixed string under com.evrivia rather than this class's own package, so
     * it does not follow the Kotlin class if either is moved.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evrivia.presentation.services.boardReminders.CybeTorBroadcastData", this, 4).also {
            it.addElement("boardID", isOptional = false)
            it.addElement("boardName", isOptional = false)
            it.addElement("logAmount", isOptional = false)
            it.addElement("notificationID", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), Float.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): CybeTorBroadcastData {
        val composite = decoder.beginStructure(descriptor)
        var flag = 0
        var boardID: String? = null
        var boardName: String? = null
        var logAmount: Float? = null
        var notificationID: Int? = null
        while (true) {
            // Any index outside 0 to 3 stops decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    boardID = composite.decodeStringElement(descriptor, 0)
                    flag = flag or 1
                }
                1 -> {
                    boardName = composite.decodeStringElement(descriptor, 1)
                    flag = flag or 2
                }
                2 -> {
                    logAmount = composite.decodeFloatElement(descriptor, 2)
                    flag = flag or 4
                }
                3 -> {
                    notificationID = composite.decodeIntElement(descriptor, 3)
                    flag = flag or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // If boardName never arrives, flag is 1 or 4 or 8 = 13, so the mask check fails and
        // throwMissingFieldException reports the gap. A repeated element overwrites its earlier
        // value and leaves flag unchanged.
        if ((flag and 15) != 15) throwMissingFieldException(flag, 15, descriptor)
        // Past the mask check every local has been assigned, so the !! assertions only narrow the
        // types.
        return CybeTorBroadcastData(boardID!!, boardName!!, logAmount!!, notificationID!!)
    }
}
