// Stands in for the support library's android.support.v7.app.AppCompatActivity: an Activity whose
// support action bar is the framework one (the activity's theme must have no window action bar).
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** Null when the activity has no action bar. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // Returns a new wrapper on every call, unlike AppCompat, which keeps one.
        return bar == null ? null : new ActionBar(bar);
    }
}
