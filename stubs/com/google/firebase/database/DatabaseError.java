// Stand-in for DatabaseError of the Firebase Realtime Database client (firebase-database, not served
// here). The in-memory store never fails, so nothing here makes one; it is the type callers name.
package com.google.firebase.database;

public class DatabaseError {

    private final int code;
    private final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
