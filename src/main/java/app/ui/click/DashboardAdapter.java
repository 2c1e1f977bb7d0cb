/*
 * Recycler adapter that lists dashboard devices and binds each row's icon, name, battery text,
 * update button, connect button and click handlers. Mode 2 shows every device. Any other mode
 * shows at most three until the list is expanded, with a show-more row on the third or last item.
 * updateDevices fills two lists: allDevices holds the full input and visibleDevices the slice that
 * is actually bound. DeviceClickListener mode 0 grows or trims visibleDevices from allDevices when
 * the user toggles expansion. Each row is compared with the last Bluetooth address from BaseScreen
 * to mark the current device, which takes its battery from the core service while other devices
 * use plugin data.
 */
package app.ui.click;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import app.log.Logger2;
import app.res.ColorIds;
import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.StringRes;

import fota.FotaUpdateClickListener;
import strings.StringUtil;
import plugin.PluginBattery;
import plugin.PluginDataStore;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;

import java.util.ArrayList;
import java.util.Locale;

import recycler.RecyclerAdapterBase;
import recycler.RecyclerItemHolder;

public final class DashboardAdapter extends RecyclerAdapterBase {

    public final Activity activity;

    /**
     * 2 selects the full list; every other value behaves as the collapsible short list. The
     * constructor always overwrites this default.
     */
    public int mode = 2;

    /**
     * Read by updateDevices and by binding, where it picks the expand or collapse label.
     * DeviceClickListener mode 0 toggles it.
     */
    public boolean expanded = false;

    /**
     * The subset of allDevices that getItemCount and binding use. In collapsed short mode it holds
     * at most the first three devices.
     */
    public final ArrayList visibleDevices;

    /**
     * The full list last passed to updateDevices. Its size is the total that decides dividers and
     * the show-more row.
     */
    public final ArrayList allDevices;

    /**
     * Static, so the value is shared by every adapter. It records that some plugin battery text
     * has been shown at least once.
     */
    public static boolean batteryInfoShown = false;

