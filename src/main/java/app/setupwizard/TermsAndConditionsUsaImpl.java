/*
 * Drives the USA terms screen with the same three-box flow as the global one, using
 * `UsaCheckedListener`, `UsaClickListener` and `updateContinueButton3`. It also shows the privacy
 * item's description text and the title view, whose click opens a cancel-setup dialog kept in
 * `permissionDialog`. `onCreate2` builds and registers the boxes. `onClickSkip` then clears the
 * `userToggled` flags, rebuilds the permission description, refreshes all three boxes and restores
 * saved values from the controller's `checkedStates` map, before updating the Agree button.
 */
package app.setupwizard;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.res.ColorIds;
import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.setupwizard2.SetupWizardView;
import spans.ItemClickHolder;
import oobe.CheckboxItem;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import java.util.HashSet;
import java.util.Iterator;

public final class TermsAndConditionsUsaImpl extends TermsAndConditionsPresenter {
    public CheckboxItem eulaCheckBox;
    public CheckboxItem privacyCheckBox;
    /**
     * The cancel-setup dialog last built by `UsaClickListener` kind 3. It is null until the title
     * is first tapped and is kept after it closes; a new one is built only when this one isn't
     * showing.
     */
    public dialog.AlertDialogHolder permissionDialog;

    @Override
    public final int getLayoutResId() {
        DeviceUtils.isVersionAtLeast(80000);
        return LayoutRes.layout_terms_and_conditions;
    }

    @Override
    public final void onClickSkip() {
        int checkboxItemSize;
        // Flags are cleared before the restore loop below, so callbacks caused by restoring are
        // not written back into `checkedStates`.
        checkboxItemSize = ((HashSet) allCheckBoxLayout.items).size();
        if (checkboxItemSize > 0){
            Activity activity = this.activity;
            if (activity instanceof TermsAndConditionsActivity){
                Iterator it = ((HashSet) allCheckBoxLayout.items).iterator();
                while (it.hasNext()) {
                    ((CheckboxItem) it.next()).userToggled = false;
                }
            }
        }
        activity.findViewById(IdRes.layout_end_user_license_agreement_and_privacy_notice).setVisibility(8);

        // Kind 4 rather than 3: in `UsaClickListener`, 3 opens the cancel-setup dialog, while 4
        // falls to the default branch and calls `controller.resetState()`.
        UsaClickListener permissionListener = new UsaClickListener(this, 4);
        ItemClickHolder itemClickHolder = new ItemClickHolder(String.format(activity.getString(StringRes.see_permission_for_app_name_and_how_they_re_used), "%1$s", activity.getString(StringRes.app_name), "%2$s"), 1);
        itemClickHolder.setClickableSpan(0, permissionListener);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((SpannableString) itemClickHolder.text);
        descriptionView2.setText(spannableStringBuilder);
        // The whole description only reacts to clicks when the device asks for it
        if (!Util.isTalkBackEnabled()){
            permissionListener = null;
        }
        descriptionView2.setOnClickListener(permissionListener);
        eulaCheckBox.refresh();
        privacyCheckBox.refresh();
        // All three boxes are refreshed before the restore here, so saved values are applied after
        // the refresh.
        termsCheckBox.refresh();
        Log.i("Zenith_TermsAndConditionsActivityImplUsa", "updateCheckBox()");
        // Restore the saved check states
        if (((HashSet) allCheckBoxLayout.items).size() > 0 && (activity instanceof TermsAndConditionsActivity)) {
            Iterator it2 = ((HashSet) allCheckBoxLayout.items).iterator();
            while(it2.hasNext()) {
                CheckboxItem checkboxItem = (CheckboxItem) it2.next();
                // Boxes with no saved entry keep their state. The cast relies on the checked
                // listeners storing only `Boolean` values.
                if (controller.getAnimationView().checkedStates.get(checkboxItem.title) != null) {
                    Log.i("Zenith_TermsAndConditionsActivityImplUsa", checkboxItem.title + ": " + controller.getAnimationView().checkedStates.get(checkboxItem.title));
                    checkboxItem.setChecked(((Boolean) controller.getAnimationView().checkedStates.get(checkboxItem.title)).booleanValue());
                }
            }
        }
        updateAllCheckBoxState();
        // Called last so the Agree button reflects the restored mandatory boxes.
        updateContinueButton3();
    }

    @Override
    public final void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        // Kinds 0, 1 and 2 pair each box with its own case in both listener classes; the first box
        // carries the `terms_and_conditions` title.
        eulaCheckBox = new CheckboxItem(this.activity.findViewById(IdRes.checkbox_item_eula), StringRes.terms_and_conditions, false, null, new UsaCheckedListener(this, 0), new UsaClickListener(this, 0));
        View privacyItemView = this.activity.findViewById(IdRes.checkbox_item_privacy_notice);
        privacyCheckBox = new CheckboxItem(privacyItemView, StringRes.privacy_policy, false, null, new UsaCheckedListener(this, 1), new UsaClickListener(this, 1));
        // `setVisibility(0)` is `View.VISIBLE`; this shows the description text inside the privacy
        // item only.
        privacyItemView.findViewById(IdRes.text_checkbox_item_description).setVisibility(0);
        termsCheckBox = new CheckboxItem(this.activity.findViewById(IdRes.checkbox_item_diagnostic_data), StringRes.sending_of_diagnostic_data_optional, false, null, new UsaCheckedListener(this, 2), new UsaClickListener(this, 2));
        if (allCheckBoxLayout != null) {
            allCheckBoxLayout.addItem(eulaCheckBox);
            allCheckBoxLayout.addItem(privacyCheckBox);
            allCheckBoxLayout.addItem(termsCheckBox);
        }
        // Kind 3 makes a title tap open the cancel-setup dialog, and the title is made visible so
        // that tap can happen.
        controller.getTitleView().setOnClickListener(new UsaClickListener(this, 3));
        controller.getTitleView().setVisibility(0);
        DeviceUtils.isVersionAtLeast(80000);
        // Must follow the box assignments because `onClickSkip` reads all three.
        onClickSkip();
    }

    /**
     * Agree is enabled only when the terms and privacy boxes are both ticked. Example: terms
     * ticked and privacy not gives a disabled button with the unselected background and sub-text
     * color. The diagnostic box is ignored.
     */
    public final void updateContinueButton3() {
        Log.i("Zenith_TermsAndConditionsActivityImplUsa", "updateContinueButton()");
        DeviceUtils.isVersionAtLeast(80000);
        this.controller.getActionButton().setText(StringRes.agree);
        this.controller.getActionButton().setEnabled(eulaCheckBox.checkBox.isChecked() && privacyCheckBox.checkBox.isChecked());
        if (!eulaCheckBox.checkBox.isChecked() || !privacyCheckBox.checkBox.isChecked()) {
            this.controller.getActionButton().setBackground(this.activity.getDrawable(ColorIds.background_button_in_equalizer_unselect));
            this.controller.getActionButton().setTextColor(this.activity.getColor(ColorRes.basic_title_sub_text_color));
            return;
        }
        this.controller.getActionButton().setBackground(this.activity.getDrawable(ColorIds.background_button_in_equalizer_select));
        this.controller.getActionButton().setTextColor(this.activity.getColor(ColorRes.color_white));
    }

    public TermsAndConditionsUsaImpl(Activity activity, SetupWizardView setupWizardView) {
        super(activity, setupWizardView);
    }
}
