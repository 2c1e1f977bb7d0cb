// Stands in for outside code: a widget callback (named index.IndexActionHandler in the code) that is posted an index to act on.
package index;

public interface IndexActionHandler {
    void handleIndex(int index);
}
