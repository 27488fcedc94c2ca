// Stand-in for a Firebase DatabaseReference: a path in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path + "/" + child);
    }

    /**
     * Returns void here; Firebase's setValue returns a Task.
     */
    public void setValue(Object value) {
        try {
            database.set(path, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }
}
