/*
 * Alias of AttrRes under another name, adding no members.
 */
package app.resources;

import app.resources2.AttrRes;

public abstract class AttrIds extends AttrRes {
}
