/*
 * Exposes the inherited drawable resource ids under this package and declares nothing itself.
 */
package device;

import res.DrawableRes;

public abstract class DrawableIds extends DrawableRes {
}
