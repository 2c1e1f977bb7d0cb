// Stand-in for androidx.fragment.app's FragmentManager internals (obfuscated name), outside code that no registry here serves: holds the added fragments, runs committed transactions and moves every fragment to the state of its host.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public abstract class J_2 {
    // Requests that fragments started for a result, oldest first.
    public final ArrayDeque<F_2> F = new ArrayDeque<>();
    public final FragmentStore c = new FragmentStore();
    // Listeners told when the back stack changes; this manager keeps no back stack, so none is called.
    public final ArrayList<Runnable> n = new ArrayList<>();

    FragmentActivity host;
    t_2 parent;
    int state = t_2.INITIALIZING;
    private final ArrayList<a_2> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable execPending = () -> execPendingActions(true);
    private boolean executing;

    void attachHost(FragmentActivity host, t_2 parent) {
        this.host = host;
        this.parent = parent;
    }

    ViewGroup findContainer(int id) {
        View found = null;
        if (parent != null) {
            if (parent.Z != null) {
                found = parent.Z.findViewById(id);
            }
        } else if (host != null) {
            found = host.findViewById(id);
        }
        return found instanceof ViewGroup ? (ViewGroup) found : null;
    }

    public List<t_2> getFragments() {
        return c.list();
    }

    void enqueue(a_2 transaction) {
        pending.add(transaction);
        handler.removeCallbacks(execPending);
        handler.post(execPending);
    }

    public boolean execPendingActions(boolean allowStateLoss) {
        if (executing) {
            return false;
        }
        handler.removeCallbacks(execPending);
        boolean did = false;
        executing = true;
        try {
            while (!pending.isEmpty()) {
                a_2 transaction = pending.remove(0);
                transaction.run(this);
                did = true;
            }
        } finally {
            executing = false;
        }
        return did;
    }

    void addFragment(t_2 fragment) {
        if (c.added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        fragment.manager = this;
        fragment.host = host;
        fragment.added = true;
        c.added.add(fragment);
        fragment.moveTo(state);
    }

    void removeFragment(t_2 fragment) {
        if (!c.added.remove(fragment)) {
            return;
        }
        fragment.added = false;
        fragment.moveTo(t_2.INITIALIZING);
        fragment.manager = null;
        fragment.containerId = 0;
    }

    void showFragment(t_2 fragment, boolean show) {
        fragment.hidden = !show;
        if (fragment.Z != null) {
            fragment.Z.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void moveTo(int newState) {
        state = newState;
        for (t_2 fragment : c.list()) {
            fragment.host = host;
            fragment.moveTo(newState);
        }
    }

    // Whether a fragment here takes part in the options menu, so a menu item goes to it first.
    public boolean p() {
        for (t_2 fragment : c.list()) {
            if (fragment.hasOptionsMenu && !fragment.hidden && fragment.state >= t_2.STARTED) {
                return true;
            }
        }
        return false;
    }
}
