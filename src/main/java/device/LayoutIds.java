/*
 * Exposes the inherited layout resource ids under this package and declares nothing itself.
 */
package device;

import app.res.LayoutRes;

public abstract class LayoutIds extends LayoutRes {
}
