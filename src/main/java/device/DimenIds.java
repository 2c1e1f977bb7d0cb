/*
 * Exposes the inherited dimension resource ids under this package and declares nothing itself.
 */
package device;

import app.resources.DimenResourceIds;

public abstract class DimenIds extends DimenResourceIds {
}
