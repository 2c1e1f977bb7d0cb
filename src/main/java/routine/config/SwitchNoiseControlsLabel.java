/*
 * Holds the switch_noise_controls string, read from Application.instance's resources once when the
 * class first loads.
 */
package routine.config;

import app.res.StringRes;

import com.samsung.accessory.hearablemgr.Application;

import org.jetbrains.annotations.NotNull;

public abstract class SwitchNoiseControlsLabel {

  @NotNull
  public static final String switchNoiseControls = Application.instance.getResources().getString(StringRes.switch_noise_controls);

}
