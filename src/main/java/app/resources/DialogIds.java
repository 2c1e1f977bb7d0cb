/*
 * Alias of IdRes under another name, adding no members.
 */
package app.resources;

import app.res.IdRes;

public abstract class DialogIds extends IdRes {
}
