// Stand-in for Compose runtime's ObserverHandle (named callbacks.Disposable in the code), outside code that no registry here serves: removes the observer it was returned for.
package callbacks;

public interface Disposable {
    void dispose();
}
