/*
 * One eagerly created instance wraps a HashMap. Putting a key again replaces its value, and an
 * absent key gives null, so callers cast and null-check what they get back.
 */
package com.common.bleutils;

import java.util.HashMap;
import java.util.Map;

/** Values kept in memory for the life of the process. */
public class ValueStoreUtil {
    private static final ValueStoreUtil instance = new ValueStoreUtil();
    private final Map<String, Object> memory = new HashMap<>();

    public static ValueStoreUtil getInstance() {
        return instance;
    }

    public void putValueInMemory(String key, Object value) {
        memory.put(key, value);
    }

    public Object getValueInMemory(String key) {
        return memory.get(key);
    }
}
