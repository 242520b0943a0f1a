// Stand-in for the AppCompat action bar: hands on to the framework ActionBar.
package c;

import android.app.ActionBar;

public class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the Up arrow. */
    public void n(boolean show) {
        actionBar.setDisplayHomeAsUpEnabled(show);
    }
}
