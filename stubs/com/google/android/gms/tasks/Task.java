// Stand-in for Google Play services' Task, already complete with a result or an exception.
package com.google.android.gms.tasks;

public class Task {
    public final Object result;
    public final Exception exception;

    Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The result, or the exception thrown as the given class, or wrapped when it is of another. */
    public <X extends Throwable> Object getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }
}
