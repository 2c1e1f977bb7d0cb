/*
 * Builds the tips screen: onCreate inflates the layout and wires the toolbar, the search button
 * and the user-guide row. It then fills a fixed list of five WidgetInfo tips from string and
 * drawable resources and hands that list to a DeviceBar adapter on the RecyclerView. The list is
 * built once per creation, and nothing in this class adds to it or reorders it afterwards.
 * Navigating up sends an analytics event and finishes the activity.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.MenuClickListener
import base.ToolbarActivity
import ui.clicklisteners.MultiClickListener
import com.samsung.accessory.hearablemgr.Application
import app.res.ColorRes as ColorResources
import device.DrawableIds
import app.res.IdRes
import device.LayoutIds
import app.res.StringRes
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import calvatro.TouchDelegateExpander
import tips.DeviceBar
import app.log.Logger2
import widget.WidgetInfo

import app.bluetooth.helper.DeviceUtils
class TipsListActivity : ToolbarActivity() {
    var adapter: DeviceBar? = null
    /**
     * Set to this before super.onCreate runs, so the tip-building code below can call getString
     * through it.
     */
    lateinit var activity: TipsListActivity
    lateinit var menuList: RecyclerView
    lateinit var titleText: TextView

    /**
     * Holds the same list instance that is passed to the adapter; it is assigned only after all
     * five tips have been added.
     */
    lateinit var tipsList: ArrayList<WidgetInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i("Zenith_TipsListActivity", "onCreate()")
        this.activity = this
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_tips_list)

        setToolbar(findViewById<Toolbar>(IdRes.toolbar))

        val ivSearch = findViewById<ImageView>(IdRes.search_button)
        ivSearch.setOnClickListener(MultiClickListener(23, this))

        // Expand the touch area of the search button
        try {
            val parent = ivSearch.parent as View
            parent.post(TouchDelegateExpander(ivSearch, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger2.logError("expand() : Exception : ", e.message, "Zenith_TouchExpansionUtil")
        }

        titleText = findViewById(IdRes.text_title_user_guide)

        // Context.getColor resolves the resource to one color int (the default color when the
        // resource is a state list), so the icon tint set here does not follow view state.
        val colorFilter = Application.self.getColor(ColorResources.selector_list_title_color)
        (findViewById<ImageView>(IdRes.image_icon_user_guide)).setColorFilter(colorFilter)

        // The title text depends on the device version check: at or above the threshold it shows
        // user_guide, otherwise user_manual.
        if (DeviceUtils.isVersionAtLeast(60100)) {
            titleText.setText(StringRes.user_guide)
        } else {
            titleText.setText(StringRes.user_manual)
        }

        findViewById<RelativeLayout>(IdRes.layout_item_user_guide)
            .setOnClickListener(MenuClickListener(11, this))

        menuList = findViewById<RecyclerView>(IdRes.menu_list)
        val layoutManager = LinearLayoutManager(this)
        menuList.setLayoutManager(layoutManager)
        menuList.setItemAnimator(null)

        Log.i("Zenith_TipsListActivity", "initTipsListDataForZenith")
        // This local list shadows the field until it is assigned to it below; ids run 1 to 5 in
        // insertion order.
        val tipsList = ArrayList<WidgetInfo>()
        tipsList.add(
            WidgetInfo(
                1,
                activity.getString(StringRes.tips_check_your_earbud_fit),
                activity.getString(StringRes.tips_how_to_wear_desc1) + " " + activity.getString(StringRes.tips_how_to_wear_desc3),
                Application.self.getDrawable(DrawableIds.tips_thumbnail_tutorial_01_lr_confirmation)
            )
        )
        // The touch-controls description has the form "A | B | C | D - E": four gesture names
        // joined by " | ", then the settings hint after " - ".
        tipsList.add(
            WidgetInfo(
                2,
                activity.getString(StringRes.settings_touchpad),
                activity.getString(StringRes.tips_single_tap) + " | " +
                    activity.getString(StringRes.tips_double_tap) + " | " +
                    activity.getString(StringRes.tips_triple_tap) + " | " +
                    activity.getString(StringRes.tips_touch_hold) + " - " +
                    activity.getString(StringRes.tips_turn_on_touch_controls_in_settings),
                Application.self.getDrawable(DrawableIds.tips_thumbnail_touch_controls_zenith)
            )
        )
        tipsList.add(
            WidgetInfo(
                3,
                activity.getString(StringRes.tips_add_widget),
                activity.getString(StringRes.tips_add_widget_desc),
                Application.self.getDrawable(DrawableIds.tips_add_widget_bud2_to_bud2pro)
            )
        )
        tipsList.add(
            WidgetInfo(
                4,
                activity.getString(StringRes.tips_pairing_title),
                activity.getString(StringRes.tips_pairing_desc_1) + " " + activity.getString(StringRes.tips_pairing_desc_2),
                Application.self.getDrawable(DrawableIds.tips_thumbnail_pair_with_a_phone_zenith)
            )
        )
        tipsList.add(
            WidgetInfo(
                5,
                activity.getString(StringRes.tips_healthy_earbud_use),
                activity.getString(StringRes.tips_healthy_earbud_use_desc_1) + " " + activity.getString(StringRes.tips_healthy_earbud_use_desc_2),
                Application.self.getDrawable(DrawableIds.tips_thumbnail_healthy_earbud_use)
            )
        )
        this.tipsList = tipsList

        // The latest-tips block is always hidden on this screen.
        val rounded = findViewById<View>(IdRes.rounded_layout_latest_tips)
        rounded.visibility = View.GONE

        // The adapter is attached to the RecyclerView before refresh is called on it.
        val adapter = DeviceBar(tipsList, this, 3)
        this.adapter = adapter
        menuList.setAdapter(adapter)
        adapter.refresh()
    }

    /**
     * The analytics event is sent before finish, and the superclass result is returned unchanged.
     */
    override fun onSupportNavigateUp(): Boolean {
        SamsungAnalyticsUtil.sendEvent("1000", "268", null, null)
        finish()
        return super.onSupportNavigateUp()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
