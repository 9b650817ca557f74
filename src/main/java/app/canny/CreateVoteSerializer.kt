/*
 * Converts CannyRequest.CreateVote to and from a serial format as three required string elements:
 * apiKey, voterID and postID. The descriptor assigns the positions, childSerializers supplies a
 * String serializer for each, and deserialize uses those positions both to pick the variable to
 * fill and the bit to set in its mask. serialize writes through write$Self with the same
 * descriptor, so a change to the element order has to be made in every member together.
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
object CreateVoteSerializer : GeneratedSerializer<CannyRequest.CreateVote> {
    /**
     * Positions are apiKey 0, voterID 1, postID 2; none is marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evrivia.canny.services.CannyRequest.CreateVote", this, 3).apply {
        addElement("apiKey", false)
        addElement("voterID", false)
        addElement("postID", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer()
    )

    override fun deserialize(decoder: Decoder): CannyRequest.CreateVote {
        return decoder.decodeStructure(descriptor){
            // one bit per element read, handed to the serialization constructor
            var seen = 0
            var apiKey: String? = null
            var voterID: String? = null
            var postID: String? = null

            var loop = true
            // The flag is cleared only by the end marker; an unknown index exits by throwing
            // instead.
            loop@while (loop){
                val index = decodeElementIndex(descriptor)
                when (index) {
                    // Each branch reads a plain string, so a null here is left to the decoder to
                    // reject.
                    0 -> { apiKey = decodeStringElement(descriptor, 0); seen = seen or 1 }
                    1 -> { voterID = decodeStringElement(descriptor, 1); seen = seen or 2 }
                    // Reading all three elements gives seen = 1 or 2 or 4 = 7.
                    2 -> { postID = decodeStringElement(descriptor, 2); seen = seen or 4 }
                    CompositeDecoder.DECODE_DONE -> loop = false
                    else -> throw UnknownFieldException(index)
                }
            }
            // Any element absent from the input is passed as null with its bit clear.
            CannyRequest.CreateVote(seen, apiKey, voterID, postID, null)
        }
    }

    override fun serialize(encoder: Encoder, value: CannyRequest.CreateVote) {
        return encoder.encodeStructure(descriptor){
            // Shares the descriptor with deserialize, so written names and order match what is
            // read back.
            CannyRequest.CreateVote.`write$Self`(value, this, descriptor)
        }
    }
}
