// Stands in for Play services' tasks OnCompleteListener (plain stand-in).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
