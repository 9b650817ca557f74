/*
 * Converts CannyRequest.GetVotes to and from a serial format as three elements: a required apiKey
 * string, an optional nullable skip count and a required userID string. The descriptor fixes
 * positions 0 to 2, childSerializers supplies the serializer for each, and deserialize reads each
 * reported element, sets its bit and builds the request from the mask and values. serialize writes
 * via write$Self with the same descriptor, so order changes must be made in every member together.
 */
package app.canny

import com.evrivia.canny.services.CannyRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object GetVotesSerializer : GeneratedSerializer<CannyRequest.GetVotes> {
    /**
     * Only skip, at position 1, is marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evrivia.canny.services.CannyRequest.GetVotes", this, 3).apply {
            addElement("apiKey", false)
            addElement("skip", true)
            addElement("userID", false)
        }

    /**
     * The nullable Int serializer sits in the middle, matching skip's position in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Int.serializer().nullable,
            String.serializer()
        )

    /**
     * The value built at the end of the block is the result, returned after the structure closes.
     */
    override fun deserialize(decoder: Decoder): CannyRequest.GetVotes = decoder.decodeStructure(descriptor) {
        // one bit per element read, handed to the serialization constructor
        var seen = 0
        var apiKey: String? = null
        var skip: Int? = null
        var userID: String? = null

        loop@ while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                0 -> { apiKey = decodeStringElement(descriptor, 0); seen = seen or 1 }
                // skip may be null in the input; the bit is set either way, since it records a
                // read rather than a value.
                1 -> { skip = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), skip); seen = seen or 2 }
                // Example: input with apiKey and userID only gives seen = 1 or 4 = 5 and skip
                // null.
                2 -> { userID = decodeStringElement(descriptor, 2); seen = seen or 4 }
                // Any index besides 0 to 2 and this marker throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // Values follow the descriptor order after the mask.
        CannyRequest.GetVotes(
            seen,
            apiKey,
            skip,
            userID,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: CannyRequest.GetVotes) =
        encoder.encodeStructure(descriptor) {
            // encodeStructure wraps write$Self with the structure's start and end.
            CannyRequest.GetVotes.`write$Self`(value, this, descriptor)
        }
}
