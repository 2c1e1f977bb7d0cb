/*
 * Shows a switch that toggles the earbuds' voiceDetect flag and a list of radio rows that choose
 * its duration from DETECT_SECONDS. Changes from the switch or a row go into the core service's
 * shared earbuds info, are sent to the device as a one-byte message and are recorded in analytics.
 * Rows are built once by init, then checked from that shared state by initView. A registered
 * broadcast reruns initView so updates redraw the switch, option area and selection; onDestroy
 * unregisters it.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;
import com.samsung.accessory.hearablemgr.module.base.ConnectionActivity;

import android.util.Log;

public class VoiceDetectActivity  extends ConnectionActivity {
    private static final String TAG = "Zenith_VoiceDetectActivity";

    private SeslSwitchBar mSwitchBar;
    LinearLayout optionContainer;
    LinearLayout voiceDetectContainer;
    /**
     * Positions in this array, not the seconds, are what get persisted and sent to the device;
     * index 1 means 10 seconds.
     */
    public static final int[] DETECT_SECONDS = {5, 10, 15};

    /**
     * Fallback position used by indexToSeconds for out-of-range input, giving 10 seconds.
     */
    public static final int DEFAULT_INDEX = 1;


    /**
     * Reacts only to the single action registered in onCreate and rereads all displayed state from
     * the core service.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() : " + intent.getAction());
            switch (intent.getAction()) {
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED":
                    initView();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_detect);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // init must come first because initView finds rows by tag in optionContainer, which
        // initOption fills; the listener is attached after initView so the initial setChecked does
        // not reach it.
        init();
        initView();
        initListener();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED");
        registerReceiver(mReceiver, intentFilter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        SamsungAnalyticsUtil.sendPage("267");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }
    private void init() {
        mSwitchBar = findViewById(R.id.switch_bar);
        optionContainer = findViewById(R.id.layout_voice_detect_option);
        voiceDetectContainer = findViewById(R.id.layout_voice_detect_option_container);
        initOption();
    }

    private void initOption() {
        // Clearing first keeps a second call from adding duplicate rows.
        optionContainer.removeAllViews();
        for (int i = 0; i < DETECT_SECONDS.length; i++) {
            // Loop indexes are always in range here, so indexToSeconds only reads the array and
            // sends nothing.
            int time = indexToSeconds(i);
            // The seconds count picks the plural form and is also the format argument.
            String label = getResources().getQuantityString(R.plurals.detect_conversations_about_seconds, time, time);
            addOption(optionContainer, label, i);
        }
    }

    private LinearLayout addOption(LinearLayout container, String label, int index) {
        LinearLayout option = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_radio_single_line_list, null);
        TextView titleView = option.findViewById(R.id.text_radio_option);
        titleView.setText(label);
        // The first row hides its divider so no line appears above the list.
        if (index == 0) {
            View line = option.findViewById(R.id.divider);
            line.setVisibility(View.GONE);
        }
        option.setOnClickListener(v -> {
            setOption(index);
            SamsungAnalyticsUtil.sendEvent("2383", "267", SamsungAnalyticsUtil.conversationModeEndTimeIndexToDetail(index));
        });
        // The index is boxed to an Integer tag, which findViewByTag later matches with equals
        // against a boxed voiceDetectDuration.
        option.setTag(index);
        container.addView(option);
        return option;
    }

    private void initListener() {
        mSwitchBar.addOnSwitchChangeListener((switchView, isChecked) -> {
            // Skips calls whose value already matches the stored flag, such as when initView or
            // setSwitchBackground sets the switch in code, so no duplicate message is sent.
            if (isChecked == Application.getCoreService().getEarBudsInfo().voiceDetect) {
                return;
            }
            setVoiceDetect(isChecked);
            SamsungAnalyticsUtil.sendEvent("2381", "267", isChecked ? "b" : "a");
        });
    }
    public void initView() {
        setSwitchBackground(Application.getCoreService().getEarBudsInfo().voiceDetect);
        setEnabledOption(Application.getCoreService().getEarBudsInfo().voiceDetect);
        setRadioButton(Application.getCoreService().getEarBudsInfo().voiceDetectDuration);
    }

    private void setRadioButton(int position) {
        // Every row is unchecked first so at most one stays checked; if no row has this position,
        // all remain unchecked and only a log line is written.
        clearRadioButton(optionContainer);
        View viewByTag = findViewByTag(optionContainer, position);
        if (viewByTag == null) {
            Log.d(TAG, "can't find index : " + position);
            return;
        }
        RadioButton button = viewByTag.findViewById(R.id.radio_option);
        button.setChecked(true);
        setRadioVoiceAssistant(viewByTag, true);
    }

    private void clearRadioButton(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            RadioButton button = container.getChildAt(i).findViewById(R.id.radio_option);
            button.setChecked(false);
            setRadioVoiceAssistant(container.getChildAt(i), false);
        }
    }

    public static View findViewByTag(ViewGroup container, Object tag) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);
            // Calling equals on the given tag tolerates children with no tag, but the tag argument
            // itself must not be null.
            if (tag.equals(childView.getTag())) {
                return childView;
            }
        }
        return null;
    }
    public void setVoiceDetect(boolean checked) {
        // The shared flag is written before the message is built because the payload byte, 1 for
        // on and 0 for off, is read back from it.
        Application.getCoreService().getEarBudsInfo().voiceDetect = checked;
        Application.getCoreService().sendSppMessage(new MsgSimple((byte) 122, Application.getCoreService().getEarBudsInfo().voiceDetect ? (byte) 0x01 : (byte) 0x00));

        setSwitchBackground(checked);
        setEnabledOption(checked);
        SamsungAnalyticsUtil.setStatusInt("2382", checked ? 1 : 0);
    }

    private void setSwitchBackground(boolean isChecked) {
        // Setting the switch only when it differs limits listener callbacks to real changes.
        if (mSwitchBar.isChecked() != isChecked) {
            mSwitchBar.setChecked(isChecked);
        }
    }

    private void setEnabledOption(boolean isEnabled) {
        voiceDetectContainer.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    private void setOption(int index) {
        // Tapping the row that is already selected sends nothing.
        if(index == Application.getCoreService().getEarBudsInfo().voiceDetectDuration)  {
            Log.d(TAG, "Already set to voice detect : " + index);
            return;
        }
        setRadioButton(index);
        sendSppMessageOption(index);
    }

    private static void sendSppMessageOption(int position) {
        // Persists the index, stores it in shared state and sends it as the message payload, so
        // the device receives 0, 1 or 2 rather than seconds.
        Preferences.putInt("preference_voice_detect.index", position);
        Application.getCoreService().getEarBudsInfo().voiceDetectDuration = position;
        Application.getCoreService().sendSppMessage(new MsgSimple((byte) 123, (byte) position));
        SamsungAnalyticsUtil.setStatusString("2384", SamsungAnalyticsUtil.conversationModeEndTimeIndexToDetail(position));
    }

    public static int indexToSeconds(int index) {
        // An index such as -1 or 3 falls back to position 1, returns 10, and as a side effect
        // persists and sends position 1 to the device.
        if (index < 0 || index >= DETECT_SECONDS.length) {
            Log.d(TAG, "out of bound index : " + index + ", set to default seconds (" + DETECT_SECONDS[DEFAULT_INDEX] +" seconds)");
            index = DEFAULT_INDEX;
            sendSppMessageOption(index);
        }
        return DETECT_SECONDS[index];
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
    private void setRadioVoiceAssistant(View view, boolean checked) {
        TextView textView = view.findViewById(R.id.text_radio_option);
        // Builds the accessibility text from the selected or not-selected string, the row's label
        // and the radio-button string, joined by spaces, so it follows each check change.
        view.setContentDescription(
                getString(checked ? R.string.selected : R.string.not_selected) + " "
                        + textView.getText() + " "
                        + getString(R.string.radio_button));
    }
}
