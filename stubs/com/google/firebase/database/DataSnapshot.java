// Stand-in for a Firebase DataSnapshot: a value of the in-memory tree.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String child) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(child) : null);
    }

    /**
     * Objects come back as JSONObject here, not as Firebase's Map.
     */
    public Object getValue() {
        return value;
    }
}
