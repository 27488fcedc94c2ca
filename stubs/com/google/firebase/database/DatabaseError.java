// Stand-in for a Firebase DatabaseError.
package com.google.firebase.database;

/**
 * Has only toException; Firebase's DatabaseError also has getCode and getMessage.
 */
public class DatabaseError {

    private final Exception exception;

    DatabaseError(Exception exception) {
        this.exception = exception;
    }

    public Exception toException() {
        return exception;
    }
}
