// Stand-in for the Kotlin reflection library's small list (named smartlists.CompactList in the code), outside code that no registry here serves: a list that keeps its elements in order.
package smartlists;

import java.util.ArrayList;

public final class CompactList extends ArrayList<Object> {
}
