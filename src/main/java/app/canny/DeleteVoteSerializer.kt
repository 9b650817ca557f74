/*
 * Converts CannyRequest.DeleteVote to and from a serial format using the same three string
 * elements as the vote-creating request: apiKey, voterID and postID. deserialize loops over the
 * element indices the decoder reports, fills the variable at each position and sets that
 * position's bit, then builds the request from the mask and the values. serialize passes the
 * value, the open structure encoder and the descriptor to write$Self, so both directions share one
 * element order.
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
object DeleteVoteSerializer : GeneratedSerializer<CannyRequest.DeleteVote> {
    /**
     * Positions 0 to 2 here are the when branches and the bits 1, 2 and 4 below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evrivia.canny.services.CannyRequest.DeleteVote", this, 3).apply {
        addElement("apiKey", false)
        addElement("voterID", false)
        addElement("postID", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer()
    )

    override fun deserialize(decoder: Decoder): CannyRequest.DeleteVote {
        // decodeStructure wraps the block with the structure's start and end, so the element loop
        // runs inside it.
        return decoder.decodeStructure(descriptor){
            // one bit per element read, handed to the serialization constructor
            var seen = 0
            var apiKey: String? = null
            var voterID: String? = null
            var postID: String? = null

            var loop = true
            loop@while (loop){
                // The index is a descriptor position, or the end marker once the input has no more
                // elements.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> { apiKey = decodeStringElement(descriptor, 0); seen = seen or 1 }
                    1 -> { voterID = decodeStringElement(descriptor, 1); seen = seen or 2 }
                    // A duplicate postID replaces the earlier value; or-ing 4 again leaves seen
                    // unchanged.
                    2 -> { postID = decodeStringElement(descriptor, 2); seen = seen or 4 }
                    // Stops the loop; any index other than 0 to 2 or this marker throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> loop = false
                    else -> throw UnknownFieldException(index)
                }
            }
            // Example: input with apiKey and postID only gives seen = 5 and voterID null.
            CannyRequest.DeleteVote(seen, apiKey, voterID, postID, null)
        }
    }

    override fun serialize(encoder: Encoder, value: CannyRequest.DeleteVote) {
        return encoder.encodeStructure(descriptor){
            // Writes the elements through the shared descriptor.
            CannyRequest.DeleteVote.`write$Self`(value, this, descriptor)
        }
    }
}
