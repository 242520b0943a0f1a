// Stand-in for the AppCompat activity base: the framework Activity does its work.
package androidx.appcompat.app;

import android.app.Activity;
import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    /** Sets the toolbar as this screen's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when the screen has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
