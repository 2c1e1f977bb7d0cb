/*
 * Adds nothing to StringRes, so any field read through Strings belongs to StringRes.
 */
package res;

import app.res.StringRes;

public abstract class Strings extends StringRes {
}
