package e9;

/** An enum constant with its own protobuf number, a(). */
public interface c_2 {
    int a();
}
