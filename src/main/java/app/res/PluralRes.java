/*
 * Alias of PluralsRes under another name, adding no members.
 */
package app.res;

import res.PluralsRes;

public abstract class PluralRes extends PluralsRes {
}
