/*
 * Writes objects in protobuf wire format into output. Each field is a varint tag followed by its
 * payload. addObject dispatches on the runtime type, covering strings, collections, maps, numbers,
 * booleans, byte arrays, registered encoders and enums. Nested objects go through addNested, which
 * runs an encoder once against a LengthCountingOutputStream to get the size and again against the
 * real stream. The output stream and valueEncoderContext are per-call state held in fields, so
 * calls on one instance must not overlap.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** Encoder for protocol buffers. */
public final class ProtobufDataEncoderContext extends FieldDescriptorEncoderContext {

  /**
   * Strings are converted to bytes with this charset, so written lengths count UTF-8 bytes, not
   * chars.
   */
  public static final Charset f = Charset.forName("UTF-8");
  public static final FieldDescriptor MAP_KEY;
  public static final FieldDescriptor MAP_VALUE;
  public static final MapEntryEncoder MAP_ENTRY_ENCODER;

  static {
    // MAP_KEY and MAP_VALUE name the "key" and "value" fields used when each Map entry is written as a nested
    // message through MAP_ENTRY_ENCODER.
    MAP_KEY =
        FieldDescriptor.builder("key").withProperty(AtProtobuf.builder().tag(1).build()).build();
    MAP_VALUE =
        FieldDescriptor.builder("value").withProperty(AtProtobuf.builder().tag(2).build()).build();

    // MapEntryEncoder has no fields, so one shared instance serves every Map field.
    MAP_ENTRY_ENCODER = new MapEntryEncoder();
  }

  /**
   * Built around this context, so value encoders write through the same output and follow the same
   * tag rules.
   */
  public final ProtobufValueEncoderContext valueEncoderContext = new ProtobufValueEncoderContext(this);

  /**
   * Writes always go to whatever stream this holds; addNested swaps it temporarily to measure nested
   * sizes.
   */
  public OutputStream output;

  /**
   * Keyed by exact Class. Both maps are consulted in addObject after the built-in types and before
   * the enum rules.
   */
  public final Map objectEncoders;
  public final Map valueEncoders;

  /**
   * Used for any object that no built-in branch, registered encoder or enum rule has handled.
   */
  public final ObjectEncoder fallbackEncoder;

  public ProtobufDataEncoderContext(
      ByteArrayOutputStream byteArrayOutputStream,
      Map objectEncoders,
      Map valueEncoders,
      ObjectEncoder fallbackEncoder) {
    // The constructor takes a ByteArrayOutputStream but stores it in the general output field,
    // which addNested later swaps out and restores.
    this.output = byteArrayOutputStream;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
    // Descriptor-based adds skip defaults: null, empty strings and arrays, zero numbers and false
    // all produce no bytes.
    addObject(field, value, true);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
    addDouble(field, value, true);
    return this;
  }

