/*
 * Runs the repeat hearing-test page, where the user picks standard or adaptive sound. The choice
 * appears as two radio options and is stored in the shared EarBudsInfo autoAdjustSound flag. It is
 * also sent to the earbuds as a DiagnosticsMsgSoundMode message and previewed through the
 * activity's test music. onResume redraws the selection from the stored flag, and tapping the
 * centre button moves the pager to step one.
 */
package com.samsung.accessory.hearablemgr.module.hearingtest;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.VerticalRadio;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.message.DiagnosticsMsgSoundMode;

public class HearingTestFragment extends Fragment {
    final HearingTestActivity activity;

    private VerticalRadio radio1;
    private VerticalRadio radio2;

    public HearingTestFragment(HearingTestActivity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hearing_test_again, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FrameLayout center = view.findViewById(R.id.layout_auto_adjust_test_button_center);
        // The centre button only changes pages; the test steps themselves run in the step
        // fragments.
        center.setOnClickListener(v -> startTest());

        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.depending_on_your_hearing)).append("\n\n")
                .append(getString(R.string.choose_the_ambient_sound));
        TextView contents = view.findViewById(R.id.text_auto_adjust_test_contents);
        contents.setText(builder);

        radio1 = view.findViewById(R.id.radio_auto_adjust_test_option1);
        radio2 = view.findViewById(R.id.radio_auto_adjust_test_option2);

        radio1.setText(R.string.standard_sound);
        radio2.setText(R.string.adaptive);
        // Without AUTO_ADJUST_SOUND no listeners are attached, so the radios still show the stored
        // choice but taps change nothing.
        if (FeatureManager.has(Feature.AUTO_ADJUST_SOUND)) {
            // The UI and preview are updated before the flag is cleared and the message sent. The
            // message carries the unchanged hearingTestValue with adaptive set to false.
            radio1.setOnClickListener(v -> {
                setStandard();
                EarBudsInfo info = Application.getCoreService().getEarBudsInfo();
                info.autoAdjustSound = false;
                Application.getCoreService().sendSppMessage(new DiagnosticsMsgSoundMode(info.hearingTestValue, false));
            });
            // Mirrors the standard listener but sets the flag and the message's adaptive argument
            // to true.
            radio2.setOnClickListener(v -> {
                setCustomized();
                EarBudsInfo info = Application.getCoreService().getEarBudsInfo();
                info.autoAdjustSound = true;
                Application.getCoreService().sendSppMessage(new DiagnosticsMsgSoundMode(info.hearingTestValue, true));
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the flag on every resume, not once at view creation, so the highlighted option
        // always matches the stored value when the page returns to the front.
        if (Application.getCoreService().getEarBudsInfo().autoAdjustSound) {
            setCustomized();
        } else {
            setStandard();
        }
    }


    private void setStandard() {
        setOption1(true);
        setOption2(false);
        // 1 plays the standard sound
        activity.playTestMusic(1);
    }

    private void setCustomized() {
        setOption1(false);
        setOption2(true);
        // Previews with the stored hearingTestValue as the track argument, whereas standard always
        // passes 1.
        activity.playTestMusic(Application.getCoreService().getEarBudsInfo().hearingTestValue);
    }

    /**
     * setStandard and setCustomized call this and setOption2 with opposite values, which keeps
     * exactly one option selected.
     */
    private void setOption1(boolean enable) {
        radio1.setImageResource(enable ? R.drawable.sound : R.drawable.sound_unselect);
        radio1.setChecked(enable);
        setSoundViewColor(radio1.getImageView(), radio1.getTextView(), enable);
    }

    private void setOption2(boolean enable) {
        radio2.setImageResource(enable ? R.drawable.sound : R.drawable.sound_unselect);
        radio2.setChecked(enable);
        setSoundViewColor(radio2.getImageView(), radio2.getTextView(), enable);
    }

    /**
     * Active option: bg_select background, select text colour, bold; inactive: bg_normal, unselect
     * colour, normal weight.
     */
    private void setSoundViewColor(ImageView imageView, TextView textView, boolean isActive) {
        imageView.setBackgroundResource(isActive ? R.drawable.bg_select : R.drawable.bg_normal);
        textView.setTextColor(ContextCompat.getColor(activity, isActive ? R.color.color_text_ear_adaptation_select_sound : R.color.color_text_ear_adaptation_unselect_sound));
        // Builds on the view's current typeface so only the weight changes.
        textView.setTypeface(Typeface.create(textView.getTypeface(), isActive ? Typeface.BOLD : Typeface.NORMAL));
    }

    private void startTest() {
        activity.selectPage(HearingTestActivity.PAGE_INDEX_TEST_STEP1);
    }
}
