package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/** Value context handed to value encoders: writes one value under field c through the object encoder. */
public final class ProtobufValueEncoderContext implements ValueEncoderContext {
    public boolean a;
    public boolean b;
    public FieldDescriptor c;
    public final ProtobufDataEncoderContext d;

    public ProtobufValueEncoderContext(ProtobufDataEncoderContext encoder) {
        this.d = encoder;
    }

    private void used() {
        if (a) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        a = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        used();
        d.c(c, value, b);
        return this;
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        used();
        d.c(c, value, b);
        return this;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        used();
        d.e(c, value, b);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        used();
        d.h(c, value, b);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        used();
        d.i(c, value, b);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        used();
        d.h(c, value ? 1 : 0, b);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] bytes) throws IOException {
        used();
        d.c(c, bytes, b);
        return this;
    }
}
