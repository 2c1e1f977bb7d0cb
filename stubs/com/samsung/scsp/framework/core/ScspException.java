// Stand-in for com.samsung.scsp.framework.core.ScspException, outside code that no registry here serves: a failure of a cloud request, with its result code.
package com.samsung.scsp.framework.core;

public class ScspException extends Exception {

    /** The server could not be reached. */
    public static final int NETWORK_UNAVAILABLE = 40000001;

    /** A response could not be read or stored. */
    public static final int IO_ERROR = 40000002;

    public final int rcode;

    public ScspException(int rcode, String message) {
        super(message);
        this.rcode = rcode;
    }

    public ScspException(int rcode, String message, Throwable cause) {
        super(message, cause);
        this.rcode = rcode;
    }
}
