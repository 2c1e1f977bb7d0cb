// Stand-in for Nb.d, outside code that no registry here serves: the values a record reader collects for one entry, with room for the given count at first.
package Nb;

import java.util.ArrayList;

public class d extends ArrayList<Object> {
    public d(int capacity) {
        super(capacity);
    }
}
