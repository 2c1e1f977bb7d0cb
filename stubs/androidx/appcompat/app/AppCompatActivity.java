// Stand-in for androidx.appcompat.app.AppCompatActivity, outside code that no registry here serves: a FragmentActivity whose Toolbar becomes the framework action bar; the up button ends in onSupportNavigateUp.
package androidx.appcompat.app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = null;
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (supportActionBar == null) {
            supportActionBar = new ActionBar(bar);
        }
        return supportActionBar;
    }

    // Non-null, so Kotlin callers use the view without a null check.
    @Override
    @NonNull
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    // The maker's framework call; off that framework the plain transition does the same.
    public void semOverridePendingTransition(int enterAnim, int exitAnim) {
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }
}
