// Stand-in for com.google.gson.internal.l_2, Gson's object constructor under its shrunk name; F makes a new instance.
package com.google.gson.internal;

public interface l_2 {
    Object F();
}
