// Stand-in for Firebase's ValueEventListener under its short name.
package com.google.firebase.database;

public interface m {

    /** onDataChange */
    void a(a dataSnapshot);

    /** onCancelled */
    void a(b databaseError);
}
