// Stand-in for Compose's composer of a widget (named uicompose.GroupComposer in the code), outside code that no registry here serves: opens and closes restart groups and keeps the views emitted into it.
package uicompose;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class GroupComposer {
    public final Context context;
    public final List<View> views = new ArrayList<>();
    private final ArrayList<Integer> groups = new ArrayList<>();

    public GroupComposer(Context context) {
        this.context = context;
    }

    public void startRestartGroup(int key) {
        groups.add(key);
    }

    /** Closes the innermost group; its scope lets the group run again. */
    public RestartScope endRestartGroup() {
        groups.remove(groups.size() - 1);
        return new RestartScope();
    }
}
