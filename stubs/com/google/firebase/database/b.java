// Stand-in for a Firebase DatabaseError under its short name.
package com.google.firebase.database;

public class b {

    private final Exception exception;

    b(Exception exception) {
        this.exception = exception;
    }

    /** toException */
    public Exception b() {
        return exception;
    }
}
