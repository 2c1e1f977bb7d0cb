package options;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.softwareupdate.AutoUpdateBudsUniteActivity;

/**
 * A row of the auto update screen: type 0 selects the row's option code.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int option;
    public final int type;
    public final AutoUpdateBudsUniteActivity activity;

    public OptionClickListener(int option, int type, AutoUpdateBudsUniteActivity activity) {
        this.option = option;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            activity.selectOption(option);
        }
    }
}
