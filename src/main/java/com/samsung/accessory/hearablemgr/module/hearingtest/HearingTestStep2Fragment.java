/*
 * Drives the second sound-choice step and saves the result. On each resume it reads the activity's
 * shared defaultTestIndex left by step 1. If the index is 2 or 3 it offers sounds 2 and 3;
 * otherwise it offers 4 and 5. It then preselects and plays the first sound of that pair. Each
 * option tap plays its sound and rewrites defaultTestIndex, so the index both remembers the pair
 * and holds the final choice. Done stops the music, stores the choice on the shared EarBudsInfo,
 * sends it with sendSppMessage and selects page 1.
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
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.service.message.MsgCustomizeSound;
import app.message.DiagnosticsMsgSoundMode;

public class HearingTestStep2Fragment extends Fragment {
    final HearingTestActivity activity;

    /**
     * Bound in initView; the radio handlers and initSound rely on them being set.
     */
    private VerticalRadio radio1, radio2;
    /**
     * buttonDone is the layout's Next button, relabelled as Done in initView.
     */
    private FrameLayout buttonPrev, buttonDone;

    public HearingTestStep2Fragment(HearingTestActivity activity) {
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
        // Runs on every resume, so the first option of the pair is reselected and replayed even
        // when returning to this page.
        initSound();
    }

    // Step 1 choice decides the pair offered here: 2/3 or 4/5
    private void initSound() {
        // Example: step 1 left 3, so setSound2 runs and the index becomes 2; step 1 left 4, so
        // setSound4 runs and it stays 4. Any value other than 2 or 3 also takes the 4/5 branch.
        if (activity.defaultTestIndex == 2 || activity.defaultTestIndex == 3) {
            setSound2();
        } else {
            setSound4();
        }
    }

    private void initView(View view) {
        TextView textAutoAdaptationSoundTestDesc1 = view.findViewById(R.id.text_auto_adjust_sound_test_desc2);
        textAutoAdaptationSoundTestDesc1.setText(getString(R.string.auto_adjust_sound_select_step, 2, 2));

        radio1 = view.findViewById(R.id.radio_auto_adjust_test_option1);
        radio2 = view.findViewById(R.id.radio_auto_adjust_test_option2);

        TextView buttonNextText = view.findViewById(R.id.text_auto_adjust_test_button_next);
        buttonNextText.setText(R.string.button_done);

        buttonPrev = view.findViewById(R.id.layout_auto_adjust_test_button_prev);
        buttonDone = view.findViewById(R.id.layout_auto_adjust_test_button_next);

        buttonPrev.setOnClickListener(v -> movePrev());
        buttonDone.setOnClickListener(v -> done());

        radio1.setText(getString(R.string.option_d, 1));
        // The pair is worked out again from the current index. If option 2 set it to 3, the 2-or-3
        // test still holds and option 1 goes back to sound 2; if it was 5, option 1 goes back to
        // 4.
        radio1.setOnClickListener(v -> {
            if (activity.defaultTestIndex == 2 || activity.defaultTestIndex == 3) {
                setSound2();
            } else {
                setSound4();
            }
        });

        radio2.setText(getString(R.string.option_d, 2));
        radio2.setOnClickListener(v -> {
            if (activity.defaultTestIndex == 2 || activity.defaultTestIndex == 3) {
                setSound3();
            } else {
                setSound5();
            }
            // Only option 2 enables Done; option 1 and initSound leave the button as it is.
            enableNextButton(true);
        });

        enableNextButton(false);
    }

    /**
     * Each setSoundN marks the radio for its slot, plays sound N and stores N as the current
     * choice.
     */
    private void setSound2() {
        setOption1(true);
        setOption2(false);
        activity.playTestMusic(2);
        activity.defaultTestIndex = 2;
    }

    private void setSound3() {
        setOption1(false);
        setOption2(true);
        activity.playTestMusic(3);
        activity.defaultTestIndex = 3;
    }

    private void setSound4() {
        setOption1(true);
        setOption2(false);
        activity.playTestMusic(4);
        activity.defaultTestIndex = 4;
    }

    private void setSound5() {
        setOption1(false);
        setOption2(true);
        activity.playTestMusic(5);
        activity.defaultTestIndex = 5;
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
        buttonDone.setEnabled(isEnable);
        buttonDone.setAlpha(isEnable ? 1.0F : 0.4F);
    }

    private void movePrev() {
        // Done is turned off before going back.
        enableNextButton(false);
        activity.selectPage(2);
    }

    private void done() {
        activity.stopTestMusic();
        EarBudsInfo earBuds = Application.getCoreService().getEarBudsInfo();
        // Because every resume runs initSound, the index here is always 2 to 5. Storing a non-zero
        // hearingTestValue is what later sends step 1's back button to page 1 instead of page 0.
        earBuds.hearingTestValue = activity.defaultTestIndex;
        earBuds.autoAdjustSound = true;
        // The sound mode message carries the new value together with autoAdjustSound, which is
        // forced on whenever a result is saved.
        Application.getCoreService().sendSppMessage(new DiagnosticsMsgSoundMode(earBuds.hearingTestValue, earBuds.autoAdjustSound));
        // customizeSound is switched on only if it was off, and only then is MsgCustomizeSound
        // sent. It carries the current ambient levels, tone, conversation boost and noise
        // reduction values unchanged.
        if (!earBuds.customizeSound) {
            earBuds.customizeSound = true;
            Application.getCoreService().sendSppMessage(new MsgCustomizeSound(earBuds.customizeSound, earBuds.ambientLevelLeft, earBuds.ambientLevelRight, earBuds.ambientSoundTone, earBuds.conversationBoost, earBuds.noiseReductionLevel));
        }
        // Page 1 is the same page step 1's back button selects once a result is stored.
        activity.selectPage(1);
    }
}
