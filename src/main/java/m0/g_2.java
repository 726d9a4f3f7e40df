package m0;

import com.google.firebase.encoders.proto.Protobuf;

/** Builder of a field's protobuf configuration (m() starts, A is the tag, l() builds). */
public final class g_2 {
    public int A;

    public static g_2 m() {
        return new g_2();
    }

    public e9.a_2 l() {
        return new e9.a_2(A, Protobuf.IntEncoding.DEFAULT);
    }
}
