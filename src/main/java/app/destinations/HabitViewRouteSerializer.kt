/*
 * Converts the HabitView route to and from a one-element structure that holds the board ID string,
 * so the route can pass through any kotlinx.serialization format. serialize writes that string at
 * element index 0. deserialize reads element indices until the decoder reports it is done, then
 * builds the route. childSerializers tells the runtime that element 0 uses the String serializer.
 */
package app.destinations

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for the HabitView route, which carries a single "boardID" element.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object HabitViewRouteSerializer : GeneratedSerializer<HabitViewRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.evrivia.navigation.Route.HabitView",
            this,
            1,
        ).apply {
            // Because the element is not optional, input without boardID fails with
            // MissingFieldException when decoded.
            addElement("boardID", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: HabitViewRoute) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        composite.encodeStringElement(serialDesc, 0, value.boardID)
        composite.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): HabitViewRoute {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        var byStringElement: String? = null
        var seen1 = 0
        var index: Int
        var done = false
        do {
            // Formats may return indices in any order, and a repeated boardID overwrites the value
            // read earlier.
            index = composite.decodeElementIndex(serialDesc)
            var init = 0x1
            when (index) {
                0 -> {
                    byStringElement = composite.decodeStringElement(serialDesc, 0)
                    seen1 = seen1 or init
                }
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                else -> {
                    // Any index other than 0, such as one for a field the descriptor does not
                    // list, stops decoding.
                    throw UnknownFieldException(index)
                }
            }
        } while (!done)
        composite.endStructure(serialDesc)
        return HabitViewRoute(byStringElement ?: throw MissingFieldException("boardID", serialDesc.serialName))
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
}
