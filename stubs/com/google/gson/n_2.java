// Stand-in for com.google.gson.n_2, outside code that no registry here serves: the JSON null value under Gson's shrunk name.
package com.google.gson;

public final class n_2 extends l_2 {
    public static final n_2 t = new n_2();

    private n_2() {
        super(JsonNull.INSTANCE);
    }
}
