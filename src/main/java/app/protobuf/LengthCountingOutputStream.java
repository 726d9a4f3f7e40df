package app.protobuf;

import java.io.OutputStream;

/** Output stream that only counts the bytes written to it (z). */
public final class LengthCountingOutputStream extends OutputStream {
    public long z;

    @Override
    public void write(int b) {
        z++;
    }

    @Override
    public void write(byte[] b) {
        z += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        z += len;
    }
}
