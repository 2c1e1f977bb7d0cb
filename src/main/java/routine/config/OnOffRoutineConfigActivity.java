/*
 * Base screen for on/off routine settings. Subclasses set titleRes, and setupViews builds a
 * bottom-aligned dialog layout with on and off radio buttons. It preselects a button from the
 * intent and wires OK and Cancel to OnOffConfigClickListener.
 */
package routine.config;

import app.res.IdRes;
import app.res.LayoutRes;

import android.widget.RadioButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public abstract class OnOffRoutineConfigActivity extends RoutineConfigActivity {

  public RadioButton onButton;

  public RadioButton offButton;

  public int titleRes;

  @Override
  public final void setupViews() {
    setContentView(LayoutRes.activity_routine_config_onoff);
    // 80 is Gravity.BOTTOM, so the window sits at the bottom of the screen.
    getWindow().setGravity(80);
    setTitle(this.titleRes);
    this.onButton = (RadioButton) findViewById(IdRes.btn_on);
    this.offButton = (RadioButton) findViewById(IdRes.btn_off);
    TextView okButton = (TextView) findViewById(IdRes.btn_ok);
    TextView cancelButton = (TextView) findViewById(IdRes.btn_cancel);
    // "true" checks onButton and "false" checks offButton. A missing extra or any other value
    // leaves both unchecked.
    String intParams = getIntent().getStringExtra("intent_params");
    if (intParams != null) {
      if (Intrinsics.areEqual(intParams, "true")) {
        Intrinsics.checkNotNull(this.onButton);
        this.onButton.setChecked(true);
      } else if (Intrinsics.areEqual(intParams, "false")) {
        Intrinsics.checkNotNull(this.offButton);
        this.offButton.setChecked(true);
      }
    }
    // Action 0 submits the choice and action 1 closes the screen, matching the two branches of the
    // listener.
    okButton.setOnClickListener(new OnOffConfigClickListener(this, 0));
    cancelButton.setOnClickListener(new OnOffConfigClickListener(this, 1));
  }
}
