// Stand-in for com.google.gson.l_2, outside code that no registry here serves: a parsed JSON value under Gson's shrunk name, holding the real Gson element.
package com.google.gson;

public class l_2 {
    public final JsonElement element;

    public l_2(JsonElement element) {
        this.element = element;
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
