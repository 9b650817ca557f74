/*
 * Converts CannyRequest.GetUser to and from a serial format as four elements: id, userID and
 * email, each a nullable string, and a required apiKey string. None is marked optional in the
 * descriptor, yet the first three accept null through nullable serializers. deserialize reads the
 * nullable elements with a nullable serializable read and apiKey with a string read, records one
 * bit per element, and passes mask and values to the constructor; serialize delegates to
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
object GetUserSerializer : GeneratedSerializer<CannyRequest.GetUser> {
    /**
     * Positions are id 0, userID 1, email 2, apiKey 3, with the optional flag false for all four.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evrivia.canny.services.CannyRequest.GetUser", this, 4).apply {
            addElement("id", false)
            addElement("userID", false)
            addElement("email", false)
            addElement("apiKey", false)
        }

    /**
     * Nullable wrappers sit on the first three positions only; apiKey must be a non-null string.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): CannyRequest.GetUser = decoder.decodeStructure(descriptor) {
        // one bit per element read, handed to the serialization constructor
        var seen = 0
        var id: String? = null
        var userID: String? = null
        var email: String? = null
        var apiKey: String? = null

        // Loops until the decoder signals the end; break@loop exits the while.
        loop@ while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                // The current id goes in as the previous value; an explicit null from the input
                // sets bit 1 and leaves id null.
                0 -> { id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), id); seen = seen or 1 }
                1 -> { userID = decodeNullableSerializableElement(descriptor, 1, String.serializer(), userID); seen = seen or 2 }
                // Example: input with email and apiKey gives seen = 4 or 8 = 12.
                2 -> { email = decodeNullableSerializableElement(descriptor, 2, String.serializer(), email); seen = seen or 4 }
                // apiKey at position 3 takes bit 8.
                3 -> { apiKey = decodeStringElement(descriptor, 3); seen = seen or 8 }
                // Any other index throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // The mask comes first, then the four values in descriptor order.
        CannyRequest.GetUser(
            seen,
            id,
            userID,
            email,
            apiKey,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: CannyRequest.GetUser) =
        encoder.encodeStructure(descriptor) {
            // Writes through the shared descriptor.
            CannyRequest.GetUser.`write$Self`(value, this, descriptor)
        }
}
