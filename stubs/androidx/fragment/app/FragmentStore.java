// Stand-in for androidx.fragment.app's FragmentStore, outside code that no registry here serves: the fragments a manager holds, found by their id.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentStore {
    final ArrayList<t_2> added = new ArrayList<>();

    public t_2 findByWho(String who) {
        for (t_2 fragment : added) {
            if (fragment.t.equals(who)) {
                return fragment;
            }
        }
        return null;
    }

    public t_2 l(String who) {
        return findByWho(who);
    }

    List<t_2> list() {
        return new ArrayList<>(added);
    }
}
