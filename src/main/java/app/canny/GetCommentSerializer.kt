/*
 * Converts CannyRequest.GetComment to and from a serial format as two required string elements,
 * apiKey at position 0 and id at position 1. deserialize reads whichever elements the decoder
 * reports, records each in a two-bit mask and passes the mask with both values to the class
 * constructor, and serialize defers to write$Self with the same descriptor. childSerializers lists
 * one String serializer per element, in the descriptor's order.
 */
package app.canny

import com.evrivia.canny.services.CannyRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GetCommentSerializer : GeneratedSerializer<CannyRequest.GetComment> {
    /**
     * Two elements, neither marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evrivia.canny.services.CannyRequest.GetComment", this, 2).apply {
            addElement("apiKey", false)
            addElement("id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    /**
     * The result is the value built at the end of the decodeStructure block, after the structure
     * has been read to its end.
     */
    override fun deserialize(decoder: Decoder): CannyRequest.GetComment = decoder.decodeStructure(descriptor) {
        // one bit per element read, handed to the serialization constructor
        var seen = 0
        var apiKey: String? = null
        var id: String? = null

        // Runs until the end marker; break@loop exits the while, not just the when.
        loop@ while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                0 -> { apiKey = decodeStringElement(descriptor, 0); seen = seen or 1 }
                // Example: input holding only id gives seen = 2 and apiKey null; both elements
                // give seen = 3.
                1 -> { id = decodeStringElement(descriptor, 1); seen = seen or 2 }
                // Any index besides 0, 1 and this marker throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // The mask comes first, then the values in descriptor order.
        CannyRequest.GetComment(
            seen,
            apiKey,
            id,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: CannyRequest.GetComment) =
        encoder.encodeStructure(descriptor) {
            CannyRequest.GetComment.`write$Self`(value, this, descriptor)
        }
}
