/*
 * Adds nothing to LayoutRes; its fields are the ones LayoutRes declares or inherits.
 */
package res;

import app.res.LayoutRes;

public abstract class Layouts extends LayoutRes {
}
