// Stand-in for Glide's GroupedLinkedMap.LinkedEntry (named pool.GroupEntry in the code), outside code that no registry here serves: a node of a circular list holding the values kept under one key; a new entry links to itself.
package pool;

import java.util.ArrayList;

public final class GroupEntry {
    public final Object key;
    public ArrayList values;
    public GroupEntry next;
    public GroupEntry prev;

    public GroupEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
