// Stand-in for the AppCompat action bar: hands on to the framework ActionBar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean show) {
        actionBar.setDisplayHomeAsUpEnabled(show);
    }
}
