// Stand-in for a Firebase DatabaseReference under its short name: a path in the in-memory tree of f.
package com.google.firebase.database;

public class d {

    private final f database;
    private final String path;

    d(f database, String path) {
        this.database = database;
        this.path = path;
    }

    public d a(String child) {
        return new d(database, path + "/" + child);
    }

    /** setValue */
    public void a(Object value) {
        try {
            database.set(path, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** addValueEventListener */
    public void a(m listener) {
        database.listen(path, listener);
    }

    public void removeEventListener(m listener) {
        database.listeners.remove(listener);
    }
}
