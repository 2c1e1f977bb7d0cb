/*
 * Adds nothing to IdRes, so every id read through it is inherited from IdRes.
 */
package res;

import app.res.IdRes;

public abstract class Ids extends IdRes {
}
