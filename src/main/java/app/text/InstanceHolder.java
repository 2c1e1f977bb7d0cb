/*
 * Eagerly creates one shared instance, exposed as INSTANCE; the class holds no state.
 */
package app.text;

public final class InstanceHolder {

    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
