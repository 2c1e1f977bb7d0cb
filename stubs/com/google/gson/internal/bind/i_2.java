// Stand-in for com.google.gson.internal.bind.i_2, outside code that no registry here serves: Gson's JSON element reader under its shrunk name, parsing through the real Gson.
package com.google.gson.internal.bind;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.l_2;
import com.google.gson.n_2;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class i_2 {

    /** The reader of JSON elements. */
    public static final i_2 z = new i_2();

    /** Reads one JSON value from a Gson JsonReader or a character reader. */
    public l_2 b(Object in) throws IOException {
        JsonElement element;
        if (in instanceof JsonReader) {
            element = JsonParser.parseReader((JsonReader) in);
        } else if (in instanceof Reader) {
            element = JsonParser.parseReader((Reader) in);
        } else {
            throw new IllegalArgumentException("not a JSON reader: " + (in == null ? null : in.getClass().getName()));
        }
        return element instanceof JsonNull ? n_2.t : new l_2(element);
    }
}
