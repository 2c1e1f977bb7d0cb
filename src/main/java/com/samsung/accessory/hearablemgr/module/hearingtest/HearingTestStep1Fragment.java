/*
 * Drives the first of two sound-choice steps in the hearing test. Each of the two VerticalRadio
 * options plays a test sound through the activity and records its number, 3 or 4, in the
 * activity's shared defaultTestIndex. The second step reads that index to decide which pair of
 * sounds to offer. Every resume reselects option 1 and replays its sound, and Next stays disabled
 * until option 2 is picked. Going back depends on whether a hearing test result is already stored.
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
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.VerticalRadio;

public class HearingTestStep1Fragment extends Fragment {
    final HearingTestActivity activity;

    /**
     * Option views from the fragment_hearing_test layout, which step 2 also uses; they are set in
     * initView, so they are usable only after onViewCreated.
     */
    private VerticalRadio radio1, radio2;
    private FrameLayout buttonPrev, buttonNext;

    public HearingTestStep1Fragment(HearingTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hearing_test, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning here resets the choice to option 1 and overwrites
        // defaultTestIndex with 3.
        setSound3();
    }

    private void initView(View view) {
        TextView textAutoAdaptationSoundTestDesc1 = view.findViewById(R.id.text_auto_adjust_sound_test_desc2);
        // The format arguments 1 and 2 fill the step text; step 2 uses the same string with 2 and
        // 2.
        textAutoAdaptationSoundTestDesc1.setText(getString(R.string.auto_adjust_sound_select_step, 1, 2));

        radio1 = view.findViewById(R.id.radio_auto_adjust_test_option1);
        radio2 = view.findViewById(R.id.radio_auto_adjust_test_option2);

        buttonPrev = view.findViewById(R.id.layout_auto_adjust_test_button_prev);
        buttonNext = view.findViewById(R.id.layout_auto_adjust_test_button_next);

        buttonPrev.setOnClickListener(v -> movePrev());
        buttonNext.setOnClickListener(v -> moveNext());

        radio1.setText(getString(R.string.option_d, 1));
        radio1.setOnClickListener(v -> setSound3());

        radio2.setText(getString(R.string.option_d, 2));
        radio2.setOnClickListener(v -> setSound4());

        enableNextButton(false);
    }

    /**
     * Selects option 1: the radio visuals are updated first, then 3 is stored on the activity
     * before its sound starts; the Next button is left as it was.
     */
    private void setSound3() {
        setOption1(true);
        setOption2(false);
        activity.defaultTestIndex = 3;
        activity.playTestMusic(3);
    }

    /**
     * Selects option 2 and stores 4; this is the only path in this step that enables Next.
     */
    private void setSound4() {
        setOption1(false);
        setOption2(true);
        activity.defaultTestIndex = 4;
        activity.playTestMusic(4);
        enableNextButton(true);
    }

    private void setOption1(boolean isSelected) {
        radio1.setImageResource(isSelected ? R.drawable.sound : R.drawable.sound_unselect);
        radio1.setChecked(isSelected);
        setSoundViewColor(radio1.getImageView(), radio1.getTextView(), isSelected);
    }

    private void setOption2(boolean isSelected) {
        radio2.setImageResource(isSelected ? R.drawable.sound : R.drawable.sound_unselect);
        radio2.setChecked(isSelected);
        setSoundViewColor(radio2.getImageView(), radio2.getTextView(), isSelected);
    }

    private void setSoundViewColor(ImageView img, TextView text, boolean isSelected) {
        img.setBackgroundResource(isSelected ? R.drawable.bg_select : R.drawable.bg_normal);

        text.setTextColor(ContextCompat.getColor(activity,
                isSelected ? R.color.color_text_ear_adaptation_select_sound : R.color.color_text_ear_adaptation_unselect_sound
        ));
        text.setTypeface(Typeface.create(text.getTypeface(), isSelected ? Typeface.BOLD : Typeface.NORMAL));
    }

    private void enableNextButton(boolean isEnable) {
        buttonNext.setEnabled(isEnable);
        // A disabled button is dimmed to 40% opacity as well as made untappable.
        buttonNext.setAlpha(isEnable ? 1.0F : 0.4F);
    }


    /**
     * Next is turned off before leaving this step.
     */
    private void movePrev() {
        enableNextButton(false);

        // No stored hearing test result yet: leave the test entirely
        if (Application.getCoreService().getEarBudsInfo().hearingTestValue == 0) {
            activity.stopTestMusic();
            activity.selectPage(0);
        } else {
            activity.selectPage(1);
        }
    }

    private void moveNext() {
        // Unlike the back path taken when no result is stored, this does not call stopTestMusic.
        activity.selectPage(3);
    }
}
