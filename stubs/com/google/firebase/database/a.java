// Stand-in for a Firebase DataSnapshot under its short name: a value of the in-memory tree.
package com.google.firebase.database;

import org.json.JSONObject;

public class a {

    private final Object value;

    a(Object value) {
        this.value = value;
    }

    public a a(String child) {
        return new a(value instanceof JSONObject ? ((JSONObject) value).opt(child) : null);
    }

    /** getValue */
    public Object a() {
        return value;
    }
}
