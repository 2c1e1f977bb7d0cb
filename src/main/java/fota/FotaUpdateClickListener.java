package fota;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.click.DeviceViewHolder;

/**
 * The update button of a dashboard row: asks the device's own app for its software update, with
 * the per-package update action that each app's update receiver takes.
 */
public final class FotaUpdateClickListener implements View.OnClickListener {

    public final DeviceViewHolder holder;
    public final boolean isDefaultDevice;
    public final int mode;

    public FotaUpdateClickListener(DeviceViewHolder holder, boolean isDefaultDevice, int mode) {
        this.holder = holder;
        this.isDefaultDevice = isDefaultDevice;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        String packageName = holder.device.packageName;
        Intent intent = new Intent("wearable.SOFTWARE_UPDATE_" + packageName);
        intent.setPackage(packageName);
        intent.putExtra("caller", context.getPackageName());
        context.sendBroadcast(intent);
    }
}
