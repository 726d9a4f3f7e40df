/*
 * Checks that ProtobufDataEncoderContext writes protobuf wire format using the tag and int
 * encoding carried by each field's AtProtobuf property. Types in the object map are written as
 * nested messages and types in the value map as plain values. Anything else goes to the fallback
 * encoder, which here always throws.
 */
package app.protobuf;

import static org.junit.Assert.*;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProtobufEncoderTest {
    /**
     * getNumber returns 5, so the enum is written by that number rather than by its ordinal 0.
     */
    enum Color implements ProtoEnum {
        RED;

        @Override
        public int getNumber() {
            return 5;
        }
    }

    static final class Inner {}

    static final class Name {}

    /**
     * The name "f" plus the tag only labels the descriptor, because protobuf output identifies
     * fields by tag alone.
     */
    static FieldDescriptor field(int tag, IntEncoding encoding) {
        return FieldDescriptor.builder("f" + tag)
                .withProperty(AtProtobuf.builder().tag(tag).intEncoding(encoding).build())
                .build();
    }

    static FieldDescriptor field(int tag) {
        return field(tag, IntEncoding.DEFAULT);
    }

    @Test
    public void encodesFieldsInWireFormat() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<Class<?>, Object> objects = new HashMap<>();
        objects.put(Inner.class, (ObjectEncoder<Inner>) (v, ctx) -> ctx.add(field(1), 150));
        Map<Class<?>, Object> values = new HashMap<>();
        values.put(Name.class, (ValueEncoder<Name>) (v, ctx) -> ctx.add("ab"));
        ProtobufDataEncoderContext enc =
                new ProtobufDataEncoderContext(out, objects, values, (v, ctx) -> {
                    throw new EncodingException("no encoder");
                });
        Map<String, Integer> map = new HashMap<>();
        map.put("k", 1);
        // The chain covers each kind of value once and in tag order, since the expected bytes
        // follow call order: a two-byte UTF-8 character, signed, fixed and long integers, a map, a
        // list, a double, both encoder maps, an enum, an empty string and false.
        enc.add(field(1), "h\u00e9").add(field(2, IntEncoding.SIGNED), -2)
                .add(field(3, IntEncoding.FIXED), 7).add(field(4), 300L).add(field(5), map)
                .add(field(6), Arrays.asList(true, false)).add(field(7), 1.0)
                .add(field(8), new Inner()).add(field(9), new Name()).add(field(10), Color.RED)
                .add(field(11), "").add(field(12), false);
        // The values are held as ints so those above 0x7F can be written directly; each one is
        // cast to byte when compared.
        int[] expected = {0x0A, 3, 'h', 0xC3, 0xA9, 0x10, 3, 0x1D, 7, 0, 0, 0, 0x20, 0xAC, 2,
            0x2A, 5, 0x0A, 1, 'k', 0x10, 1, 0x30, 1, 0x30, 0, 0x39, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F,
            0x42, 3, 0x08, 0x96, 1, 0x4A, 2, 'a', 'b', 0x50, 5};
        byte[] bytes = out.toByteArray();
        // Comparing lengths first gives a clear failure before the loop indexes past a shorter
        // output.
        assertEquals(expected.length, bytes.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals("byte " + i, (byte) expected[i], bytes[i]);
        }
    }

    @Test
    public void fieldWithoutProtobufConfigAndUnknownTypeFail() throws Exception {
        ProtobufDataEncoderContext enc = new ProtobufDataEncoderContext(
                new ByteArrayOutputStream(), new HashMap(), new HashMap(), (v, ctx) -> {
                    throw new EncodingException("no encoder for " + v.getClass().getSimpleName());
                });
        // A descriptor without an AtProtobuf property is rejected, even for a plain int.
        assertThrows(EncodingException.class, () -> enc.add(FieldDescriptor.of("bare"), 1));
        EncodingException e = assertThrows(EncodingException.class, () -> enc.add(field(1), new Object()));
        assertEquals("no encoder for Object", e.getMessage());
    }
}
