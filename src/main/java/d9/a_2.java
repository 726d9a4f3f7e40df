package d9;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

/** Writes a Map entry as a nested message: its key under e9.f_2.g, its value under e9.f_2.h. */
public final class a_2 implements ObjectEncoder<Object> {
    @Override
    public void encode(Object value, ObjectEncoderContext context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        context.add(e9.f_2.g, entry.getKey());
        context.add(e9.f_2.h, entry.getValue());
    }
}
