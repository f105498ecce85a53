/* Stand-in for Play services' OnCompleteListener (com.google.android.gms.tasks), which no registry here serves: called with the completed Task. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
