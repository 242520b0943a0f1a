// Stand-in for the AppCompat activity base: the framework Activity does its work.
package c;

import android.app.Activity;
import android.app.ActionBar;
import android.widget.Toolbar;

public class i_2 extends Activity {
    /** Sets the toolbar as this screen's action bar. */
    public void p(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when the screen has none. */
    public a_2 n() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }
}
