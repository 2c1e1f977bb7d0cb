/*
 * Turns a picked date and time into the health screen's start or end timestamp and shows it as
 * text. The index chooses the target, 0 for start and 1 for end. The type picks which pair of
 * TextViews on the activity is looked up and filled.
 */
package app.galdafen.listeners;

import app.res.IdRes;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.samsung.accessory.hearablemgr.module.galdafen.VerificationHealthActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class HealthTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int day;
    public final int index;
    public final int month;
    public final VerificationHealthActivity activity;
    public final byte type;
    public final int year;

    public HealthTimeSetListener(VerificationHealthActivity verificationHealthActivity, int i, int i2, int i3, int i4, byte b) {
        this.activity = verificationHealthActivity;
        this.year = i;
        this.month = i2;
        this.day = i3;
        this.index = i4;
        this.type = b;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        VerificationHealthActivity verificationHealthActivity = this.activity;
        Calendar instance = Calendar.getInstance();
        int i4 = this.year;
        int i5 = this.month;
        int i6 = this.day;
        // The zone is changed after the fields are set but before getTime computes the millis, so
        // the picked wall-clock time is read as GMT. For example, choosing 10:30 stores the millis
        // of 10:30 GMT whatever the device zone is.
        instance.set(i4, i5, i6, i, i2, 0);
        instance.setTimeZone(TimeZone.getTimeZone("GMT"));
        long time = instance.getTime().getTime();
        int i7 = this.index;
        // An index other than 0 or 1 stores no timestamp, and the display code below then writes
        // to endDateText.
        if (i7 == 0) {
            verificationHealthActivity.startTime = time;
        } else if (i7 == 1) {
            verificationHealthActivity.endTime = time;
        }
        Calendar instance2 = Calendar.getInstance();
        // A second calendar in the default zone formats the same wall-clock values, so the text
        // matches what was picked. Its seconds keep the current value, but the pattern does not
        // show them.
        instance2.set(i4, i5, i6, i, i2);
        String format = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(instance2.getTime());
        byte b = this.type;
        // Type 1 targets the heart rate fields, type 9 the stress fields
        if (b != 1) {
            // For a type other than 1 or 9, no view is looked up and whatever view the field held
            // before is reused.
            if (b == 9) {
                if (i7 == 0) {
                    verificationHealthActivity.startDateText = (TextView) verificationHealthActivity.findViewById(IdRes.start_date_stress_text);
                } else if (i7 == 1) {
                    verificationHealthActivity.endDateText = (TextView) verificationHealthActivity.findViewById(IdRes.end_date_stress_text);
                }
            }
        } else if (i7 == 0) {
            verificationHealthActivity.startDateText = (TextView) verificationHealthActivity.findViewById(IdRes.start_date_hr_text);
        } else if (i7 == 1) {
            verificationHealthActivity.endDateText = (TextView) verificationHealthActivity.findViewById(IdRes.end_date_hr_text);
        }
        TextView textView = i7 == 0 ? verificationHealthActivity.startDateText : verificationHealthActivity.endDateText;
        textView.setText(format);
        // 5 is TEXT_ALIGNMENT_VIEW_START and 0 is VISIBLE, so the text is start-aligned and shown.
        textView.setTextAlignment(5);
        textView.setVisibility(0);
        com.bumptech.glide.e_2.s("Zenith_VerificationHealthActivity", "Date picked " + format);
    }
}
