package e9;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a field's protobuf configuration; a_2 carries its values. */
@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
}
