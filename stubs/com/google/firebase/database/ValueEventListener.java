// Stand-in for ValueEventListener of the Firebase Realtime Database client (firebase-database, not
// served here).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
