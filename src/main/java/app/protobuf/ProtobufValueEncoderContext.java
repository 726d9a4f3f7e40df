/*
 * Bridges ValueEncoder to the data context. addObject fills in field and skipDefault and clears
 * encoded on the one instance, then the value encoder calls a single add. That add marks the
 * instance as used and forwards to the matching ProtobufDataEncoderContext writer with the stored
 * settings.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Value context handed to value encoders: writes one value under the current field through the
 * object encoder.
 */
public final class ProtobufValueEncoderContext implements ValueEncoderContext {
    /**
     * Set by the first add after each reset in addObject; any further add throws.
     */
    public boolean encoded;
    /**
     * Copied from the caller, so a value encoder's output is kept or skipped by the same default
     * rules as a built-in value at that position.
     */
    public boolean skipDefault;
    public FieldDescriptor field;
    public final ProtobufDataEncoderContext dataEncoderContext;

    public ProtobufValueEncoderContext(ProtobufDataEncoderContext dataEncoderContext) {
        this.dataEncoderContext = dataEncoderContext;
    }

    /**
     * The context is marked as used before anything is written. A second add therefore fails even
     * when the first wrote nothing because of skipDefault.
     */
    private void checkNotUsed() {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkNotUsed();
        // A null string writes nothing, because addObject returns at once on null, but the context
        // still counts as used.
        dataEncoderContext.addObject(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        checkNotUsed();
        // The float is boxed and goes through addObject's Float branch, which writes it as fixed
        // 32 bits.
        dataEncoderContext.addObject(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        checkNotUsed();
        // Primitive doubles, ints and longs call the typed writers directly, bypassing addObject's
        // type dispatch.
        dataEncoderContext.addDouble(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        checkNotUsed();
        dataEncoderContext.addInt(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        checkNotUsed();
        dataEncoderContext.addLong(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkNotUsed();
        // Booleans become the varints 1 or 0, matching the data context's own boolean path.
        dataEncoderContext.addInt(field, value ? 1 : 0, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] bytes) throws IOException {
        checkNotUsed();
        dataEncoderContext.addObject(field, bytes, skipDefault);
        return this;
    }
}
