/*
 * Adds nothing to BaseActivity; it is an abstract type for subclasses to extend.
 */
package app.soundeffect;

import base.BaseActivity;

public abstract class SoundEffectBase extends BaseActivity {
}
