/*
 * Hand-written kotlinx.serialization serializer for HomeDestination with a single optional boolean
 * field, requestAppReview. Decoding treats a missing field as false, and encoding leaves false out
 * unless the format asks for defaults, so the two directions agree.
 */
package app.destinations

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object HomeRouteSerializer : KSerializer<HomeDestination> {
    override val descriptor = buildClassSerialDescriptor("com.evrivia.navigation.Route.Home") {
        element<Boolean>("requestAppReview", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: HomeDestination) {
        encoder.encodeStructure(descriptor) {
            // Only true is written unless defaults are encoded, so a default value produces an
            // empty structure.
            if (shouldEncodeElementDefault(descriptor, 0) || value.requestAppReview != false) {
                encodeBooleanElement(descriptor, 0, value.requestAppReview)
            }
        }
    }

    override fun deserialize(decoder: Decoder): HomeDestination {
        // This starting value is what an input without the field decodes to.
        var requestAppReview = false
        decoder.decodeStructure(descriptor) {
            while (true) {
                // The loop runs until DECODE_DONE; any index other than 0 throws instead of being
                // skipped.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> requestAppReview = decodeBooleanElement(descriptor, 0)
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }
        return HomeDestination(requestAppReview = requestAppReview)
    }
}
