// Stand-in for the AdMob ad request and its builder: no ad server is here, so nothing is kept.
package f1;

public class c_2 {
    public c_2(a_2 builder) {
    }

    public static class a_2 {
        /** Adds a test device. */
        public void b(String device) {
        }

        /** Adds a keyword. */
        public void a(String keyword) {
        }
    }
}
