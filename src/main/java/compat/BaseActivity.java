package compat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.u_2;

/**
 * The app's base activity. Its screens name it in several ways, so the names form one chain:
 * compat.BaseActivity, base.ActivityRef, base.BaseActivity2, base.BaseActivity. Screens extend
 * base.BaseActivity, the last, so that a screen is accepted under each of the names.
 *
 * The toolbar's up button ends in onSupportNavigateUp(), which finishes the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // The lifecycle registry under the name some screens use.
    public final u_2 w = lifecycleRegistry;

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
