package d9;

import java.io.IOException;
import java.util.Map;

/** Writes a Map entry as a nested message: its key under e9.f_2.g, its value under e9.f_2.h. */
public final class a_2 implements b9.d_2<Object> {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public void a(Object value, b9.e_2 context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        context.a(e9.f_2.g, entry.getKey());
        context.a(e9.f_2.h, entry.getValue());
    }
}
