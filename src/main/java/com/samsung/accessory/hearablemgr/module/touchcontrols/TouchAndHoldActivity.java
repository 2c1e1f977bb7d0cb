/*
 * Lets the user choose each earbud's touch-and-hold action and, for noise controls, which pair of
 * modes it cycles through. onCreate reads the earbuds' status from the core service and builds one
 * option list per side, with options 4 and 6 disabled when their apps are missing. It then wires
 * the two lists and the three radio rows to listener objects, which call back into
 * setPrimaryOption, setSecondaryOption and the static helpers. Each change writes the status
 * object, stores preferences and sends a message to the earbuds, and updateUi then redraws the
 * screen from the status. The static optionStates list is shared by updateUi and
 * updateOptionState, so its six slots outlive any one screen.
 */
package com.samsung.accessory.hearablemgr.module.touchcontrols;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSetTouchAndHoldNoiseControls;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSetTouchpadOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.broadcast.MultiEventReceiver;
import app.prefs.BaseScreen;
import app.receiver.CheckBoxChangeListener;
import app.receiver.MindfulnessDialogClickListener;
import app.receiver.OptionHost;
import app.receiver.OptionItem;
import app.receiver.TouchActionClickListener;
import app.receiver.TouchAndHoldOptionAdapter;
import app.setupwizard.DialogCancelListener;
import base.BaseActivity;
import compat.ReceiverCompat;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

/**
 * Picks what touching and holding each earbud does: 1 the voice command, 2 switching noise
 * controls, 3 the volume, 4 Spotify, 5 mindfulness, 6 another app. For noise controls the user
 * also picks the two modes it switches between (noise canceling and ambient sound, noise
 * canceling and off, or ambient sound and off).
 */
public class TouchAndHoldActivity extends BaseActivity implements OptionHost {
    private static final String TAG = "Zenith_TouchAndHoldActivity";
    /**
     * Package whose installation decides whether option 4 can be picked, both in the lists and in
     * refreshOptions.
     */
    private static final String SPOTIFY_PACKAGE = "com.spotify.music";
    /**
     * The order of the rows in each list; buildOptions makes one item per id.
     */
    private static final int[] OPTION_IDS = {1, 2, 3, 4, 5, 6};

    /**
     * The modes noise controls switches between: left noise canceling, ambient sound and off, then
     * the same three for the right earbud; the screen takes them from the earbuds' status.
     */
    public static ArrayList optionStates = new ArrayList(Arrays.asList(true, true, false, true, true, false));

    /**
     * Status taken from the core service in onCreate; updateUi and the set methods read the
     * current options and modes through it.
     */
    public EarBudsInfo settings;
    /**
     * Option ids from 1 to 6, seeded from the status in onCreate and updated after each send from
     * this screen.
     */
    public int leftOption;
    public int rightOption;
    public List<OptionItem> primaryOptions;
    public List<OptionItem> secondaryOptions;
    public int primarySelection;
    public int secondarySelection;
    public TouchAndHoldOptionAdapter leftAdapter;
    public TouchAndHoldOptionAdapter rightAdapter;
    public View leftView;
    public View rightView;
    /**
     * Radio rows for the three mode pairs: noise canceling with ambient, noise canceling with off,
     * and ambient with off.
     */
    public RadioButton firstButton;
    public RadioButton secondButton;
    public RadioButton thirdButton;
    private View noiseControlsLayout;
    /**
     * Non-null only while the mindfulness dialog is showing; choosing option 5 while it is null
     * opens the dialog instead of sending.
     */
    public AlertDialog mindfulnessDialog;
    /**
     * Hears status-updated broadcasts; it is registered in onCreate and unregistered in onDestroy.
     */
    public final MultiEventReceiver statusReceiver = new MultiEventReceiver(3, this);

    /**
     * Any id other than 1 to 5 is treated as the other-app option: its label comes from the
     * package stored for that side, with a generic text when none is stored or that package is not
     * installed.
     */
    public static String getOptionName(Context context, int side, int option) {
        switch (option) {
            case 1:
                return context.getString(R.string.touch_and_hold_voice_command);
            case 2:
                return context.getString(R.string.noise_controls);
            case 3:
                return context.getString(R.string.touch_and_hold_volume);
            case 4:
                return context.getString(R.string.touch_and_hold_spotify);
            case 5:
                return context.getString(R.string.touch_and_hold_mindfulness);
            default:
                String label = getAppLabel(context, getOtherPackage(side));
                return label != null ? label : context.getString(R.string.touch_and_hold_other_app);
        }
    }

