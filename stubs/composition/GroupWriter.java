// Stand-in for the Compose runtime's Composer (named composition.GroupWriter in the code), outside code that no registry here serves: groups are opened and closed in pairs, and read gives the current value of a composition local.
package composition;

public interface GroupWriter {
    void startGroup(int key);

    Object read(Object local);

    void endGroup(boolean changed);
}
