/*
 * Funnels the convenience overloads of ObjectEncoderContext into the FieldDescriptor forms that a
 * subclass must provide, so the encoding logic lives in one class. Calls that name a field by
 * string build a descriptor with FieldDescriptor.of and go on to the same-typed descriptor
 * overload. A float is boxed so that it takes the Object path. Requests for nested or inline
 * objects always end in EncodingException.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Base of ProtobufDataEncoderContext for the ObjectEncoderContext forms it has no own way for: a
 * field given by name goes through FieldDescriptor.of(name), a float through add(FieldDescriptor,
 * Object), and nested or inline objects are refused.
 */
public abstract class FieldDescriptorEncoderContext implements ObjectEncoderContext {

    @Override
    public ObjectEncoderContext add(String name, Object value) throws IOException {
        // Each name overload converts once and calls the descriptor overload of the same type.
        // Primitives therefore keep their own path: an int stays on add(FieldDescriptor, int)
        // instead of being boxed.
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, double value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, int value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        // Boxing routes the float into add(FieldDescriptor, Object). There
        // ProtobufDataEncoderContext's Float branch writes it as fixed 32 bits.
        return add(field, Float.valueOf(value));
    }

    @Override
    public ObjectEncoderContext inline(Object value) throws IOException {
        // Every call fails. An object is written only as a nested message under a field, through
        // an encoder registered for its class.
        throw new EncodingException("inline() is not implemented for protobuf encoding.");
    }

    @Override
    public ObjectEncoderContext nested(String name) throws IOException {
        // The name form converts and delegates, so it fails the same way as the descriptor form
        // below.
        return nested(FieldDescriptor.of(name));
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }
}