    /**
     * Side 0 reads the left earbud's stored package and any other side reads the right's; an unset
     * preference falls back to the empty default, which getAppLabel rejects.
     */
    private static String getOtherPackage(int side) {
        return BaseScreen.getStringPreference(side == 0 ? "preference_touchpad_other_option_left.package_name"
                : "preference_touchpad_other_option_right.package_name", "");
    }

    /**
     * Returns null for a null or empty name, or for a package the package manager cannot find, so
     * a null label also means not installed.
     */
    private static String getAppLabel(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        return getAppLabel(context, packageName) != null;
    }

    /**
     * Spotify can be started from the earbuds while it is installed.
     */
    public static boolean isReadySpotify() {
        return isInstalled(Application.instance, SPOTIFY_PACKAGE);
    }

    /**
     * A side whose app is no longer installed goes back to noise controls.
     */
    public static void refreshOptions(Context context) {
        // Starts from the options last held in the status; for example, left 4 with its app
        // removed and right 6 with its app present become left 2 and right 6, and only then is a
        // message sent.
        EarBudsInfo status = Application.coreService.getEarBudsInfo();
        int left = status.touchpadOptionLeft;
        int right = status.touchpadOptionRight;
        // && binds tighter than ||, so a side falls back when it is 4 without its app, or when it
        // is 6 without the app stored for that side.
        if (left == 4 && !isReadySpotify() || left == 6 && !isInstalled(context, getOtherPackage(0))) {
            left = 2;
        }
        if (right == 4 && !isReadySpotify() || right == 6 && !isInstalled(context, getOtherPackage(1))) {
            right = 2;
        }
        // Nothing is stored or sent when both sides are still valid.
        if (left != status.touchpadOptionLeft || right != status.touchpadOptionRight) {
            Log.i(TAG, "refreshOptions() : " + left + ", " + right);
            sendOptions(left, right);
        }
    }

    /**
     * Updates the shared status first, so updateUi sees the new options at once, then stores both
     * sides and sends them to the earbuds in one message; a caller changing one side passes the
     * other side's current value.
     */
    private static void sendOptions(int left, int right) {
        EarBudsInfo status = Application.coreService.getEarBudsInfo();
        status.touchpadOptionLeft = left;
        status.touchpadOptionRight = right;
        status.touchpadOptionLeft = left;
        status.touchpadOptionRight = right;
        BaseScreen.putIntegerPreference("preference_touchpad.touchpad_option_left", left);
        BaseScreen.putIntegerPreference("preference_touchpad.touchpad_option_right", right);
        // The ids are narrowed to bytes; 1 to 6 fit unchanged.
        Application.coreService.sendSppMessage(new MsgSetTouchpadOption((byte) left, (byte) right));
    }

    /**
     * Marks the option with this id as the selected one of the list.
     */
    public static void applyOption(List<OptionItem> options, int selection, int optionId) {
        // Exactly the items whose id matches become selected; an id that is not in the list leaves
        // no item selected.
        for (OptionItem item : options) {
            item.selected = item.optionId == optionId;
        }
    }

    /**
     * Sets the modes noise controls switches between; side 0 is the left earbud, 1 the right and
     * any other value both.
     */
    public static void updateOptionState(TouchAndHoldActivity activity, int side, boolean noiseCanceling, boolean ambient, boolean off) {
        // Slots s*3 to s*3+2 belong to side s: side 1 writes slots 3, 4 and 5, while side 2 or -1
        // writes all six.
        for (int s = 0; s < 2; s++) {
            if (side == s || side > 1 || side < 0) {
                optionStates.set(s * 3, noiseCanceling);
                optionStates.set(s * 3 + 1, ambient);
                optionStates.set(s * 3 + 2, off);
            }
        }
        // The earbuds' status holds one set of modes, the right earbud's.
        EarBudsInfo status = Application.coreService.getEarBudsInfo();
        status.noiseControlsAnc = (Boolean) optionStates.get(3);
        status.noiseControlsAmbient = (Boolean) optionStates.get(4);
        status.noiseControlsOff = (Boolean) optionStates.get(5);
        // The message carries all six slots, so the left side's modes still reach the earbuds even
        // though the status keeps only the right side's.
        Application.coreService.sendSppMessage(new MsgSetTouchAndHoldNoiseControls((Boolean) optionStates.get(0),
                (Boolean) optionStates.get(1), (Boolean) optionStates.get(2), (Boolean) optionStates.get(3),
                (Boolean) optionStates.get(4), (Boolean) optionStates.get(5)));
    }

