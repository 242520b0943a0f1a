// Stand-in for Google Play services' Tasks: completed tasks.
package t2;

public class j_2 {
    public static g_2 c(Exception exception) {
        return new g_2(null, exception);
    }

    public static g_2 d(Object result) {
        return new g_2(result, null);
    }
}
