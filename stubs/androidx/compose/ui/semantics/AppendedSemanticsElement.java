// Stand-in for androidx.compose.ui.semantics.AppendedSemanticsElement, outside code that no registry here serves: the modifier element that appends semantics properties to a node, merging its descendants' when asked.
package androidx.compose.ui.semantics;

public final class AppendedSemanticsElement implements P.m_2 {
    public final Object properties;
    public final boolean mergeDescendants;

    public AppendedSemanticsElement(Object properties, boolean mergeDescendants) {
        this.properties = properties;
        this.mergeDescendants = mergeDescendants;
    }
}
