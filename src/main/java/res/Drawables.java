/*
 * Adds nothing to DrawableRes, so its fields are DrawableRes's own static ids.
 */
package res;

public abstract class Drawables extends DrawableRes {
}