  /**
   * Null writes nothing. Built-in types are tried first, then encoders registered for the exact
   * class, then ProtoEnum and Enum, then the fallback encoder.
   */
  public final ProtobufDataEncoderContext addObject(
      FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
    if (value == null) {
      return this;
    }

    if (value instanceof CharSequence) {
      CharSequence charSequence = (CharSequence) value;
      // Inside a Collection skipDefault is false, so an empty string still writes its tag and a
      // zero length; on field 3 that is the bytes 26, 0.
      if (skipDefault && charSequence.length() == 0) {
        return this;
      }
      // 2 is length-delimited type
      int fieldNumber = getTag(field);
      // A tag is the field number shifted left 3, ORed with the wire type: field 3 with type 2
      // gives 26.
      l(fieldNumber << 3 | 2);
      // The length is counted in bytes, so "é" is 1 char but 2 bytes.
      byte[] encodedBytes = charSequence.toString().getBytes(f);
      l(encodedBytes.length);
      output.write(encodedBytes);
      return this;
    } else if (value instanceof Collection) {
      for (Object element : (Collection) value) {
        // Elements pass false, so empty or zero elements are still written and the element count
        // is kept.
        addObject(field, element, false);
      }
      return this;
    } else if (value instanceof Map) {
      // Each entry is nested with skipDefault false. An entry whose key and value are both
      // defaults is still written, as a tag and a length of 0.
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
        addNested(MAP_ENTRY_ENCODER, field, entry, /* skipDefault= */ false);
      }
      return this;
    } else if (value instanceof Double) {
      addDouble(field, (Double) value, skipDefault);
      return this;
    } else if (value instanceof Float) {
      float d = (Float) value;
      // -0.0f == 0 is true, so negative zero is skipped too.
      if (skipDefault && d == 0) {
        return this;
      }
      // Wire type 5: on field 4 the tag is 4 << 3 | 5 = 37, followed by the float's four bytes.
      l(getTag(field) << 3 | 5);
      // Wire type 5 is fixed 32 bits, little-endian.
      output.write(
          ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(d).array());
      return this;
    } else if (value instanceof Number) {
      // Any other Number is narrowed through longValue().
      addLong(field, ((Number) value).longValue(), skipDefault);
      return this;
    } else if (value instanceof Boolean) {
      // true becomes the varint 1 and false becomes 0; the 0 is dropped when skipDefault is set.
      addInt(field, (Boolean) value ? 1 : 0, skipDefault);
      return this;
    } else if (value instanceof byte[]) {
      byte[] bytes = (byte[]) value;
      if (skipDefault && bytes.length == 0) {
        return this;
      }
      // Byte arrays use the same length-delimited layout as strings but are written exactly as
      // given, with no charset step.
      l(getTag(field) << 3 | 2);
      l(bytes.length);
      output.write(bytes);
      return this;
    }

    // Lookup uses the exact runtime class, so a subclass does not match its superclass's encoder.
    ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(value.getClass());
    if (objectEncoder != null) {
      // A registered object encoder writes its fields as a nested length-delimited message under
      // this field.
      addNested(objectEncoder, field, value, skipDefault);
      return this;
    }

    ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
    if (valueEncoder != null) {
      // The one shared context is overwritten on each use; its fields hold only the current field.
      ProtobufValueEncoderContext fieldContext = this.valueEncoderContext;
      // The flag is reset before each use, so checkNotUsed accepts exactly one add for this value.
      fieldContext.encoded = false;
      fieldContext.field = field;
      fieldContext.skipDefault = skipDefault;
      // The value encoder must call exactly one add on fieldContext. A second call throws, and a
      // call to none writes nothing.
      valueEncoder.encode(value, fieldContext);
      return this;
    }

    if (value instanceof ProtoEnum) {
      // Passes true, so a zero value is omitted even inside a collection.
      addInt(field, ((ProtoEnum) value).getNumber(), true);
      return this;
    }
    if (value instanceof Enum) {
      // A plain Enum is written by ordinal, so reordering its constants changes the encoded
      // numbers. The first constant is 0 and is omitted.
      addInt(field, ((Enum) value).ordinal(), true);
      return this;
    }

