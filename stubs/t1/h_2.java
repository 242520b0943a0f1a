// Stand-in for Google sign-in's Auth entry point.
package t1;

public class h_2 {
    public static final b2.a_2 a = new b2.a_2();
}
