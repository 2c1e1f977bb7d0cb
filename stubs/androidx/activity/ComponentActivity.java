// Stand-in for androidx.activity.ComponentActivity, outside code that no registry here serves: an activity with a lifecycle that observers can follow, view models kept until it finishes, and result launchers that start activities for a result and hand it to a callback.
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.b_2;
import androidx.activity.result.c_2;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.F_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import java.util.HashMap;

/**
 * Keeps result launchers and view models in this activity instance and drives its lifecycle
 * registry from the platform's pre- and post-activity callbacks, with the differences from
 * androidx noted below.
 */
public class ComponentActivity extends k_2 implements LifecycleOwner, v_2 {
    public final u_2 lifecycleRegistry = new u_2(this);
    public final HashMap<String, ViewModel> viewModels = new HashMap<>();
    private final SparseArray<Registration> registrations = new SparseArray<>();
    private int nextRequestCode = 0x10000;

    private static final class Registration {
        final ActivityResultContract contract;
        final b_2 callback;

        Registration(ActivityResultContract contract, b_2 callback) {
            this.contract = contract;
            this.callback = callback;
        }
    }

    public ComponentActivity() {
        registerActivityLifecycleCallbacks(new LifecycleDispatcher());
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        F_2.attach(getApplication());
        super.onCreate(savedInstanceState);
    }

    public final <I, O> c_2<I> registerForActivityResult(ActivityResultContract<I, O> contract, b_2 callback) {
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is "
                    + lifecycleRegistry.getCurrentState() + ". LifecycleOwners must call register before they are STARTED.");
        }
        // Request codes count up from 0x10000 here, whereas the androidx registry picks them at
        // random and saves them with the instance state; this stub saves nothing, so registrations
        // do not survive the activity being recreated.
        int requestCode = nextRequestCode++;
        registrations.put(requestCode, new Registration(contract, callback));
        return new c_2<>(this, requestCode, contract);
    }

    public final <I, O> c_2<I> D(ActivityResultContract<I, O> contract, b_2 callback) {
        return registerForActivityResult(contract, callback);
    }

    public final <I> void launchForResult(int requestCode, ActivityResultContract<I, ?> contract, I input) {
        if (registrations.get(requestCode) == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher");
        }
        startActivityForResult(contract.createIntent(this, input), requestCode);
    }

    public final void unregister(int requestCode) {
        registrations.remove(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration registration = registrations.get(requestCode);
        if (registration == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // The callback runs at once, whatever the lifecycle state; androidx holds a result for a
        // lifecycle-registered callback until its owner is started.
        registration.callback.m(registration.contract.parseResult(resultCode, data));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    public static void t(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    private final class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityPostCreated(Activity activity, Bundle bundle) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            if (!isChangingConfigurations()) {
                for (ViewModel model : viewModels.values()) {
                    model.clear();
                }
                viewModels.clear();
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