    public DashboardAdapter(Activity activity, int mode) {
        Logger2.logValue("create mode ", "Zenith_DashBoardViewAdapter", mode);
        this.activity = activity;
        this.mode = mode;
        visibleDevices = new ArrayList();
        allDevices = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return visibleDevices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerItemHolder holder, int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        DashboardDevice device = (DashboardDevice) visibleDevices.get(position);
        // total counts allDevices, not visibleDevices, so in collapsed mode the last-item checks
        // compare against the full list size.
        int total = allDevices.size();
        StringBuilder builder = new StringBuilder("updateUI() device = ").append(device.deviceId).append(" mode = ");
        Logger2.appendAndLog(
                builder.append(mode).append(" pos = ").append(position).append(" total = "),
                total, "Zenith_DashBoardViewAdapter"
        );
        deviceViewHolder.mode = mode;
        deviceViewHolder.device = device;
        String defaultPairedDeviceAddress = BaseScreen.getLastBtAddress();
        // True when this row's address matches the stored last address, ignoring case. It picks
        // the highlight color and decides which battery source is used below.
        boolean isDefaultDevice = Util.equalsIgnoreCase(device.deviceId, defaultPairedDeviceAddress);
        String modelName = deviceViewHolder.device.modelName;
        DashboardAdapter adapter = deviceViewHolder.adapter;
        int deviceIcon;
        // When DeviceUtils.isVersionAtLeast(80000) holds, every row gets the same buds icon.
        // Otherwise the icon follows the type number returned for the model name, and any type
        // other than 0 to 3 gets the ring icon.
        if (DeviceUtils.isVersionAtLeast(80000)) {
            deviceIcon = ColorIds.home_device_buds_pro;
        } else {
            // icon by the device type of the model
            int deviceType = UhmFwUtil.getType(modelName);
            deviceIcon = deviceType == 0 ? ColorIds.home_device_watch
                    : deviceType == 1 ? ColorIds.home_device_fit
                    : deviceType == 2 ? ColorIds.home_device_buds_pro
                    : deviceType == 3 ? ColorIds.ic_battery_left_buds3
                    : ColorIds.home_chooser_activity_list_ring;
        }
        ImageView icon = deviceViewHolder.icon;
        icon.setImageResource(deviceIcon);
        icon.setColorFilter(adapter.activity.getResources().getColor(
                isDefaultDevice ?
                        ColorRes.dashboard_current_device_color : ColorRes.dashboard_icon_color, null)
        );
        // Only connectionState 2 is drawn at full opacity, and the connect button also treats 2 as
        // linked. Every other state is dimmed to 0.4.
        icon.setAlpha(
                deviceViewHolder.device.connectionState == 2 ? 1.0f : 0.4f
        );
        String deviceName = device.deviceName;
        // A null or empty device name falls back to the model name.
        if (android.text.TextUtils.isEmpty(deviceName)) {
            deviceName = device.modelName;
        }
        TextView desc = deviceViewHolder.desc;
        desc.setText(deviceName);
        if (deviceViewHolder.mode == 2) {
            deviceViewHolder.showMoreLayout.setVisibility(View.GONE);
            deviceViewHolder.updateButtonLayout.setVisibility(View.GONE);
            // In full mode only the last row hides its divider. For example, with total 4, rows 0
            // to 2 show it and row 3 does not.
            boolean showDivider = position < total - 1;
            deviceViewHolder.divider.setVisibility(showDivider ?
                    View.VISIBLE : View.GONE
            );
            desc.setAlpha(1.0f);
            // Below the version threshold the update flag is looked up by device id, and only the
            // first matching entry is checked. A value of 1 reveals the update layout and button
            // and wires a FotaUpdateClickListener to the button.
            if (!DeviceUtils.isVersionAtLeast(80000)) {
                Application app = Application.instance;
                String deviceId = deviceViewHolder.device.deviceId;
                Log.i("Zenith_DashboardHelper", "isFotaAvailableByDeviceId() : " + BluetoothAddressUtil.maskAddress(deviceId));
                ArrayList result;
                result = com.bumptech.glide.e_2.H(app, deviceId);
                if (!result.isEmpty()) {
                    int available = ((DashboardDevice) result.get(0)).fotaUpdateAvailable;
                    Log.i("Zenith_DashboardHelper", "isFotaAvailableByDeviceId() : " + BluetoothAddressUtil.maskAddress(deviceId) + " - " + (available == 1 ? "AVAILABLE" : "NOT_AVAILABLE"));
                    if (available == 1) {
                        deviceViewHolder.updateLayout.setVisibility(View.VISIBLE);
                        deviceViewHolder.updateButtonLayout.setVisibility(View.VISIBLE);
                        deviceViewHolder.updateButtonLayout.setOnClickListener(
                                new FotaUpdateClickListener(deviceViewHolder, isDefaultDevice, 1)
                        );
                    }
                }
            }
            if (isDefaultDevice) {
                Log.i("Zenith_DashBoardViewAdapter", "getCurrentDeviceBatteryInfo " + deviceViewHolder.device.deviceId);
                EarBudsInfo earbudSettings = Application.coreService.getEarBudsInfo();
                Locale locale = Util.getLocale();
                // The text prefers the combined total, then both sides, then either side alone,
                // and is otherwise empty. Values of 0 or below count as no reading. For example,
                // batteryTotal 0, batteryL 80 and batteryR 75 give "L 80% • R 75%".
                String text = earbudSettings.batteryTotal > 0 ?
                        String.format(locale, "L • R %d%%", earbudSettings.batteryTotal) :
                        earbudSettings.batteryL > 0 && earbudSettings.batteryR > 0 ?
                                StringUtil.builderOf(
                                        String.format(locale, "L %d%%", earbudSettings.batteryL) + " • "
                                ).append(
                                        String.format(locale, "R %d%%", earbudSettings.batteryR)
                                ).toString() :
                                earbudSettings.batteryL > 0 ?
                                        String.format(locale, "L %d%%", earbudSettings.batteryL) :
                                        earbudSettings.batteryR > 0 ?
                                                String.format(locale, "R %d%%", earbudSettings.batteryR) :
                                                "";
                // When either placement is 3 or more, the case_version string and batteryCase are
                // appended after a space, or stand alone if no bud level was found.
                boolean caseVersion = earbudSettings.placementL >= 3 || earbudSettings.placementR >= 3;
                if (caseVersion) {
                    if (!TextUtils.isEmpty(text)) {
                        text = StringUtil.concat(text, " ");
                    }
                    text = StringUtil.builderOf(text).append(
                            String.format(locale, Application.instance.getString(StringRes.case_version) + " %d%%", earbudSettings.batteryCase)
                    ).toString();
                }
                deviceViewHolder.batteryText.setVisibility(View.VISIBLE);
                deviceViewHolder.batteryText.setText(text);
            } else {
                Log.i("Zenith_DashBoardViewAdapter", "getPluginDeviceBatteryInfo " + BluetoothAddressUtil.maskAddress(deviceViewHolder.device.deviceId));
                PluginBattery pluginBattery = PluginDataStore.getBattery(deviceViewHolder.device.deviceId);
                if (pluginBattery != null) {
                    Log.i("Zenith_DashBoardViewAdapter", "getPluginDeviceBatteryInfo " + BluetoothAddressUtil.maskAddress(deviceViewHolder.device.deviceId) + " battery: " + pluginBattery.getText());
                    deviceViewHolder.batteryText.setVisibility(View.VISIBLE);
                    // Sets the shared static flag once any plugin battery text is displayed;
                    // nothing here resets it.
                    batteryInfoShown = true;
                    deviceViewHolder.batteryText.setText(pluginBattery.getText());
                } else {
                    deviceViewHolder.batteryText.setVisibility(View.GONE);
                }
            }
        } else {
            // Short-list mode hides the battery and update controls, dims the name to 0.4 and
            // labels the expand row by the current expanded state.
            deviceViewHolder.updateButtonLayout.setVisibility(View.GONE);
            deviceViewHolder.batteryLayout.setVisibility(View.GONE);
            deviceViewHolder.batteryText.setVisibility(View.GONE);
            desc.setAlpha(0.4f);
            String text = adapter.activity.getString(!adapter.expanded ?
                    StringRes.search_expand_settings_search_desc : StringRes.search_collapse_settings_search_desc
            );
            deviceViewHolder.expandText.setText(text);
            boolean expandVisible = false;
            // Position 2 only exists when total is at least 3, so total != 3 means some devices
            // are hidden. For example, with total 5 and the list collapsed, row 2 shows the more
            // row; once expanded, row 4 shows it as collapse.
            if (position == 2) { // 3rd device
                if (!adapter.expanded && total != 3) {
                    expandVisible = true;
                }
            } else if (position == total - 1) { // last device
                expandVisible = adapter.expanded;
            }
            // A row that shows the more row keeps its divider even when it is last, so the divider
            // separates it from that row.
            boolean showDivider = position < total - 1 || expandVisible;
            deviceViewHolder.divider.setVisibility(showDivider ?
                    View.VISIBLE : View.GONE
            );
            deviceViewHolder.showMoreLayout.setVisibility(expandVisible ?
                    View.VISIBLE : View.GONE
            );
            // Only the rows that can show the expand row get a toggle listener, in mode 0.
            if (position == 2 || position == total - 1) {
                DeviceClickListener clickListener = new DeviceClickListener(deviceViewHolder, 0);
                deviceViewHolder.expandButtonLayout.setOnClickListener(
                        clickListener
                );
            }
        }
        android.content.Context context = Application.instance;
        // If this check fails, the connect area is made invisible but keeps its space. Otherwise
        // states 0 and 2 show the link button, and any other state shows the spinner through
        // startConnecting.
        boolean available = com.bumptech.glide.e_2.c0(context, deviceViewHolder.device.packageName);
        android.view.View connectButtonLayout = deviceViewHolder.connectButtonLayout;
        if (!available) {
            connectButtonLayout.setVisibility(View.INVISIBLE);
            Logger2.logValue("setChooserState() NOT support Dashboard: connectionState: ", "Zenith_DashBoardViewAdapter", deviceViewHolder.device.connectionState);
        } else {
            int connectionState = deviceViewHolder.device.connectionState;
            Log.i("Zenith_DashBoardViewAdapter", "setChooserState() support Dashboard " + BluetoothAddressUtil.maskAddress(deviceViewHolder.device.deviceId) + ": connectionState: " + connectionState);
            ImageView connectButton = deviceViewHolder.connectButton;
            if (connectionState == 2 || connectionState == 0) {
                connectButtonLayout.setVisibility(View.VISIBLE);
                connectButton.setVisibility(View.VISIBLE);
                deviceViewHolder.connectProgress.setVisibility(View.INVISIBLE);
            } else {
                deviceViewHolder.startConnecting();
            }
            // The link icon is "on" only for state 2; every other state, including states still in
            // progress, shows the "off" icon.
            connectButton.setImageResource(
                    connectionState == 2 ? ColorIds.dashboard_ic_link_on : ColorIds.dashboard_ic_link_off
            );
        }
        // Below the version threshold the connect area gets the mode 1 connect/disconnect
        // listener. The whole row always gets the mode 2 open listener.
        if (!DeviceUtils.isVersionAtLeast(80000)) {
            connectButtonLayout.setOnClickListener(new DeviceClickListener(deviceViewHolder, 1));
        }
        deviceViewHolder.layout.setOnClickListener(
                new DeviceClickListener(deviceViewHolder, 2)
        );
    }

