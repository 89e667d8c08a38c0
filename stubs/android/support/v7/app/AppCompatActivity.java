// Stands in for the support library's android.support.v7.app.AppCompatActivity: an Activity whose
// support action bar is the framework one (the activity's theme must have no window action bar).
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** Renamed twin of setSupportActionBar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return f();
    }

    /** Renamed twin of getSupportActionBar; null when the activity has no action bar. */
    public a_2 f() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }
}
