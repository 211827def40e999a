// Stand-in for DatabaseReference of the Firebase Realtime Database client (firebase-database, not
// served here): a path into the process's one in-memory tree (see FirebaseDatabase). Writes apply at
// once; every callback comes later on the main thread.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference child(String path) {
        List<String> childPath = new ArrayList<>(this.path);
        childPath.addAll(FirebaseDatabase.split(path));
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        return child(database.newKey());
    }

    // Each key is a path below this reference, and its value replaces the node there.
    public void updateChildren(Map<String, Object> update, final CompletionListener listener) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(child(entry.getKey()).path, entry.getValue());
        }
        database.write(values);
        if (listener != null) {
            FirebaseDatabase.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(null, DatabaseReference.this);
                }
            });
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = database.snapshot(path);
        FirebaseDatabase.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    // Hears the node as it stands now and again after each write at, above or below it.
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addWatch(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeWatch(path, listener);
    }

    public void runTransaction(final Transaction.Handler handler) {
        FirebaseDatabase.post(new Runnable() {
            @Override
            public void run() {
                Transaction.Result result;
                synchronized (database) {
                    result = handler.doTransaction(new MutableData(database.snapshot(path).getValue()));
                    if (result.success) {
                        database.write(Collections.singletonMap(path, result.value));
                    }
                }
                handler.onComplete(null, result.success, database.snapshot(path));
            }
        });
    }
}
