/*
 * Inflates the settings menu layout and binds twelve rows to a SettingsClickListener that holds a
 * menu number and a target object. The targets are four menu group objects, a retail support
 * helper, a ByteWriter pointing back at this fragment, and the fragment itself. The bindings are
 * made on each onCreateView call, and rootView must be set before setClick runs.
 */
package app.fota.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.t_2;

import com.samsung.accessory.hearablemgr.R;

import app.menu.AdvancedFeatureMenu;
import app.menu.ConnectivityMenu;
import app.menu.DeviceMenu;
import app.menu.GeneralMenu;
import app.dispatch2.ByteWriter;
import app.retail.RetailExperienceAppSupport;
import app.receiver.SettingsClickListener;

/**
 * The settings screen's menu: each row opens its screen through SettingsClickListener.
 */
public final class SettingsFragment extends t_2 {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the view itself; rootView is kept for
        // setClick's lookups.
        rootView = inflater.inflate(R.layout.main_menu_contents, container, false);
        GeneralMenu generalMenu = new GeneralMenu(this);
        DeviceMenu deviceMenu = new DeviceMenu(this);
        ConnectivityMenu connectivityMenu = new ConnectivityMenu(this);
        AdvancedFeatureMenu advancedFeatureMenu = new AdvancedFeatureMenu(this);
        // ByteWriter gets no constructor argument here, so its host field is set by hand before
        // the row is bound.
        ByteWriter voiceWakeUp = new ByteWriter();
        voiceWakeUp.host = this;
        setClick(R.id.layout_item_hearing_enhancement, 6, this);
        setClick(R.id.layout_item_equalizer, 10, new RetailExperienceAppSupport(this));
        setClick(R.id.layout_item_welnetix_wake_up, 18, voiceWakeUp);
        // One menu group object is shared by several rows, for example advancedFeatureMenu for 8,
        // 13 and 17, so only the menu number tells those rows apart.
        setClick(R.id.layout_item_during_calls, 8, advancedFeatureMenu);
        setClick(R.id.layout_item_fit_test, 9, generalMenu);
        setClick(R.id.layout_item_in_ear_detection, 11, deviceMenu);
        setClick(R.id.layout_item_labs, 12, connectivityMenu);
        setClick(R.id.layout_item_neck_stretch, 13, advancedFeatureMenu);
        setClick(R.id.layout_item_notification, 14, generalMenu);
        setClick(R.id.layout_item_reset, 15, deviceMenu);
        setClick(R.id.layout_item_seamless_connection, 16, connectivityMenu);
        setClick(R.id.layout_item_sound_detect, 17, advancedFeatureMenu);
        return rootView;
    }

    /**
     * Throws a NullPointerException if the id is not in the inflated layout, because findViewById
     * then returns null.
     */
    private void setClick(int id, int menuId, Object target) {
        rootView.findViewById(id).setOnClickListener(new SettingsClickListener(menuId, target));
    }
}
