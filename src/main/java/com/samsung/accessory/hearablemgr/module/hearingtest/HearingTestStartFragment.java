/*
 * Builds the entry screen of the hearing test. It inflates the layout, labels the start button and
 * fills in the description text. When the button is tapped, control passes back to the owning
 * HearingTestActivity. The fragment keeps no state of its own apart from the activity it is
 * constructed with.
 */
package com.samsung.accessory.hearablemgr.module.hearingtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.samsung.accessory.hearablemgr.R;

public class HearingTestStartFragment extends Fragment {
    /**
     * Owning activity, passed in through the constructor; every action on this screen is forwarded
     * to it.
     */
    final HearingTestActivity activity;

    public HearingTestStartFragment(HearingTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hearing_test_start, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textAutoAdaptationButton = view.findViewById(R.id.text_auto_adjust_test_button);
        textAutoAdaptationButton.setText(R.string.test_my_hearing);

        FrameLayout layoutAutoAdjustTestButton = view.findViewById(R.id.layout_auto_adjust_test_button);
        // The whole FrameLayout takes the tap, not just the label TextView inside it.
        layoutAutoAdjustTestButton.setOnClickListener(v -> startTest());

        StringBuilder textAutoAdjustTestContents = new StringBuilder();
        textAutoAdjustTestContents.append(getString(R.string.depending_on_your_hearing));
        TextView textAutoAdjustmentTestContents = view.findViewById(R.id.text_auto_adjust_test_contents);
        textAutoAdjustmentTestContents.setText(textAutoAdjustTestContents);
    }

    private void startTest() {
        // Hands the value 2 to the activity's startTest; the activity decides what that number
        // selects.
        activity.startTest(2);
    }
}
