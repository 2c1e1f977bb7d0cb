/*
 * Like DimenRes, it adds nothing to DimenResourceIds, so either name reaches the same fields.
 */
package res;

import app.resources.DimenResourceIds;

public abstract class Dimens extends DimenResourceIds {
}
