/*
 * Bridges the date and time pickers of the health verification screen. Once a date is chosen, it
 * opens a 12-hour TimePickerDialog preset to the stored hour and minute. It then hands the chosen
 * year, zero-based month and day, together with the index and type, on to HealthTimeSetListener.
 */
package app.galdafen.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.samsung.accessory.hearablemgr.module.galdafen.VerificationHealthActivity;

public final class HealthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final int hour;
    public final int minute;
    public final VerificationHealthActivity activity;
    public final byte type;

    public HealthDateSetListener(VerificationHealthActivity verificationHealthActivity, int i, byte b, int i2, int i3) {
        this.activity = verificationHealthActivity;
        this.index = i;
        this.type = b;
        this.hour = i2;
        this.minute = i3;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        VerificationHealthActivity verificationHealthActivity = this.activity;
        // HealthTimeSetListener's constructor takes its arguments in a different order from this
        // one: the date parts come first, then the index, then the type.
        new TimePickerDialog(verificationHealthActivity, new HealthTimeSetListener(verificationHealthActivity, i, i2, i3, this.index, this.type), this.hour, this.minute, false).show();
    }
}
