/*
 * onCreate restores the wear and HRM raw switches from preferences, then wires every button and
 * the sensor spinner to listeners that carry a numbered action. The date, debug and history
 * methods turn the picked times and request numbers into byte commands. sendCommand wraps those
 * bytes in a Message2 and passes it to the core service. The view and time fields are public, so
 * code outside the class can read and change them.
 */
package com.samsung.accessory.hearablemgr.module.galdafen;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;

import app.galdafen.listeners.HealthDebugClickListener;
import app.galdafen.listeners.HealthDateSetListener;
import app.galdafen.listeners.SpinnerItemSelectedListener;
import app.message.Message2;
import base.BaseActivity;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.SingleToast;

/**
 * Debug screen for the earbuds' health features. Each button hands its action number to
 * HealthDebugClickListener; commands go to the earbuds as message id then payload bytes, and the
 * screen's switches are kept in the "health_verification" preferences.
 */
public class VerificationHealthActivity extends BaseActivity {
    /**
     * Paired by index with DEBUG_REQUESTS: button i is labeled with DEBUG_REQUESTS[i] and uses
     * action DEBUG_REQUEST_ACTIONS[i]. For example, the fourth button reads "Command 10" and uses
     * action 11. Both arrays must stay the same length, since the loop runs over this one but
     * indexes both.
     */
    private static final int[] DEBUG_REQUEST_ACTIONS = {8, 9, 10, 11, 12, 13};
    private static final int[] DEBUG_REQUESTS = {1, 2, 3, 10, 5, 9};

    /**
     * Set in onCreate; updateHrmRawButtons reads it, so that method only works after onCreate.
     */
    public SharedPreferences prefs;
    public Button wearOnOffButton;
    public RadioButton firstBudsOption;
    public RadioButton secondBudsOption;
    public Button hrmRawStartButton;
    public Button hrmRawEndButton;
    public Spinner sensorSpinner;
    public Button registerButton;
    public TextView startDateText;
    public TextView endDateText;
    // Picked times in millis, read as GMT; index 0 of a date picker sets the start, 1 the end.
    public long startTime;
    public long endTime;

    @Override
    public final boolean onSupportNavigateUp() {
        // Up on the toolbar closes the screen; true reports the navigation as handled.
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_health);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Health");
        prefs = getSharedPreferences("health_verification", Context.MODE_PRIVATE);

        findViewById(R.id.button_health_log_dump).setOnClickListener(new HealthDebugClickListener(this, 0));
        wearOnOffButton = findViewById(R.id.button_wear_on_off);
        // The label follows the stored switch, so it shows "Wear Off" when the key was never
        // saved.
        wearOnOffButton.setText(prefs.getBoolean("KEY_WEAR_ON_OFF_EVENT", false) ? "Wear On" : "Wear Off");
        wearOnOffButton.setOnClickListener(new HealthDebugClickListener(this, 3));

        firstBudsOption = findViewById(R.id.radio_first_buds);
        secondBudsOption = findViewById(R.id.radio_second_buds);
        // The default 2 matches neither radio button, so with nothing saved both start unchecked.
        int selectedBuds = prefs.getInt("KEY_HRM_RAW_SELECTED_BUDS", 2);
        firstBudsOption.setChecked(selectedBuds == 0);
        secondBudsOption.setChecked(selectedBuds == 1);
        hrmRawStartButton = findViewById(R.id.button_hrm_raw_start);
        hrmRawEndButton = findViewById(R.id.button_hrm_raw_end);
        hrmRawStartButton.setOnClickListener(new HealthDebugClickListener(this, 4));
        hrmRawEndButton.setOnClickListener(new HealthDebugClickListener(this, 5));
        // Must run after both HRM raw buttons are found, since it enables them.
        updateHrmRawButtons();

