// Stand-in for Google's datatransport Priority (named encoding.Priority here), outside code that no registry here serves: how soon a transport's events should go out.
package encoding;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
