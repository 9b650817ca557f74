/*
 * Encodes Index as a structure of three int elements, with row, col and weight at indices 0, 1 and
 * 2 of one static descriptor. Encoding always writes all three. Decoding accepts elements in any
 * order, requires row and col, and fails through the library's missing-field exception when either
 * is absent.
 */
package app.graphics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class IndexSerializer implements GeneratedSerializer {
    public static final IndexSerializer INSTANCE = new IndexSerializer();

    /**
     * Element order in this descriptor fixes the indices used by serialize and deserialize.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("com.eudycontreras.calendarheatmaplibrary.properties.Index", INSTANCE, 3);
        descriptor.addElement("row", false);
        descriptor.addElement("col", false);
        // true marks weight as optional, which is why the check after decoding demands only the
        // bits for row and col.
        descriptor.addElement("weight", true);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One IntSerializer per element, in descriptor order.
        IntSerializer kSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{kSerializer, kSerializer, kSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Index has no type parameters, so no serializers are needed here.
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Index index = (Index) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, index.row);
        output.encodeIntElement(descriptor, 1, index.col);
        output.encodeIntElement(descriptor, 2, index.weight);
        output.endStructure(descriptor);
    }

    /** Weight is optional: an absent weight reads as 0. */
    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int[] values = new int[3];
        int seen = 0;
        // decodeElementIndex returns the next element index or DECODE_DONE. Each decoded index i
        // sets bit i in seen after the body runs, and a repeated element overwrites the earlier
        // value. For example, input with row and weight only gives seen = 1 | 4 = 5.
        for (int i; (i = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; seen |= 1 << i) {
            values[i] = input.decodeIntElement(descriptor, i);
        }
        input.endStructure(descriptor);
        // Mask 3 covers bits 0 and 1, so seen = 5 fails this test because 5 & 3 is 1.
        if ((seen & 3) != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
        }
        return new Index(values[0], values[1], values[2]);
    }
}
