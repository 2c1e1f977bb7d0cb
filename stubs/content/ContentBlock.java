// Stand-in for a widget library's composable content (named content.ContentBlock in the code), outside code that no registry here serves: the block a content host shows.
package content;

public interface ContentBlock {

    void invoke();
}
