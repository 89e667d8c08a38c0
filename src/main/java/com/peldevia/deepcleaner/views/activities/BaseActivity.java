package com.peldevia.deepcleaner.views.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens. Back and the toolbar's up arrow close the screen only while
 * isBackAllowed says so.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Subclasses return false to keep the screen open. The up arrow goes through onBackPressed, so
     * both obey this.
     */
    public boolean isBackAllowed() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isBackAllowed())
            super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
