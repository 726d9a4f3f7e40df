package b9;

import com.google.firebase.encoders.ValueEncoderContext;

/** Value encoder: writes a value as one primitive into a value context. */
public interface f_2<T> extends a_2<T, ValueEncoderContext> {
}
