// Stand-in for FirebaseDatabase: a JSON tree in memory, read from the file named by the
// system property "database". Listeners get their snapshot, or the failed read, on the main thread, when
// added and after each write at, above or below their path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private JSONObject root = new JSONObject();
    private Exception failure;
    final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

    /**
     * A failed file read is kept, so every later delivery goes to onCancelled, even after writes.
     */
    private FirebaseDatabase() {
        try {
            root = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("database"))), StandardCharsets.UTF_8));
        } catch (Exception e) {
            failure = e;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    void listen(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        deliver(path, listener);
    }

    void set(String path, Object value) throws org.json.JSONException {
        String[] keys = path.split("/");
        JSONObject node = root;
        for (int k = 0; k < keys.length - 1; k++) {
            if (node.optJSONObject(keys[k]) == null) node.put(keys[k], new JSONObject());
            node = node.getJSONObject(keys[k]);
        }
        if (value instanceof ServerValue) value = node.optLong(keys[keys.length - 1]) + ((ServerValue) value).delta;
        node.put(keys[keys.length - 1], value);
        for (Map.Entry<ValueEventListener, String> listener : listeners.entrySet()) {
            String at = listener.getValue() + "/";
            // Notifies on every write that touches the path, even if the value is unchanged;
            // Firebase raises value events only when data changes.
            if (at.startsWith(path + "/") || (path + "/").startsWith(at)) deliver(listener.getValue(), listener.getKey());
        }
    }

    private void deliver(String path, ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                listener.onCancelled(new DatabaseError(failure));
                return;
            }
            DataSnapshot snapshot = new DataSnapshot(root);
            for (String key : path.split("/")) snapshot = snapshot.child(key);
            listener.onDataChange(snapshot);
        });
    }
}