    /**
     * The buttons are found in onCreate, so activity must have been created before this is called.
     */
    public static void updateOptionRadio(TouchAndHoldActivity activity, int side, boolean first, boolean second, boolean third) {
        activity.firstButton.setChecked(first);
        activity.secondButton.setChecked(second);
        activity.thirdButton.setChecked(third);
    }

    /**
     * A side whose option changed fades its list in again.
     */
    public static void animateOptionChange(TouchAndHoldActivity activity, int oldOption, int newOption, View view) {
        // A null view or an unchanged option skips the fade; otherwise the view starts fully
        // transparent and turns opaque over 300 ms.
        if (oldOption != newOption && view != null) {
            view.setAlpha(0.0f);
            view.animate().alpha(1.0f).setDuration(300L).start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_and_hold);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        settings = Application.coreService.getEarBudsInfo();
        leftOption = settings.touchpadOptionLeft;
        rightOption = settings.touchpadOptionRight;
        primaryOptions = buildOptions(0);
        secondaryOptions = buildOptions(1);
        // The selection is marked before the adapters are built, so the lists first draw with the
        // earbuds' current options.
        applyOption(primaryOptions, primarySelection, leftOption);
        applyOption(secondaryOptions, secondarySelection, rightOption);
        leftView = findViewById(R.id.recycler_touch_and_hold_left);
        rightView = findViewById(R.id.recycler_touch_and_hold_right);
        leftAdapter = new TouchAndHoldOptionAdapter(this, primaryOptions, 0);
        rightAdapter = new TouchAndHoldOptionAdapter(this, secondaryOptions, 1);
        // The views are cast to RecyclerView, so the layout's ids must name RecyclerViews.
        setUpList((RecyclerView) leftView, leftAdapter);
        setUpList((RecyclerView) rightView, rightAdapter);

        noiseControlsLayout = findViewById(R.id.layout_noise_controls_options);
        firstButton = findViewById(R.id.radio_anc_ambient);
        secondButton = findViewById(R.id.radio_anc_off);
        thirdButton = findViewById(R.id.radio_ambient_off);
        // updateUi runs before the checked-change listeners are attached, so checking the radios
        // from the status here fires no listener.
        updateUi();
        // Each radio and its row get the index of its mode pair, 0 to 2, in the order of
        // firstButton, secondButton and thirdButton.
        firstButton.setOnCheckedChangeListener(new CheckBoxChangeListener(this, 2, 0));
        secondButton.setOnCheckedChangeListener(new CheckBoxChangeListener(this, 2, 1));
        thirdButton.setOnCheckedChangeListener(new CheckBoxChangeListener(this, 2, 2));
        findViewById(R.id.layout_anc_ambient).setOnClickListener(new TouchActionClickListener(this, 0));
        findViewById(R.id.layout_anc_off).setOnClickListener(new TouchActionClickListener(this, 1));
        findViewById(R.id.layout_ambient_off).setOnClickListener(new TouchActionClickListener(this, 2));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        // Flag 4 registers the receiver as not exported, so from SDK 33 on other apps' broadcasts
        // do not reach it.
        ReceiverCompat.registerReceiver(this, statusReceiver, filter, null, 4);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate; unregistering a receiver that was never registered
        // throws.
        unregisterReceiver(statusReceiver);
        super.onDestroy();
    }

