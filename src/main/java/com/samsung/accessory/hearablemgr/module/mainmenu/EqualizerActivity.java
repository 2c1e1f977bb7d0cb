/*
 * Shows a screen for picking one of six equalizer presets for connected earbuds, and keeps the
 * screen in step with the preset stored in the core service's earbud info. Startup finds the
 * views, builds one radio row per preset and wires the ear adaptation menu before initView reads
 * the stored preset to check a row and pick a graph image. Tapping a row sends an analytics event,
 * updates the radio state and graph, stores the new index and sends it to the device. A registered
 * broadcast for equalizer updates re-runs initView, so changes made elsewhere are drawn again.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.OnSingleClickListener;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSetEqualizerType;
import com.samsung.accessory.hearablemgr.module.base.ConnectionActivity;
import com.samsung.accessory.hearablemgr.module.ralvavio.RalvaVioActivity;

import android.util.Log;

public class EqualizerActivity extends ConnectionActivity {
    private static final String TAG = "Zenith_" + EqualizerActivity.class.getSimpleName();

    /**
     * Array position is the preset index used in the stored equalizer type, the device message,
     * the row tags and the graph switch, so the order must stay aligned with all of them.
     */
    public static final int DEFAULT_INDEX = 0;
    public static final int[] EQUALIZERS = new int[] {
            R.string.eq_preset_normal,
            R.string.eq_preset_bass_boost,
            R.string.eq_preset_soft,
            R.string.eq_preset_dynamic,
            R.string.eq_preset_clear,
            R.string.eq_preset_treble_boost
    };

    TextView ralvaVioText;

    LinearLayout optionContainer;
    private ImageView lineGraphViewContainer;

    /**
     * Registered in onCreate and unregistered in onDestroy, so updates reach the screen for its
     * whole lifetime, not only while it is in the foreground.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() : " + intent.getAction());
            switch (intent.getAction()) {
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED":
                    initView();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // init must run before initView, because initView reads optionContainer and
        // lineGraphViewContainer, which are only set in init.
        init();
        initView();
        registerReceiver();
    }

    @Override
    protected void onResume() {
        // Refreshed on each resume, so returning from the ear adaptation screen shows the current
        // fitting state.
        updateRalvaVioMenu();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }

    private void init() {
        optionContainer = findViewById(R.id.layout_equalizer_option);

        initRalvaVioMenu();
        // initOption depends on optionContainer, which was found just above.
        initOption();
        initControlPanel();
    }

    private void initOption() {
        // Clearing first keeps a second call from adding a duplicate set of rows.
        optionContainer.removeAllViews();

        for (int i = 0; i < EQUALIZERS.length; i++) {
            String stringRes = indexToEqualizer(i);
            addOption(optionContainer, stringRes, i);
        }
    }

    private @NonNull LinearLayout addOption(@NonNull LinearLayout layout, @NonNull String text, int index) {
        LinearLayout option = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_radio_single_line_list, null);
        ((TextView) option.findViewById(R.id.text_radio_option)).setText(text);

        // The first row hides its divider, so no line is drawn above the top of the list.
        if (index == 0)
            option.findViewById(R.id.divider).setVisibility(View.GONE);

        option.setOnClickListener(v -> setOption(index));
        // The boxed Integer tag is what findViewByTag matches later; for example,
        // setRadioButton(3) boxes 3 to an Integer that equals this tag.
        option.setTag(index);

        layout.addView(option);

        return option;
    }

    private void initView() {
        setRadioButton(Application.getCoreService().getEarBudsInfo().equalizerType);
        setEqControlPanel(Application.getCoreService().getEarBudsInfo().equalizerType);
    }

    private void setRadioButton(int index) {
        // Every row is unchecked first, so at most one row ends up checked.
        clearRadioButton(optionContainer);

        View option = findViewByTag(optionContainer, index);
        // An index with no matching row leaves all rows unchecked and only logs.
        if (option == null) {
            Log.d(TAG, "can't find index : " + index);
            return;
        }

        RadioButton radioButton = option.findViewById(R.id.radio_option);
        radioButton.setChecked(true);
        setRadioVoiceAssistant(option, true);
    }

    private void clearRadioButton(@NonNull ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View option = layout.getChildAt(i);
            RadioButton radioButton = option.findViewById(R.id.radio_option);
            radioButton.setChecked(false);
            setRadioVoiceAssistant(layout.getChildAt(i), false);
        }
    }

    /**
     * Compares with tag.equals, so the search value must have the same boxed type as the stored
     * tags; an int arrives as an Integer and matches, while a Long of the same value would not.
     */
    public static @Nullable View findViewByTag(@NonNull ViewGroup layout, @NonNull Object tag) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View option = layout.getChildAt(i);
            if (tag.equals(option.getTag())) {
                return option;
            }
        }
        return null;
    }

    private void setOption(int index) {
        // Tapping the row that is already stored does nothing, so no repeat event or device
        // message is sent.
        if (index == Application.getCoreService().getEarBudsInfo().equalizerType) {
            Log.d(TAG, "Already set to equalizer : " + index);
            return;
        }

        // Reports the analytics event before the UI changes and before the device message is sent.
        sendSAEvent(index);

        setRadioButton(index);
        setEqControlPanel(index);
        sendSppMessageOption(index);
    }

    public static void sendSppMessageOption(int index) {
        // The stored value is set before sending, so a later initView, including one from the
        // update broadcast, reads the new index.
        Application.getCoreService().getEarBudsInfo().equalizerType = index;
        Application.getCoreService().sendSppMessage(new MsgSetEqualizerType((byte)index));
    }

    public static @NonNull String indexToEqualizer(int index) {
        // For an index outside 0..5, the shown label falls back to the normal preset, and the
        // stored type is reset to 0 and sent to the device as a side effect.
        if (index < 0 || index >= EQUALIZERS.length) {
            Log.d(TAG, "out of bound index : " + index + ", set to default equalizer (normal)");
            index = DEFAULT_INDEX;
            sendSppMessageOption(index);
        }
        return Application.getContext().getString(EQUALIZERS[index]);
    }

    private void initRalvaVioMenu() {
        // The menu row is shown only when the EAR_ADAPTATION feature is present; its click handler
        // is wired either way.
        findViewById(R.id.layout_visible_ear_adaptation_menu).setVisibility(FeatureManager.has(Feature.EAR_ADAPTATION) ? View.VISIBLE : View.GONE);
        ralvaVioText = findViewById(R.id.sub_text_ear_adaptation_menu);
        findViewById(R.id.layout_ear_adaptation_menu).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                EqualizerActivity.this.startActivity(new Intent(EqualizerActivity.this, RalvaVioActivity.class));
            }
        });
    }
    private void updateRalvaVioMenu() {
        // The sub text shows only when aeqFitting is set; an aeqStatusMode of 0 selects the
        // standard sound label and any other value selects customized.
        ralvaVioText.setVisibility(Application.getCoreService().getEarBudsInfo().aeqFitting ? View.VISIBLE : View.GONE);
        ralvaVioText.setText(Application.getCoreService().getEarBudsInfo().aeqStatusMode == 0 ? R.string.standard_sound: R.string.customized_sound);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The event is sent before finish, so leaving through the toolbar's up arrow is always
        // reported.
        SamsungAnalyticsUtil.sendEvent("1000", "103");
        finish();
        return super.onSupportNavigateUp();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");
        registerReceiver(mReceiver, filter);
    }

    private void unregisterReceiver() {
        unregisterReceiver(mReceiver);
    }

    /**
     * Maps each preset index 0..5 to a fixed event code string; any other index throws.
     */
    public static String getSAEvent(int index) throws Exception {
        switch (index) {
            case 0:
                return "2333";
            case 1:
                return "2301";
            case 2:
                return "2302";
            case 3:
                return "2303";
            case 4:
                return "2304";
            case 5:
                return "2305";
            default:
                throw new Exception("index error");
        }
    }

    public static void sendSAEvent(int index) {
        // Catching Throwable means an out-of-range index from getSAEvent, or a failure in the
        // analytics calls, only logs, and setOption still goes on to update the UI and send the
        // message.
        try {
            SamsungAnalyticsUtil.sendEvent(getSAEvent(index), "103");
            // A status value is also recorded for the chosen preset, built from the same index by
            // the analytics utility.
            SamsungAnalyticsUtil.setStatusString(
                    "2329",
                    SamsungAnalyticsUtil.equalizerTypeToDetail(index)
            );
        } catch (Throwable t) {
            t.printStackTrace();
            Log.d(TAG, "sendSAEvent() : Exception : " + t);
        }
    }

    private void setRadioVoiceAssistant(View view, boolean selected) {
        TextView textView = view.findViewById(R.id.text_radio_option);

        // Builds the spoken description from the selected or not selected word, the row label and
        // the radio button word, so screen readers read the state of the row.
        String radioVoiceAssistant = getString(selected ? R.string.selected : R.string.not_selected) + " " + textView.getText() + " " + getString(R.string.radio_button);
        view.setContentDescription(radioVoiceAssistant);
    }
    private void initControlPanel() {
        this.lineGraphViewContainer = findViewById(R.id.view_equalizer_line_type_graph);
    }

    private void setEqControlPanel(int index) {
        // Cases 1 to 5 pick the matching preset graph; 0 and any unknown index show the normal
        // graph.
        switch (index) {
            case 1:
                lineGraphViewContainer.setImageResource(R.drawable.equalizer_graph_bass_boost);
                break;
            case 2:
                lineGraphViewContainer.setImageResource(R.drawable.equalizer_graph_soft);
                break;
            case 3:
                lineGraphViewContainer.setImageResource(R.drawable.equalizer_graph_dynamic);
                break;
            case 4:
                lineGraphViewContainer.setImageResource(R.drawable.equalizer_graph_clear);
                break;
            case 5:
                lineGraphViewContainer.setImageResource(R.drawable.equalizer_graph_treble_boost);
                break;
            case 0:
            default:
                lineGraphViewContainer.setImageResource(R.drawable.equalizer_graph_normal);
                break;
        }

    }
}
