// Stand-in for com.google.gson.q_2, outside code that no registry here serves: Gson's syntax error under its shrunk name, a JsonParseException of the real Gson.
package com.google.gson;

public class q_2 extends JsonParseException {

    public q_2(int kind, Throwable cause) {
        super(cause);
    }

    public q_2(String message, int kind) {
        super(message);
    }
}
