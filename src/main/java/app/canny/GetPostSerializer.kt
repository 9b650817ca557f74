/*
 * Converts CannyRequest.GetPost to and from a serial format as three required string elements:
 * apiKey, boardID and id. The descriptor fixes their positions, childSerializers gives each a
 * String serializer, and deserialize turns each reported index into a variable assignment and a
 * mask bit before building the request. serialize delegates to write$Self with the same
 * descriptor, so the order set here governs reading and writing alike.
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
object GetPostSerializer : GeneratedSerializer<CannyRequest.GetPost>{
    /**
     * Positions are apiKey 0, boardID 1, id 2, none marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evrivia.canny.services.CannyRequest.GetPost", this, 3).apply {
        addElement("apiKey", false)
        addElement("boardID", false)
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer()
    )

    override fun deserialize(decoder: Decoder): CannyRequest.GetPost {
        // The loop and the construction both run inside the decoded structure, which is closed
        // after this block returns.
        return decoder.decodeStructure(descriptor){
            // one bit per element read, handed to the serialization constructor
            var seen = 0
            var apiKey: String? = null
            var boardID: String? = null
            var id: String? = null

            var loop = true
            loop@while (loop){
                // The decoder may report indices in any order; each branch reads at its own
                // position.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> { apiKey = decodeStringElement(descriptor, 0); seen = seen or 1 }
                    1 -> { boardID = decodeStringElement(descriptor, 1); seen = seen or 2 }
                    // Reading all three gives seen = 7; a repeated id overwrites the earlier one.
                    2 -> { id = decodeStringElement(descriptor, 2); seen = seen or 4 }
                    // The end marker clears the flag and ends the loop; unknown indices throw.
                    CompositeDecoder.DECODE_DONE -> loop = false
                    else -> throw UnknownFieldException(index)
                }
            }
            // Unread fields are passed as null with their bits clear.
            CannyRequest.GetPost(seen, apiKey, boardID, id, null)
        }
    }

    override fun serialize(encoder: Encoder, value: CannyRequest.GetPost) {
        return encoder.encodeStructure(descriptor){
            // Writes via the shared descriptor.
            CannyRequest.GetPost.`write$Self`(value, this, descriptor)
        }
    }
}
