/*
 * Lets addNested measure a nested message by running the encoder against this stream. No bytes are
 * kept; length grows by the size of every write, so after one pass it equals the encoded size.
 */
package app.protobuf;

import java.io.OutputStream;

/** Output stream that only counts the bytes written to it. */
public final class LengthCountingOutputStream extends OutputStream {
    public long length;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] b) {
        length += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        length += len;
    }
}