    private void setUpList(RecyclerView list, TouchAndHoldOptionAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter.listAdapter);
    }

    private List<OptionItem> buildOptions(int side) {
        List<OptionItem> options = new ArrayList<>();
        for (int id : OPTION_IDS) {
            // Option 4 depends on its app being installed and option 6 on the app stored for this
            // side; every other option is always enabled.
            boolean enabled = id == 4 ? isReadySpotify() : id != 6 || isInstalled(this, getOtherPackage(side));
            options.add(new OptionItem(id, getOptionName(this, side, id), 0, enabled, null));
        }
        return options;
    }

    /**
     * The noise controls modes show while either earbud uses noise controls, checked as the
     * earbuds report them.
     */
    public void updateUi() {
        // Visibility follows the status rather than leftOption and rightOption, so it shows what
        // was last sent or reported.
        boolean noiseControls = settings.touchpadOptionLeft == 2 || settings.touchpadOptionRight == 2;
        noiseControlsLayout.setVisibility(noiseControls ? View.VISIBLE : View.GONE);
        // Both sides' slots take the one set of modes the status holds, with s being 0 and then 3.
        for (int s = 0; s < 6; s += 3) {
            optionStates.set(s, settings.noiseControlsAnc);
            optionStates.set(s + 1, settings.noiseControlsAmbient);
            optionStates.set(s + 2, settings.noiseControlsOff);
        }
        boolean anc = settings.noiseControlsAnc;
        boolean ambient = settings.noiseControlsAmbient;
        // Only the two-mode pairs map to a row: noise canceling with ambient checks the first row,
        // noise canceling alone the second, and ambient alone the third; with neither on, no row
        // is checked and the off flag is not consulted.
        updateOptionRadio(this, 2, anc && ambient, anc && !ambient, !anc && ambient);
    }

    /**
     * Mindfulness is set for a side by the dialog's button, which then opens the health app; after
     * the dialog the list shows the side's option again.
     */
    private void showMindfulnessDialog(int side) {
        // The adapter is chosen now, so the dismiss listener restores the side the dialog was
        // opened for.
        TouchAndHoldOptionAdapter adapter = side == 0 ? leftAdapter : rightAdapter;
        mindfulnessDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.touch_and_hold_mindfulness)
                .setMessage(R.string.touch_and_hold_mindfulness_dialog)
                .setPositiveButton(R.string.ok, new MindfulnessDialogClickListener(this, side))
                .setNegativeButton(R.string.cancel, new DialogCancelListener(3))
                .create();
        // Runs after OK, cancel or any other dismissal, and clears the field first so a later
        // choice of mindfulness can open a new dialog.
        mindfulnessDialog.setOnDismissListener(dialog -> {
            mindfulnessDialog = null;
            // Reselects this side's option from the status: a new option shows if the status
            // changed, and otherwise the earlier choice returns in place of the tapped mindfulness
            // row.
            applyOption(adapter.options, 0, side == 0 ? settings.touchpadOptionLeft : settings.touchpadOptionRight);
            for (int i = 0; i < adapter.options.size(); i++) {
                // Leaves selectedIndex on the last selected row, or unchanged when no row is
                // selected.
                adapter.selectedIndex = adapter.options.get(i).selected ? i : adapter.selectedIndex;
            }
            adapter.listAdapter.notifyDataSetChanged();
        });
        mindfulnessDialog.show();
    }

    /**
     * Handles the left list. Choosing 5 while no dialog is open only shows the dialog and sends
     * nothing; while the dialog is open, 5 is sent like any other id.
     */
    public void setPrimaryOption(int optionId) {
        Log.i(TAG, "setPrimaryOption() : " + optionId);
        if (optionId == 5 && mindfulnessDialog == null) {
            showMindfulnessDialog(0);
            return;
        }
        // The right side is sent again unchanged, taken from the status.
        sendOptions(optionId, settings.touchpadOptionRight);
        leftOption = optionId;
        updateUi();
    }

    public void setSecondaryOption(int optionId) {
        Log.i(TAG, "setSecondaryOption() : " + optionId);
        if (optionId == 5 && mindfulnessDialog == null) {
            showMindfulnessDialog(1);
            return;
        }
        // The left side is sent again unchanged, taken from the status.
        sendOptions(settings.touchpadOptionLeft, optionId);
        rightOption = optionId;
        updateUi();
    }
}
