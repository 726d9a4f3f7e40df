package b9;

import java.io.IOException;

/** Firebase encoders' Encoder: writes one value into a context. */
public interface a_2<T, C> {
    void a(T value, C context) throws IOException;
}