    @Override
    public RecyclerItemHolder onCreateViewHolder(androidx.recyclerview.widget.RecyclerView parent, int viewType) {
        android.view.View itemView = android.view.LayoutInflater.from(
                parent.getContext()
        ).inflate(
                LayoutRes.layout_dashboard_connected_device_item, parent, false
        );
        return new DeviceViewHolder(this, itemView);
    }

    /**
     * Replaces both lists from devices; this method sends no change notification.
     */
    public void updateDevices(ArrayList devices) {
        StringBuilder builder = new StringBuilder("updateDeviceLists() : size = ").append(devices.size())
                .append(" mode = ");
        Logger2.appendAndLog(
                builder,
                mode, "Zenith_DashBoardViewAdapter"
        );
        visibleDevices.clear();
        if (mode == 2) {
            visibleDevices.addAll(devices);
        } else {
            // In short mode only the first three are copied while collapsed. For example, 5
            // devices give count 3 with expanded false and all 5 with expanded true.
            int count = devices.size() > 3 && !expanded ? 3 : devices.size();
            Logger2.logValue("updateDeviceLists() : size show = ", "Zenith_DashBoardViewAdapter", count);
            for (int i = 0; i < count; i++) {
                visibleDevices.add((DashboardDevice) devices.get(i));
            }
        }
        allDevices.clear();
        allDevices.addAll(devices);
    }

}
