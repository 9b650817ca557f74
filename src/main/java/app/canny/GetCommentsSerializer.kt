/*
 * Converts CannyRequest.GetComments to and from a serial format as four elements, two of which may
 * hold null. boardId and skip are nullable and marked optional in the descriptor; postID and
 * apiKey are plain required strings. deserialize picks a reader per position, a nullable
 * serializable read for the nullable elements and a string read for the others, sets one bit per
 * element read, and passes the mask and values to the constructor. serialize writes through
 * write$Self with the same descriptor.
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
object GetCommentsSerializer : GeneratedSerializer<CannyRequest.GetComments> {
    /**
     * Element order is boardId, postID, skip, apiKey; the true flags mark boardId and skip as
     * optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evrivia.canny.services.CannyRequest.GetComments", this, 4).apply {
            addElement("boardId", true)
            addElement("postID", false)
            addElement("skip", true)
            addElement("apiKey", false)
        }

    /**
     * Entries line up with the descriptor positions; the nullable wrappers let boardId and skip
     * carry null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer(),
            Int.serializer().nullable,
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): CannyRequest.GetComments = decoder.decodeStructure(descriptor) {
        // one bit per element read, handed to the serialization constructor
        var seen = 0
        // Every variable starts as null, so an optional element that is absent is passed on as
        // null.
        var boardId: String? = null
        var postID: String? = null
        var skip: Int? = null
        var apiKey: String? = null

        loop@ while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                // The current value goes in as the previous one, and an explicit null from the
                // input is accepted and stored.
                0 -> { boardId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), boardId); seen = seen or 1 }
                1 -> { postID = decodeStringElement(descriptor, 1); seen = seen or 2 }
                // skip is read as a nullable Int, so input giving null leaves skip null but still
                // sets bit 4.
                2 -> { skip = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), skip); seen = seen or 4 }
                // Example: input with postID and apiKey only gives seen = 2 or 8 = 10.
                3 -> { apiKey = decodeStringElement(descriptor, 3); seen = seen or 8 }
                // Any other index throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // Arguments follow the descriptor order, not the alphabetical order of the names.
        CannyRequest.GetComments(
            seen,
            boardId,
            postID,
            skip,
            apiKey,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: CannyRequest.GetComments) =
        encoder.encodeStructure(descriptor) {
            // Same descriptor as deserialize, so the nullable and optional marks hold in both
            // directions.
            CannyRequest.GetComments.`write$Self`(value, this, descriptor)
        }
}
