// Stand-in for the AdMob ad listener.
package f1;

public abstract class a_2 {
    /** Called when an ad fails to load. */
    public void b(int errorCode) {
    }
}
