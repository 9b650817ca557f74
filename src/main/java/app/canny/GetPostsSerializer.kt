/*
 * Converts CannyRequest.GetPosts to and from a serial format as four elements: a nullable boarID,
 * a nullable skip count, a required apiKey string and a nullable list of tag id strings. The
 * descriptor sets names, positions and which elements are optional; childSerializers gives the
 * matching serializer per position, including a nullable list serializer for tagIDs. deserialize
 * reads each reported element with the reader suited to its type, sets its bit in a mask and
 * builds the request, while serialize writes through write$Self with the same descriptor.
 */
package app.canny

import com.evrivia.canny.services.CannyRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
object GetPostsSerializer : GeneratedSerializer<CannyRequest.GetPosts>{
    /**
     * boarID and skip are marked optional; apiKey and tagIDs are not, although tagIDs may still
     * hold null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evrivia.canny.services.CannyRequest.GetPosts", this, 4).apply {
        addElement("boarID", true)
        addElement("skip", true)
        addElement("apiKey", false)
        addElement("tagIDs", false)
    }

    /**
     * The list entry is a ListSerializer of strings made nullable, matching tagIDs at position 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable, Int.serializer().nullable, String.serializer(), ListSerializer(
            String.serializer()).nullable
    )

    override fun deserialize(decoder: Decoder): CannyRequest.GetPosts {
        return decoder.decodeStructure(descriptor){
            // one bit per element read, handed to the serialization constructor
            var seen = 0
            // Every variable starts as null, so any element missing from the input stays null.
            var boarID: String? = null
            var skip: Int? = null
            var apiKey: String? = null
            var tagIDs: List<String>? = null

            var loop = true
            loop@while (loop){
                val index = decodeElementIndex(descriptor)
                when (index) {
                    // Passes the current boarID as the previous value; a null from the input is
                    // stored as null.
                    0 -> { boarID = decodeNullableSerializableElement(descriptor, 0, String.serializer(), boarID); seen = seen or 1 }
                    1 -> { skip = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), skip); seen = seen or 2 }
                    2 -> { apiKey = decodeStringElement(descriptor, 2); seen = seen or 4 }
                    // The list is read whole through a fresh ListSerializer of strings, and a null
                    // list is accepted.
                    3 -> { tagIDs = decodeNullableSerializableElement(descriptor, 3, ListSerializer(String.serializer()), tagIDs); seen = seen or 8 }
                    // The end marker clears the flag; any index outside 0 to 3 throws.
                    CompositeDecoder.DECODE_DONE -> loop = false
                    else -> throw UnknownFieldException(index)
                }
            }
            // Example: input with apiKey and tagIDs only gives seen = 4 or 8 = 12, with boarID and
            // skip null.
            CannyRequest.GetPosts(seen, boarID, skip, apiKey, tagIDs, null)
        }
    }

    override fun serialize(encoder: Encoder, value: CannyRequest.GetPosts) {
        return encoder.encodeStructure(descriptor){
            // Writes through the descriptor that deserialize uses, so both directions agree on
            // names and order.
            CannyRequest.GetPosts.`write$Self`(value, this, descriptor)
        }
    }
}
