// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database):
// a copy of one node of the in-memory tree taken at read time.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return new DataSnapshot(node);
    }

    public boolean exists() {
        return value != null;
    }

    /**
     * Only casts the stored value, so asking for a bean class or another number type throws
     * ClassCastException, where Firebase maps the data into the class.
     */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }
}
