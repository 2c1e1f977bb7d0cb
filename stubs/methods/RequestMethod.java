// Stands in for outside code: the analytics SDK's HTTP method names (named methods.RequestMethod in the code).
package methods;

public final class RequestMethod {
    public static final int GET = 0;
    public static final int POST = 1;

    private RequestMethod() {
    }

    public static String nameOf(int method) {
        return method == POST ? "POST" : "GET";
    }
}
