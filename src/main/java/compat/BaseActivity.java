package compat;

import androidx.activity.result.b_2;
import androidx.activity.result.c_2;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.u_2;

/**
 * The app's base activity. Its screens name it in several ways, so the names form one chain:
 * compat.BaseActivity, base.ActivityRef, base.BaseActivity2, base.BaseActivity, and a screen of
 * any of them is accepted where another is expected.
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

    public void setupToolbar(Toolbar toolbar) {
        setToolbar(toolbar);
    }

    public ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }

    public final <I, O> c_2<I> registerResultLauncher(ActivityResultContract<I, O> contract, b_2 callback) {
        return registerForActivityResult(contract, callback);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
