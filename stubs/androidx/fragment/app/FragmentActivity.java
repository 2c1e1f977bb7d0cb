// Stand-in for androidx.fragment.app.FragmentActivity, outside code that no registry here serves: an activity whose fragments follow its lifecycle.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.loader.app.LoaderManager;

/**
 * Moves its fragments through the activity lifecycle; unlike the library class, this stub never
 * saves fragments, and onCreate restores none from savedInstanceState.
 */
public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragments = new FragmentManager();
    private LoaderManager loaderManager;

    public FragmentActivity() {
        fragments.attachHost(this, null);
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public LoaderManager getSupportLoaderManager() {
        if (loaderManager == null) {
            loaderManager = new LoaderManager();
        }
        return loaderManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.moveTo(t_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.execPendingActions(true);
        fragments.moveTo(t_2.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.execPendingActions(true);
        fragments.moveTo(t_2.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.moveTo(t_2.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.moveTo(t_2.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.moveTo(t_2.INITIALIZING);
        if (loaderManager != null) {
            loaderManager.destroy();
        }
    }
}
