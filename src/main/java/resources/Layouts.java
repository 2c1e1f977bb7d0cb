/*
 * Same as res.Layouts: an empty subclass of LayoutRes, in another package.
 */
package resources;

import app.res.LayoutRes;

public abstract class Layouts extends LayoutRes {
}
