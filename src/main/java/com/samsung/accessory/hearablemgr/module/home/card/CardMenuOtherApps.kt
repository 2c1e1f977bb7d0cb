/*
 * Builds and refreshes a home-screen card with three entry rows: Auracast, diagnostics and find my
 * earbuds. createViewHolder inflates the layout and caches each row's views. bindViewHolder stores
 * the holder and calls clear, which reloads Application.coreService into deviceState and then runs
 * the four update steps in a fixed order. The update methods dereference deviceState with !!, so
 * they work only after clear has set it. Each step decides its row's visibility from the
 * connection state and support checks. The Auracast and diagnostics rows get click listeners only
 * while connected.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import android.app.Activity
import android.app.ActivityManager
import android.bluetooth.BluetoothProfile
import android.os.SemSystemProperties
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.bluetooth.helper.BluetoothAddressUtil
import app.bluetooth.helper.DeviceUtils
import com.samsung.accessory.hearablemgr.common.bluetooth.leaudio.BluetoothLeAudioStatic
import app.card.viewholder.BaseCardViewHolder
import app.card.viewholder.CardBinder
import cards.OtherAppsClickListener
import cards.OtherAppsViewHolder
import com.samsung.accessory.hearablemgr.core.service.CoreService
import app.prefs.BaseScreen
import app.log.Logger2
import com.samsung.accessory.hearablemgr.Feature
import app.res.MultiRoleHolder
import com.samsung.accessory.hearablemgr.R

import core.AppContext

import version.PackageVersionUtils

import ui.ViewUtils

import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDatabaseUpdater
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDeviceInfoUtil
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil
import com.samsung.android.bluetooth.SemLeBroadcastAssistant


import com.samsung.sht.log.ShtLog
class CardMenuOtherApps(val activity: Activity) : CardBinder() {
    /**
     * System property read by isAuracastSupported; when the property is absent, it counts as
     * false.
     */
    val broadcastAssistKey = "bluetooth.profile.bap.broadcast.assist.enabled"
    private val logTag = "Zenith_CardMenuOtherApps"
    /**
     * Each listener is created once per card and reused on every bind; each gets this card plus
     * its own numeric argument.
     */
    private val findMyEarbudsListener = OtherAppsClickListener(this, 2)
    private val diagnosticsListener = OtherAppsClickListener(this, 1)
    private val auracastListener = OtherAppsClickListener(this, 0)
    /**
     * Reloaded on each clear(); null before the first bind.
     */
    private var deviceState: CoreService? = null

    /**
     * Holder from the most recent bind; while it is null, clear returns at once.
     */
    private var viewHolder: OtherAppsViewHolder? = null


    /**
     * Inflates without attaching to the parent, since RecyclerView attaches item views itself. The
     * cast in bindViewHolder depends on this holder type.
     */
    override fun createViewHolder(parent: RecyclerView): BaseCardViewHolder {
        return OtherAppsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_menu_other_apps, parent, false)).also { holder ->
            holder.titleAuracast = holder.itemView.findViewById(R.id.text_title_auracast)
            holder.iconAuracast = holder.itemView.findViewById(R.id.image_icon_auracast)
            holder.layoutAuracast = holder.itemView.findViewById(R.id.layout_item_auracast)
            holder.dividerAuracast = holder.itemView.findViewById(R.id.divider_auracast)
            holder.layoutFindMyEarbuds = holder.itemView.findViewById(R.id.layout_item_find_my_earbuds)
            holder.iconFindMyEarbuds = holder.itemView.findViewById(R.id.image_icon_find_my_earbuds)
            holder.layoutDiagnostics = holder.itemView.findViewById(R.id.layout_item_diagnostics)
            holder.iconDiagnostics = holder.itemView.findViewById(R.id.image_icon_diagnostics)
            holder.dividerDiagnostics = holder.itemView.findViewById(R.id.divider_diagnostics)
        }
    }

    override fun bindViewHolder(viewHolder: BaseCardViewHolder) {
        // Throws ClassCastException if handed a holder created by another binder.
        this.viewHolder = viewHolder as OtherAppsViewHolder
        clear()
    }

    /**
     * Does nothing until a holder is bound. Order matters: updateUIDiagnostics sets
     * layoutDiagnostics after updateSelfDiagnosticsView, so that row needs both the connection
     * and the support check, while the divider keeps the support check's result.
     */
    override fun clear() {
        Log.i(logTag, "updateUI")
        val viewHolder = viewHolder ?: return
        deviceState = Application.coreService
        updateSelfDiagnosticsView(viewHolder)
        updateUIAuracast(viewHolder)
        updateUIDiagnostics(viewHolder)
        updateUIFindMyEarbuds(viewHolder)
    }


    private fun updateSelfDiagnosticsView(viewHolder: OtherAppsViewHolder) {
        // init UI and Listener
        SDLog.info(logTag, "updateSelfDiagnosticsView")
        // Counts as supported only when the stored value for the buds' address is exactly the
        // string "SUPPORTED"; any other value counts as unsupported.
        val isOverflow = SDDatabaseUpdater.getDBValue(Application.getContext(), SDDeviceInfoUtil.getBudsBtAddress()) == "SUPPORTED"
        val isSupported80 = SDUtil.isSupportedDiagnostics()
        val isSupported83 = DeviceUtils.isSemSupported()

        // All four checks must pass. For example, if SDUtil.isEnabled is false, both the row and
        // the divider become GONE. updateUIDiagnostics later reads the divider's visibility as the
        // result of this check.
        if (isSupported83 && isOverflow && isSupported80 && SDUtil.isEnabled(Application.getContext())) {
            viewHolder.layoutDiagnostics.visibility = View.VISIBLE
            viewHolder.dividerDiagnostics.visibility = View.VISIBLE
        } else {
            viewHolder.layoutDiagnostics.visibility = View.GONE
            viewHolder.dividerDiagnostics.visibility = View.GONE
        }
    }

    private fun updateUIAuracast(viewHolder: OtherAppsViewHolder) {
        // init UI and Listener
        val address = deviceState!!.earBudsInfo.address
        // getRemoteDevice may give null. The state is then null, so the whole block is skipped and
        // the row keeps its earlier title and visibility.
        val state = BluetoothAddressUtil.getRemoteDevice(address)?.let {
            BluetoothLeAudioStatic.getConnectionState(it) }
        state?.let {
            Logger2.logValue("updateUIAuracast() LE audio state: ", logTag, it)
            // The row is visible only when isAuracastSupported is true (which also requires
            // deviceState.isConnected) and the LE audio profile reports STATE_CONNECTED.
            ViewUtils.setVisible(viewHolder.layoutAuracast, isAuracastSupported() && it == BluetoothProfile.STATE_CONNECTED)

            // Above the version threshold, both the title and the icon are replaced. Below it,
            // only the title is set, and the icon stays as the layout defines it.
            if (DeviceUtils.isVersionAtLeast(80500)) {
                viewHolder.titleAuracast.text = Application.getContext().getText(R.string.settings_auracast_ui85)
                viewHolder.iconAuracast.setImageDrawable(Application.getContext().getDrawable(R.drawable.ic_live_dot_radiowaves_left_and_right))
            } else {
                viewHolder.titleAuracast.text = Application.getContext().getText(R.string.settings_auracast)
            }
            // Row and divider follow the same condition, so they show and hide together.
            viewHolder.layoutAuracast.visibility = if (isAuracastSupported() && it == BluetoothProfile.STATE_CONNECTED) View.VISIBLE else View.GONE
            viewHolder.dividerAuracast.visibility = if (isAuracastSupported() && it == BluetoothProfile.STATE_CONNECTED) View.VISIBLE else View.GONE
        }
    }

    private fun updateUIDiagnostics(viewHolder: OtherAppsViewHolder) {
        // For example, connected but unsupported means the divider is GONE, so the row stays
        // hidden. Disconnected hides the row even when it is supported.
        ViewUtils.setVisible(viewHolder.layoutDiagnostics, deviceState!!.isConnected && viewHolder.dividerDiagnostics.visibility == View.VISIBLE)
        viewHolder.iconDiagnostics.alpha = if (deviceState!!.isConnected) 1f else 0.4f
    }

    private fun updateUIFindMyEarbuds(viewHolder: OtherAppsViewHolder) {
        // init UI and Listener
        ViewUtils.setVisible(viewHolder.layoutFindMyEarbuds, deviceState!!.isConnected)
        viewHolder.iconFindMyEarbuds.alpha = if (deviceState!!.isConnected) 1f else 0.4f

        // check mode, Find my earbuds offline finding
        val processInfo = ActivityManager.RunningAppProcessInfo()
        // Fills processInfo with this process's importance and name.
        ActivityManager.getMyMemoryState(processInfo)
        val myProcessImportance = processInfo.importance
        // the app is in background when the process importance is not foreground
        val isBackground = myProcessImportance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        e_2.s("isInBackground", "${processInfo.processName} $myProcessImportance $isBackground")
        // The inner if is the whole body. Only while the app is in the foreground does the row
        // become visible at full opacity, even when disconnected. That needs the app to be
        // available for the last address or offline finding to be supported, and the role to have
        // OFFLINE_FINDING.
        if (!isBackground)
            if ((AppContext.isAppAvailable(Application.getContext(), BaseScreen.getLastBtAddress()) || PackageVersionUtils.isOfflineSupported(false)) && MultiRoleHolder.hasFeature(Feature.OFFLINE_FINDING)) {
                ViewUtils.setVisible(viewHolder.layoutFindMyEarbuds, true)
                viewHolder.iconFindMyEarbuds.alpha = 1F
            }

        // The find-my-earbuds listener is set regardless of connection. The diagnostics and
        // Auracast listeners are removed first, so those rows ignore taps when disconnected; they
        // are attached again below when connected.
        viewHolder.layoutFindMyEarbuds.setOnClickListener(findMyEarbudsListener)
        viewHolder.layoutDiagnostics.setOnClickListener(null)
        viewHolder.layoutAuracast.setOnClickListener(null)
        if (deviceState!!.isConnected) {
            viewHolder.layoutFindMyEarbuds.setOnClickListener(findMyEarbudsListener)
            viewHolder.layoutDiagnostics.setOnClickListener(diagnosticsListener)
            viewHolder.layoutAuracast.setOnClickListener(auracastListener)
        }
    }

    /**
     * True only when connected, the property is true and SemLeBroadcastAssistant reports support;
     * any exception counts as unsupported. b1 and leBroadcastAssistantSupported are only logged,
     * and the assistant is queried again for the result.
     */
    fun isAuracastSupported(): Boolean {
        val b1 = SemSystemProperties.getBoolean(broadcastAssistKey, false)
        val leBroadcastAssistantSupported = try {
            SemLeBroadcastAssistant.isLeBroadcastAssistantSupported()
        } catch (e: Exception) {
            ShtLog.e(logTag, "Fail to isLeBroadcastAssistantSupport: $e")
            false
        }
        Log.i(logTag, "checkSupportAuracastBroadcast: isBroadcastAssistantSupported() $b1 isLeBroadcastAssistantSupport: $leBroadcastAssistantSupported")
        // Short-circuits: when disconnected, neither the property nor the assistant is queried
        // here.
        return deviceState!!.isConnected &&
                SemSystemProperties.getBoolean(broadcastAssistKey, false) &&
                try {
                    SemLeBroadcastAssistant.isLeBroadcastAssistantSupported()
                } catch (e: Exception) {
                    ShtLog.e(logTag, "Fail to isLeBroadcastAssistantSupport: $e")
                    false
                }
    }
}
