/*
 * Holds the zero constant NONE; loading the class also constructs a Dispatcher with argument 3 and
 * keeps no reference to it.
 */
package app.constants;

import app.broadcast.Dispatcher;

public abstract class Defaults {
    public static final int NONE = 0;

    static {
        new Dispatcher(3);
    }
}
