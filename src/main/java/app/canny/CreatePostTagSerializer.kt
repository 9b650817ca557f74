/*
 * Converts CannyRequest.CreatePostTag to and from a serial format as three string elements:
 * apiKey, postID and tagID at positions 0 to 2. deserialize reads the elements in whatever order
 * the decoder yields them, stores each by its position and sets the matching bit in a mask, then
 * passes the mask and the values to the class constructor. serialize defers to write$Self with the
 * same descriptor, so both directions depend on this one position order.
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
object CreatePostTagSerializer : GeneratedSerializer<CannyRequest.CreatePostTag> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evrivia.canny.services.CannyRequest.CreatePostTag", this, 3).apply {
            addElement("apiKey", false)
            addElement("postID", false)
            addElement("tagID", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    /**
     * Each variable starts as null, so an element missing from the input reaches the constructor
     * as null with its bit left clear.
     */
    override fun deserialize(decoder: Decoder): CannyRequest.CreatePostTag = decoder.decodeStructure(descriptor) {
        // one bit per element read, handed to the serialization constructor
        var seen = 0
        var apiKey: String? = null
        var postID: String? = null
        var tagID: String? = null

        // Repeats until the decoder reports no more elements; break@loop leaves the while itself,
        // not only the when.
        loop@ while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                0 -> { apiKey = decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { postID = decodeStringElement(descriptor, 1); seen = seen or 2 }
                // Example: input holding postID and tagID but no apiKey leaves seen at 2 or 4 = 6.
                2 -> { tagID = decodeStringElement(descriptor, 2); seen = seen or 4 }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // Argument order follows the descriptor positions, with the mask first.
        CannyRequest.CreatePostTag(
            seen,
            apiKey,
            postID,
            tagID,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: CannyRequest.CreatePostTag) =
        encoder.encodeStructure(descriptor) {
            // Called inside encodeStructure, so write$Self writes only the elements, between the
            // structure's start and end.
            CannyRequest.CreatePostTag.`write$Self`(value, this, descriptor)
        }
}
