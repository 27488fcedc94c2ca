// Stand-in for Firebase's ServerValue: increment(n), set as a value, adds n to the stored number.
package com.google.firebase.database;

public class ServerValue {

    final long delta;

    private ServerValue(long delta) {
        this.delta = delta;
    }

    public static Object increment(long delta) {
        return new ServerValue(delta);
    }
}
