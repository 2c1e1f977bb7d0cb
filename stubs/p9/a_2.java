// Stand-in for the analytics SDK's request scheduler (named p9.a_2 in the code), outside code that no registry here serves: v gives the one scheduler, s takes a request; with no analytics service here the scheduler keeps the last request and sends nothing.
package p9;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static da.a_2 lastRequest;

    private a_2() {
    }

    public static a_2 v() {
        return INSTANCE;
    }

    public static void s(da.a_2 request) {
        lastRequest = request;
    }
}
