package e9;

import static org.junit.Assert.*;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProtobufEncoderTest {
    enum Color implements c_2 {
        RED;

        @Override
        public int a() {
            return 5;
        }
    }

    static final class Inner {}

    static final class Name {}

    static b9.c_2 field(int tag, IntEncoding encoding) {
        return new b9.c_2("f" + tag, o.f_2.h(o.f_2.g(e_2.class, new a_2(tag, encoding))));
    }

    static b9.c_2 field(int tag) {
        return field(tag, IntEncoding.DEFAULT);
    }

    @Test
    public void encodesFieldsInWireFormat() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<Class<?>, Object> objects = new HashMap<>();
        objects.put(Inner.class, (b9.d_2<Inner>) (v, ctx) -> ctx.d(field(1), 150));
        Map<Class<?>, Object> values = new HashMap<>();
        values.put(Name.class, (b9.f_2<Name>) (v, ctx) -> ctx.add("ab"));
        f_2 enc = new f_2(out, objects, values, (v, ctx) -> {
            throw new EncodingException("no encoder");
        });
        Map<String, Integer> map = new HashMap<>();
        map.put("k", 1);
        enc.a(field(1), "h\u00e9").d(field(2, IntEncoding.SIGNED), -2).d(field(3, IntEncoding.FIXED), 7)
                .f(field(4), 300L).a(field(5), map).a(field(6), Arrays.asList(true, false)).b(field(7), 1.0)
                .a(field(8), new Inner()).a(field(9), new Name()).a(field(10), Color.RED)
                .a(field(11), "").g(field(12), false);
        int[] expected = {0x0A, 3, 'h', 0xC3, 0xA9, 0x10, 3, 0x1D, 7, 0, 0, 0, 0x20, 0xAC, 2,
            0x2A, 5, 0x0A, 1, 'k', 0x10, 1, 0x30, 1, 0x30, 0, 0x39, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F,
            0x42, 3, 0x08, 0x96, 1, 0x4A, 2, 'a', 'b', 0x50, 5};
        byte[] bytes = out.toByteArray();
        assertEquals(expected.length, bytes.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals("byte " + i, (byte) expected[i], bytes[i]);
        }
    }

    @Test
    public void fieldWithoutProtobufConfigAndUnknownTypeFail() throws Exception {
        f_2 enc = new f_2(new ByteArrayOutputStream(), new HashMap(), new HashMap(), (v, ctx) -> {
            throw new EncodingException("no encoder for " + v.getClass().getSimpleName());
        });
        assertThrows(b9.b_2.class, () -> enc.d(new b9.c_2("bare", new HashMap()), 1));
        EncodingException e = assertThrows(EncodingException.class, () -> enc.a(field(1), new Object()));
        assertEquals("no encoder for Object", e.getMessage());
    }
}
