/* Stand-in for Play services' Task (com.google.android.gms.tasks), which no registry here serves: an already completed task; addOnCompleteListener calls the listener at once on the calling thread. */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    private final Exception exception;

    /** A completed task: successful when exception is null. */
    protected Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
