/*
 * Static int fields holding the three animation ids from R.anim, under the same names.
 */
package res;

import com.samsung.accessory.hearablemgr.R;

public abstract class AnimRes {
    public static int activity_fade_in = R.anim.activity_fade_in;
    public static int activity_fade_out = R.anim.activity_fade_out;
    public static int activity_fake_fade_out = R.anim.activity_fake_fade_out;
}
