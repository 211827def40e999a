// Stand-in for MutableData of the Firebase Realtime Database client (firebase-database, not served
// here): the node a transaction works on; a value set here is kept in tree form (a bean as its properties).
package com.google.firebase.database;

import java.util.Map;

public class MutableData {

    private Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty();
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = FirebaseDatabase.toTree(value);
    }
}
