package app.graphics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerialClassDescImpl;

import serializers.IntValueSerializer;

public final class IndexSerializer implements GeneratedSerializer {
    public static final IndexSerializer INSTANCE = new IndexSerializer();

    static {
        SerialClassDescImpl descriptor = new SerialClassDescImpl("com.eudycontreras.calendarheatmaplibrary.properties.Index", INSTANCE, 3);
        descriptor.addElement("row", false);
        descriptor.addElement("col", false);
        // Only weight is marked optional. Row and col must be present.
        descriptor.addElement("weight", true);
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntValueSerializer kSerializer = IntValueSerializer.INSTANCE;
        // There is one serializer per element, in descriptor order: row, col, weight.
        return new KSerializer[]{kSerializer, kSerializer, kSerializer};
    }
}
