// Stand-in for androidx.fragment.app.Fragment under its obfuscated name, outside code that no registry here serves: a part of a screen with its own view and lifecycle, moved through its states by the FragmentManager that holds it.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.u_2;
import androidx.savedstate.SavedStateRegistryController;

import java.util.UUID;

public class t_2 implements LifecycleOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    // Unique id the manager finds this fragment by.
    public String t = UUID.randomUUID().toString();
    // Saved state handed to onCreate; its "registryState" bundle restores l0.
    public Bundle u;
    // Saved state of the child fragments, handed to i0 once.
    public Bundle w;
    public View Z;
    public S_2 i0 = new S_2();
    public final SavedStateRegistryController l0 = new SavedStateRegistryController();
    // Animation running on the view while the fragment leaves.
    public Animation n0;
    public AnimationInfo mAnimationInfo;

    int state = INITIALIZING;
    // The highest state the manager may move it to (a pager's hidden page stays STARTED).
    int maxState = RESUMED;
    J_2 manager;
    FragmentActivity host;
    int containerId;
    String tag;
    boolean added;
    boolean hidden;
    boolean hasOptionsMenu;
    ViewGroup container;
    private final u_2 lifecycle = new u_2(this);

    public static final class AnimationInfo {
    }

    public final AnimationInfo ensureAnimationInfo() {
        if (mAnimationInfo == null) {
            mAnimationInfo = new AnimationInfo();
        }
        return mAnimationInfo;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final <A extends FragmentActivity> A e() {
        return (A) host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final Resources l() {
        return getResources();
    }

    public final Context g() {
        return getContext();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String m(int resId) {
        return getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public View getView() {
        return Z;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        // Only records the flag; the library also invalidates the host's options menu when the
        // fragment is added and not hidden.
        hasOptionsMenu = hasMenu;
    }

    public void startActivity(Intent intent) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.startActivity(intent);
    }

    public final void S(Intent intent) {
        startActivity(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final void w(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    // onCreate, onResume and onPause under the names some subclasses override.
    public void y(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void F() {
        onResume();
    }

    public void G() {
        onPause();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Always null, since this stub has no constructor taking a layout id; the library inflates
        // such a layout when one is given.
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    /**
     * Hooks are called directly: an override that skips its super call throws no
     * SuperNotCalledException, unlike the library, and no attach or detach hook is ever called.
     */
    final void moveTo(int target) {
        target = Math.min(target, maxState);
        while (state < target) {
            switch (state) {
                case INITIALIZING:
                    i0.attachHost(host, this);
                    y(u);
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    i0.moveTo(CREATED);
                    state = CREATED;
                    break;
                case CREATED:
                    if (containerId != 0 && container == null) {
                        container = manager.findContainer(containerId);
                        if (container == null) {
                            // A container id that names no view leaves the fragment at CREATED
                            // with no view and no error; the library throws
                            // IllegalArgumentException instead.
                            return;
                        }
                    }
                    // Uses LayoutInflater.from(host) rather than onGetLayoutInflater, which the
                    // library calls and subclasses can override.
                    View view = onCreateView(LayoutInflater.from(host), container, u);
                    Z = view;
                    if (view != null) {
                        if (container != null) {
                            ViewGroup parent = (ViewGroup) view.getParent();
                            if (parent != null) {
                                parent.removeView(view);
                            }
                            container.addView(view);
                        }
                        if (hidden) {
                            view.setVisibility(View.GONE);
                        }
                        onViewCreated(view, u);
                    }
                    i0.moveTo(VIEW_CREATED);
                    state = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    onStart();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    i0.moveTo(STARTED);
                    state = STARTED;
                    break;
                default:
                    F();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    i0.moveTo(RESUMED);
                    state = RESUMED;
                    break;
            }
        }
        while (state > target) {
            switch (state) {
                case RESUMED:
                    i0.moveTo(STARTED);
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    G();
                    state = STARTED;
                    break;
                case STARTED:
                    i0.moveTo(VIEW_CREATED);
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    onStop();
                    state = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    i0.moveTo(CREATED);
                    onDestroyView();
                    if (Z != null && Z.getParent() instanceof ViewGroup) {
                        ((ViewGroup) Z.getParent()).removeView(Z);
                    }
                    Z = null;
                    container = null;
                    state = CREATED;
                    break;
                default:
                    i0.moveTo(INITIALIZING);
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroy();
                    state = INITIALIZING;
                    host = null;
                    break;
            }
        }
    }
}
