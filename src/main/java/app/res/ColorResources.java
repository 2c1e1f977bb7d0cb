/*
 * Alias of ColorRes under another name, adding no members.
 */
package app.res;

public abstract class ColorResources extends ColorRes {
}
