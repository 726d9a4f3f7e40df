package e9;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

/** A field's protobuf configuration: tag a and integer encoding b. */
public final class a_2 implements e_2 {
    public final int a;
    public final Protobuf.IntEncoding b;

    public a_2(int tag, Protobuf.IntEncoding intEncoding) {
        this.a = tag;
        this.b = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return e_2.class;
    }
}
