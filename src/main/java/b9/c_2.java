package b9;

import java.util.Map;

/** Field descriptor: a name and its properties (annotation type to annotation). */
public final class c_2 {
    public final String a;
    public final Map b;

    public c_2(String name, Map properties) {
        this.a = name;
        this.b = properties;
    }
}
