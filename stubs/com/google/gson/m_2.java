// Stand-in for com.google.gson.m_2, outside code that no registry here serves: Gson's I/O error under its shrunk name, a JsonParseException of the real Gson.
package com.google.gson;

public class m_2 extends JsonParseException {

    public m_2(int kind, Throwable cause) {
        super(cause);
    }
}
