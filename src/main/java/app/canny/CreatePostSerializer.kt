/*
 * Converts CannyRequest.CreatePost to and from any kotlinx.serialization format as a structure of
 * five string elements. The descriptor fixes each element's name and position, and
 * childSerializers gives one String serializer per position in the same order. deserialize reads
 * elements by position and sets one bit per element in a mask, while serialize hands the writing
 * to the class's own write$Self function. The descriptor order, the when branches and the
 * constructor arguments must all agree, or values land in the wrong field.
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
object CreatePostSerializer : GeneratedSerializer<CannyRequest.CreatePost>{
    /**
     * Five elements, none marked optional; positions 0 to 4 are the indices decodeElementIndex
     * returns and the bit positions used in seen below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evrivia.canny.services.CannyRequest.CreatePost", this, 5).apply {
        addElement("apiKey", false)
        addElement("title", false)
        addElement("details", false)
        addElement("boardID", false)
        addElement("authorID", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): CannyRequest.CreatePost {
        // decodeStructure opens the structure, runs this block and then closes it, so the value is
        // built only after every element has been read.
        return decoder.decodeStructure(descriptor){
            // one bit per element read, handed to the serialization constructor
            var seen = 0
            var apiKey: String? = null
            var title: String? = null
            var details: String? = null
            var boardID: String? = null
            var authorID: String? = null

            var loop = true
            loop@while (loop){
                // Elements may arrive in any order; a repeated element overwrites the earlier
                // value, and its bit, already set, stays the same.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> { apiKey = decodeStringElement(descriptor, 0); seen = seen or 1 }
                    1 -> { title = decodeStringElement(descriptor, 1); seen = seen or 2 }
                    2 -> { details = decodeStringElement(descriptor, 2); seen = seen or 4 }
                    3 -> { boardID = decodeStringElement(descriptor, 3); seen = seen or 8 }
                    // authorID is element 4, so its bit is 0x10; reading all five elements gives
                    // 1+2+4+8+0x10 = 0x1F.
                    4 -> { authorID = decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                    // The end marker clears the flag so the loop stops; every other index outside
                    // 0 to 4 throws.
                    CompositeDecoder.DECODE_DONE -> loop = false
                    else -> throw UnknownFieldException(index)
                }
            }
            // Fields that were never read are still null here, and seen records which were read;
            // for example, input with only apiKey and title gives seen = 3.
            CannyRequest.CreatePost(seen, apiKey, title, details, boardID, authorID, null)
        }
    }

    override fun serialize(encoder: Encoder, value: CannyRequest.CreatePost) {
        return encoder.encodeStructure(descriptor){
           // Writes through the same descriptor, so element names and positions match what
           // deserialize expects.
           CannyRequest.CreatePost.`write$Self`(value, this, descriptor)
        }
    }
}
