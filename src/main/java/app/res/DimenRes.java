/*
 * Alias of DimenResourceIds under another name, adding no members.
 */
package app.res;

import app.resources.DimenResourceIds;

public abstract class DimenRes extends DimenResourceIds {
}
