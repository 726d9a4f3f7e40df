/*
 * Encodes one entry of a Map field. addObject sends each entry here through addNested, so every
 * entry becomes its own length-delimited message.
 */
package app.protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * Writes a Map entry as a nested message: its key under ProtobufDataEncoderContext.MAP_KEY, its
 * value under ProtobufDataEncoderContext.MAP_VALUE.
 */
public final class MapEntryEncoder implements ObjectEncoder<Object> {
    @Override
    public void encode(Object value, ObjectEncoderContext context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        // Both parts go through add(FieldDescriptor, Object), which skips defaults: a null key or
        // value writes nothing, and so does a zero or empty one.
        context.add(ProtobufDataEncoderContext.MAP_KEY, entry.getKey());
        context.add(ProtobufDataEncoderContext.MAP_VALUE, entry.getValue());
    }
}
