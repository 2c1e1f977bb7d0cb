/*
 * Alias of StyleableIds under another name, adding no members.
 */
package app.resources2;

import app.res.StyleableIds;

public abstract class StyleRes extends StyleableIds {
}
