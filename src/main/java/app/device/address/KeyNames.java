/*
 * Holds two key column names, "keyField" then "keyValue".
 */
package app.device.address;

public final class KeyNames {

    public static final String[] keyNames;

    static {
        keyNames = new String[]{"keyField", "keyValue"};
    }
}