        findViewById(R.id.button_plugin_command_2).setOnClickListener(new HealthDebugClickListener(this, 2));
        findViewById(R.id.button_plugin_command_3).setOnClickListener(new HealthDebugClickListener(this, 6));
        findViewById(R.id.button_plugin_command_4).setOnClickListener(new HealthDebugClickListener(this, 7));
        LinearLayout requests = findViewById(R.id.layout_debug_requests);
        // One new button per request entry, added to the layout in array order.
        for (int i = 0; i < DEBUG_REQUEST_ACTIONS.length; i++) {
            Button button = new Button(this);
            button.setText(getCommandName(DEBUG_REQUESTS[i]));
            button.setOnClickListener(new HealthDebugClickListener(this, DEBUG_REQUEST_ACTIONS[i]));
            requests.addView(button);
        }

        sensorSpinner = findViewById(R.id.spinner_sensor);
        // The first entry is a prompt, so the four sensors sit at positions 1 to 4.
        sensorSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{"Select a sensor", "Sensor 1", "Sensor 2", "Sensor 3", "Sensor 4"}));
        sensorSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(0, this));
        registerButton = findViewById(R.id.button_register_sensor);
        registerButton.setOnClickListener(new HealthDebugClickListener(this, 14));

        findViewById(R.id.button_start_date_hr).setOnClickListener(new HealthDebugClickListener(this, 17));
        findViewById(R.id.button_end_date_hr).setOnClickListener(new HealthDebugClickListener(this, 18));
        findViewById(R.id.button_history_hr).setOnClickListener(new HealthDebugClickListener(this, 15));
        findViewById(R.id.button_start_date_stress).setOnClickListener(new HealthDebugClickListener(this, 19));
        findViewById(R.id.button_end_date_stress).setOnClickListener(new HealthDebugClickListener(this, 1));
        findViewById(R.id.button_history_stress).setOnClickListener(new HealthDebugClickListener(this, 16));
    }

    // Type 1 is for the heart rate fields and 9 for the stress fields; index 0 is the start, 1 the end.
    public final void showDatePicker(byte type, int index) {
        // The dialog opens on today's date and picks only a day. The current hour and minute go to
        // the listener along with the index and type.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new HealthDateSetListener(this, index, type, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    // Start is enabled while no HRM raw stream runs, end while one does.
    public final void updateHrmRawButtons() {
        boolean running = prefs.getBoolean("KEY_HRM_RAW_EVENT", false);
        hrmRawStartButton.setEnabled(!running);
        hrmRawEndButton.setEnabled(running);
    }

    public final void sendDebugRequest(int request) {
        // Sent as message 54 with payload 1, 2 and the request. For example, request 10 gives
        // payload {1, 2, 10} and the toast "Command 10". Only the low 8 bits of the request
        // survive the cast.
        sendCommand(new byte[]{54, 1, 2, (byte) request});
        showToast(getCommandName(request));
    }

    // Kind 0 asks for the heart rate history and 1 for the stress history between the picked times.
    public final void sendHistoryRequest(int kind) {
        // One id byte, three header bytes and two 4-byte times make 12. ByteBuffer writes the ints
        // high byte first by default.
        ByteBuffer buffer = ByteBuffer.allocate(12);
        buffer.put((byte) 54).put((byte) 5).put((byte) 2).put(kind == 0 ? (byte) 1 : (byte) 9);
        // Millis become whole seconds, e.g. 90,500 ms gives 90. The int cast keeps values only up
        // to 2,147,483,647 seconds intact.
        buffer.putInt((int) (startTime / 1000)).putInt((int) (endTime / 1000));
        sendCommand(buffer.array());
        // Any kind other than 0 is treated as stress, so its toast is "Command 9 history".
        showToast(getCommandName(kind == 0 ? 1 : 9) + " history");
    }

    public static String getCommandName(int command) {
        return "Command " + command;
    }

    public static void showToast(String text) {
        // Uses the application context, so the static call needs no activity instance.
        SingleToast.show(Application.getContext(), text, Toast.LENGTH_SHORT);
    }

    // The first byte is the message id, the rest its payload.
    public static void sendCommand(byte[] command) {
        // An empty array throws before anything is sent; a single byte sends the id with an empty
        // payload.
        byte[] payload = Arrays.copyOfRange(command, 1, command.length);
        // The anonymous Message2 returns the already copied bytes as its payload instead of
        // building one.
        Application.getCoreService().sendSppMessage(new Message2(command[0]) {
            @Override
            public byte[] getPayload() {
                return payload;
            }
        });
    }
}
