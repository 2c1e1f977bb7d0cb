/*
 * An empty subclass of IdRes, like res.Ids, offering only inherited fields.
 */
package resources;

import app.res.IdRes;

public abstract class ViewIds extends IdRes {
}
