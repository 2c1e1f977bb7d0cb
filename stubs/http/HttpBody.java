// Stand-in for the HTTP client's request body under a renamed package, outside code that no registry here serves: a body that is written once, never duplex.
package http;

public class HttpBody {

    public boolean isDuplex() {
        return false;
    }
}
