package b9;

/** Thrown when a value cannot be encoded (Firebase's EncodingException is final). */
public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
