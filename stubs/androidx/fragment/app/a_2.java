// Stand-in for androidx.fragment.app's BackStackRecord (obfuscated name), outside code that no registry here serves: a transaction of fragment operations that its manager runs after commit.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class a_2 {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_HIDE = 4;
    static final int OP_SHOW = 5;
    static final int OP_SET_MAX_LIFECYCLE = 10;

    private final J_2 manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();
    private boolean committed;

    public a_2(J_2 manager) {
        this.manager = manager;
    }

    // Adds an operation: opcmd is OP_ADD, OP_REPLACE, OP_REMOVE, OP_HIDE or OP_SHOW.
    public final void g(int containerViewId, t_2 fragment, String tag, int opcmd) {
        if (tag != null) {
            if (fragment.tag != null && !tag.equals(fragment.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.tag + " now " + tag);
            }
            fragment.tag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.containerId != 0 && fragment.containerId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was " + fragment.containerId + " now " + containerViewId);
            }
            fragment.containerId = containerViewId;
        }
        ops.add(new Object[] {opcmd, fragment});
    }

    // Caps the fragment's state: up to STARTED or RESUMED, in the order the lifecycle's states have.
    public final void setMaxLifecycle(t_2 fragment, Lifecycle.State state) {
        // Stores the ordinal unchecked (STARTED 3, RESUMED 4, as in t_2); the library refuses
        // states below CREATED.
        ops.add(new Object[] {OP_SET_MAX_LIFECYCLE, fragment, state.ordinal()});
    }

    public final int d() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this);
        // Always -1 with no back stack; the library returns an index after addToBackStack.
        return -1;
    }

    void run(J_2 target) {
        for (Object[] op : ops) {
            int cmd = (Integer) op[0];
            t_2 fragment = (t_2) op[1];
            switch (cmd) {
                case OP_ADD:
                    target.addFragment(fragment);
                    break;
                // A zero container id is not refused, so this removes every other fragment with id
                // 0; the library's replace throws for it.
                case OP_REPLACE:
                    for (t_2 old : target.getFragments()) {
                        if (old != fragment && old.containerId == fragment.containerId) {
                            target.removeFragment(old);
                        }
                    }
                    if (!target.c.added.contains(fragment)) {
                        target.addFragment(fragment);
                    }
                    break;
                case OP_REMOVE:
                    target.removeFragment(fragment);
                    break;
                case OP_HIDE:
                    target.showFragment(fragment, false);
                    break;
                case OP_SHOW:
                    target.showFragment(fragment, true);
                    break;
                case OP_SET_MAX_LIFECYCLE:
                    fragment.maxState = (Integer) op[2];
                    if (fragment.added) {
                        fragment.moveTo(target.state);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unknown cmd: " + cmd);
            }
        }
    }
}
