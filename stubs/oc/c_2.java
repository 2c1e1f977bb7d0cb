// Stand-in for an HTTP library's internal helpers (named oc.c_2 in the code), outside code that no registry here serves: q gives the value of an ASCII hex digit, or -1 for any other char.
package oc;

public final class c_2 {

    private c_2() {
    }

    public static int q(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }
}
