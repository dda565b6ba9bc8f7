package app.collections;

import java.util.Collections;
import java.util.Map;

/** Small map builders for event tags. */
public final class MapUtils {

    private MapUtils() {
    }

    /** A map holding only [key] -> [value]. */
    public static <K, V> Map<K, V> mapOf(K key, V value) {
        return Collections.singletonMap(key, value);
    }
}
