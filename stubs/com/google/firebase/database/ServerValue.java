// Stand-in for ServerValue of the Firebase Realtime Database client (firebase-database, not served
// here): TIMESTAMP is a placeholder map that the in-memory store writes as its clock's epoch millis.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
