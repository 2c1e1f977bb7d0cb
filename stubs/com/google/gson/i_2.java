// Stand-in for com.google.gson.i_2, outside code that no registry here serves: Gson under its shrunk name, reading objects through the real Gson.
package com.google.gson;

public class i_2 {
    private final Gson gson = new Gson();

    public <T> T d(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
