/*
 * Hand-written kotlinx.serialization serializer for EvmeVikDestination that writes its two flags
 * as an optional-field structure and reads them back in any order. Fields left out of the input
 * take the values false and true, and serialize leaves those same values out unless the format
 * asks for defaults.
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

object EvmeVikRouteSerializer : KSerializer<EvmeVikDestination> {
    override val descriptor = buildClassSerialDescriptor("com.evrivia.navigation.Route.EvmeVik") {
        element<Boolean>("openHomeOnSave", isOptional = true)
        element<Boolean>("showBackButton", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: EvmeVikDestination) {
        encoder.encodeStructure(descriptor) {
            // openHomeOnSave is written only when it is true or the format encodes defaults; for
            // example, false is left out.
            if (shouldEncodeElementDefault(descriptor, 0) || value.openHomeOnSave != false) {
                encodeBooleanElement(descriptor, 0, value.openHomeOnSave)
            }
            // showBackButton works the other way round: only false is written, unless defaults are
            // encoded.
            if (shouldEncodeElementDefault(descriptor, 1) || value.showBackButton != true) {
                encodeBooleanElement(descriptor, 1, value.showBackButton)
            }
        }
    }

    override fun deserialize(decoder: Decoder): EvmeVikDestination {
        // These starting values fill in any field missing from the input, matching what serialize
        // omits.
        var openHomeOnSave = false
        var showBackButton = true
        decoder.decodeStructure(descriptor) {
            while (true) {
                // The loop runs until DECODE_DONE, so fields may come in any order, and any index
                // other than 0 or 1 throws.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> openHomeOnSave = decodeBooleanElement(descriptor, 0)
                    1 -> showBackButton = decodeBooleanElement(descriptor, 1)
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }
        return EvmeVikDestination(openHomeOnSave = openHomeOnSave, showBackButton = showBackButton)
    }
}