    // Reached for any other type. With skipDefault set, an object for which the fallback writes
    // nothing is dropped entirely.
    addNested(fallbackEncoder, field, value, skipDefault);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
    addInt(field, value, true);
    return this;
  }

  public final void addDouble(FieldDescriptor field, double value, boolean skipDefault)
      throws IOException {
    // -0.0 == 0 is true, so negative zero is skipped as well.
    if (skipDefault && value == 0) {
      return;
    }
    // 1 is 64-bit type
    l(
        getTag(field)
            << 3
            | 1);
    // Eight little-endian bytes follow the tag; on field 2 the tag is 2 << 3 | 1 = 17.
    output.write(
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
    addLong(field, value, true);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
    addInt(field, value ? 1 : 0, true);
    return this;
  }

  public final void addInt(FieldDescriptor field, int value, boolean skipDefault)
      throws IOException {
    // A zero is written only when skipDefault is false, as for a false Boolean inside a
    // collection.
    if (skipDefault && value == 0) {
      return;
    }

    // The property is read directly rather than through getTag, because intEncoding is needed as
    // well as the tag.
    Protobuf protobuf =
        field.getProperty(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    int fieldNumber = protobuf.tag();

    // The ordinal selects plain varint, zigzag varint or fixed width.
    switch (protobuf.intEncoding().ordinal()) {
      case 1:
        // Wire type 0 (varint), so the tag is just the shifted field number.
        l(fieldNumber << 3);
        // Zigzag maps -1 to 1, 1 to 2 and -2 to 3, so small negatives stay short.
        l(value << 1 ^ value >> 31);
        break;
      case 2:
        // Fixed width uses wire type 5 and four little-endian bytes, so -1 costs 4 payload bytes
        // rather than 5.
        l(fieldNumber << 3 | 5);
        output.write(
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
        break;
      case 0:
        // Plain varint: 150 on field 1 gives the tag 8, then the bytes 0x96 0x01.
        l(fieldNumber << 3);
        // A negative int is written as its 32-bit pattern, so -1 takes 5 bytes. An ordinal other
        // than 0 to 2 writes nothing.
        l(value);
        break;
    }
  }

  public final void addLong(FieldDescriptor field, long value, boolean skipDefault)
      throws IOException {
    // A zero long is dropped only when skipDefault is set; boxed numbers inside collections pass
    // false and are kept.
    if (skipDefault && value == 0) {
      return;
    }
    Protobuf protobuf =
        field.getProperty(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    int fieldNumber = protobuf.tag();

    // Same ordinal meanings as in addInt, but with the 64-bit writers.
    switch (protobuf.intEncoding().ordinal()) {
      case 1:
        l(fieldNumber << 3);
        // 64-bit zigzag: -1 becomes 1 and 1 becomes 2.
        m(value << 1 ^ value >> 63);
        break;
      case 2:
        // Fixed 64-bit uses wire type 1 and eight little-endian bytes.
        l(fieldNumber << 3 | 1);
        output.write(
            ByteBuffer.allocate(8)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putLong(value)
                .array());
        break;
      case 0:
        l(fieldNumber << 3);
        // A negative long written as a plain varint always takes the full 10 bytes.
        m(value);
        break;
    }
  }

  public final void addNested(
      ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault)
      throws IOException {
    long length;
    // Encode once into a counting stream to find the nested size.
    try (LengthCountingOutputStream lengthMeasuringStream = new LengthCountingOutputStream()) {
      // The previous stream is saved so that each nested call restores its own outer stream. Since
      // every level runs its encoder twice, an encoder two levels deep runs four times.
      final OutputStream previousOut = output;
      // The encoder runs twice and must produce the same bytes both times.
      this.output = lengthMeasuringStream;
      try {
        encoder.encode(value, this);
      } finally {
        // Restored in finally, so a failing encoder leaves the real stream in place.
        output = previousOut;
      }
      // length counts only the nested fields' bytes; the tag and size prefix written below are not
      // included in it.
      length = lengthMeasuringStream.length;
    }

    // An empty nested message is dropped only when skipDefault is set.
    if (skipDefault && length == 0) {
      return;
    }
    // 2 is the type of length delimited encoder
    l(getTag(field) << 3 | 2);
    // The size prefix is a long varint; a nested message of 200 bytes gets the prefix 0xC8 0x01.
    m(length);

    // Encode again, this time into the real stream.
    encoder.encode(value, this);
  }

  /**
   * Writes out a varint. Useful for writing the message lengths.
   */
  public final void l(int value) throws IOException {
    // Seven bits go in each byte, low bits first, with the high bit meaning more follows: 300
    // becomes 0xAC 0x02. The unsigned shift ends negatives after 5 bytes.
    while (true) {
      // True when the value fits in seven bits, including 0; this last byte has its high bit
      // clear.
      if ((value & ~0x7F) == 0) {
        output.write(value);
        return;
      } else {
        output.write((value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }

  /**
   * Same as l for longs: at most 10 bytes.
   */
  public final void m(long value) throws IOException {
    while (true) {
      if ((value & ~0x7FL) == 0) {
        // Only the low eight bits of the int reach the stream, and here they are all the value has
        // left.
        output.write((int) value);
        return;
      } else {
        output.write(((int) value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }

  /**
   * Throws EncodingException when the field has no Protobuf annotation.
   */
  public static int getTag(FieldDescriptor field) {
    // Field numbers come only from the Protobuf property; this class never writes descriptor
    // names.
    Protobuf protobuf =
        field.getProperty(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return protobuf.tag();
  }
}
