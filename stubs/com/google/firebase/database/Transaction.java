// Stand-in for Transaction of the Firebase Realtime Database client (firebase-database, not served here):
// a handler's verdict on a node, applied by DatabaseReference.runTransaction.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        final boolean success;
        final Object value;

        private Result(boolean success, Object value) {
            this.success = success;
            this.value = value;
        }
    }

    public static Result success(MutableData data) {
        return new Result(true, data.getValue());
    }

    public static Result abort() {
        return new Result(false, null);
    }
}
