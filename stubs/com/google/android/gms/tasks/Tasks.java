// Stand-in for Google Play services' Tasks: completed tasks.
package com.google.android.gms.tasks;

public class Tasks {
    public static Task forException(Exception exception) {
        return new Task(null, exception);
    }

    public static Task forResult(Object result) {
        return new Task(result, null);
    }
}
