package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Properties-map helpers of field descriptors. */
public final class f_2 {
    private f_2() {
    }

    /** A new map holding one entry. */
    public static HashMap g(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** An unmodifiable copy. */
    public static Map h(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
