// Stand-in for androidx.work's Constraints.ContentUriTrigger (named work.ContentTrigger in the code), outside code that no registry here serves: a content uri whose changes start work, optionally also for its descendants.
package work;

import android.net.Uri;

public final class ContentTrigger {
    public final boolean triggerForDescendants;
    public final Uri uri;

    public ContentTrigger(boolean triggerForDescendants, Uri uri) {
        this.triggerForDescendants = triggerForDescendants;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContentTrigger && ((ContentTrigger) other).triggerForDescendants == triggerForDescendants
                && ((ContentTrigger) other).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode() * 31 + (triggerForDescendants ? 1 : 0);
    }
}
