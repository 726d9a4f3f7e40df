package b9;

/** Object encoder: writes an object's fields into an object context. */
public interface d_2<T> extends a_2<T, e_2> {
}
