/*
 * Drives the global terms screen with three `CheckboxItem`s: EULA, privacy notice and optional
 * diagnostic data. Each box is tied by `kind` to a `GlobalCheckedListener` and a
 * `GlobalClickListener`. `onCreate2` builds and registers the boxes, then calls `onClickSkip`,
 * which rebuilds the permission description and restores each box from the `checkedStates` map
 * that the checked listeners fill. Both paths end in `updateContinueButton2`, which allows Agree
 * only when the two mandatory boxes are ticked.
 */
package app.setupwizard;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;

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

public final class TermsAndConditionsGlobalImpl extends TermsAndConditionsPresenter {
    /**
     * Mandatory boxes; the optional diagnostic box is the inherited `termsCheckBox`. All three
     * stay null until `onCreate2` assigns them.
     */
    public CheckboxItem eulaCheckBox;
    public CheckboxItem privacyCheckBox;

    @Override
    public final int getLayoutResId() {
        DeviceUtils.isVersionAtLeast(80000);
        return LayoutRes.layout_terms_and_conditions;
    }

    @Override
    public final void onClickSkip() {
        int checkboxItemSize;
        Log.i("Zenith_TermsAndConditionsActivityImplGlobal", "refreshIsClick()");
        // `userToggled` is cleared on every item before the restore loop further down, so listener
        // callbacks caused by restoring skip the save. The clear has to stay ahead of the restore.
        checkboxItemSize = ((HashSet) allCheckBoxLayout.items).size();
        if (checkboxItemSize > 0) {
            Activity activity = this.activity;
            if (activity instanceof TermsAndConditionsActivity){
                Iterator it = ((HashSet) allCheckBoxLayout.items).iterator();
                while (it.hasNext()) {
                    ((CheckboxItem) it.next()).userToggled = false;
                }
            }
        }
        activity.findViewById(IdRes.layout_end_user_license_agreement_and_privacy_notice).setVisibility(8);

        GlobalClickListener permissionListener2 = new GlobalClickListener(this, 3);
        // The first and third format arguments are the literal texts `"%1$s"` and `"%2$s"`. A
        // placeholder in the resource that refers to either of them comes out as that text again;
        // one referring to the second argument gets the app name.
        ItemClickHolder itemClickHolder = new ItemClickHolder(String.format(activity.getString(StringRes.see_permission_for_app_name_and_how_they_re_used), "%1$s", activity.getString(StringRes.app_name), "%2$s"), 1);
        // Kind 3 reaches `GlobalClickListener`'s default branch, so tapping the span calls
        // `controller.resetState()`.
        itemClickHolder.setClickableSpan(0, permissionListener2);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((SpannableString) itemClickHolder.text);
        descriptionView2.setText(spannableStringBuilder);
        // The whole description only reacts to clicks when the device asks for it
        if (!Util.isTalkBackEnabled()){
            // The span keeps its listener either way; only the click on the whole view is removed
            // when `Util.isTalkBackEnabled()` is false.
            permissionListener2 = null;
        }
        descriptionView2.setOnClickListener(permissionListener2);
        eulaCheckBox.refresh();
        privacyCheckBox.refresh();
        Log.i("Zenith_TermsAndConditionsActivityImplGlobal", "updateCheckBox()");
        // Restore the saved check states
        if (((HashSet) allCheckBoxLayout.items).size() > 0 && (activity instanceof TermsAndConditionsActivity)) {
            Iterator it = ((HashSet) allCheckBoxLayout.items).iterator();
            while(it.hasNext()) {
                CheckboxItem checkboxItem = (CheckboxItem) it.next();
                // Items with no saved entry keep their current state. `HashSet` order is
                // unspecified, so each box is restored on its own, with no reliance on the others.
                if (controller.getAnimationView().checkedStates.get(checkboxItem.title) != null) {
                    Log.i("Zenith_TermsAndConditionsActivityImplGlobal", checkboxItem.title + ": " + controller.getAnimationView().checkedStates.get(checkboxItem.title));
                    checkboxItem.setChecked(((Boolean) controller.getAnimationView().checkedStates.get(checkboxItem.title)).booleanValue());
                }
            }
        }
        // Runs after the restore so the Agree button reflects the restored EULA and privacy
        // values.
        updateAllCheckBoxState();
        updateContinueButton2();
        // The diagnostic box is refreshed here only after its value is restored, while the two
        // mandatory boxes were refreshed before the restore.
        termsCheckBox.refresh();
    }

    @Override
    public final void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        // Kinds 0, 1 and 2 pair each box with its own case in both listener classes, so box and
        // kind must stay matched.
        eulaCheckBox = new CheckboxItem(this.activity.findViewById(IdRes.checkbox_item_eula), StringRes.end_user_license_agreement, false, null, new GlobalCheckedListener(this, 0), new GlobalClickListener(this, 0));
        privacyCheckBox = new CheckboxItem(this.activity.findViewById(IdRes.checkbox_item_privacy_notice), StringRes.privacy_policy, false, null, new GlobalCheckedListener(this, 1), new GlobalClickListener(this, 1));
        termsCheckBox = new CheckboxItem(this.activity.findViewById(IdRes.checkbox_item_diagnostic_data), StringRes.sending_of_diagnostic_data_optional, false, null, new GlobalCheckedListener(this, 2), new GlobalClickListener(this, 2));
        if (allCheckBoxLayout != null) {
            allCheckBoxLayout.addItem(eulaCheckBox);
            allCheckBoxLayout.addItem(privacyCheckBox);
            allCheckBoxLayout.addItem(termsCheckBox);
        }

        DeviceUtils.isVersionAtLeast(80000);
        // Must follow the three assignments above, because `onClickSkip` reads every box field.
        onClickSkip();
    }

    public final void updateContinueButton2() {
        Log.i("Zenith_TermsAndConditionsActivityImplGlobal", "updateContinueButton()");
        DeviceUtils.isVersionAtLeast(80000);
        // Example: EULA ticked and privacy not gives a disabled button with the unselected
        // background and sub-text color. Both ticked gives an enabled button with the selected
        // background and white text. The diagnostic box plays no part, and the text is `agree` in
        // every case.
        this.controller.getActionButton().setEnabled((eulaCheckBox.checkBox.isChecked() && privacyCheckBox.checkBox.isChecked()));
        this.controller.getActionButton().setText(StringRes.agree);
        if (!eulaCheckBox.checkBox.isChecked() || !privacyCheckBox.checkBox.isChecked()) {
            this.controller.getActionButton().setBackground(this.activity.getDrawable(ColorIds.background_button_in_equalizer_unselect));
            this.controller.getActionButton().setTextColor(this.activity.getColor(ColorRes.basic_title_sub_text_color));
            return;
        }
        this.controller.getActionButton().setBackground(this.activity.getDrawable(ColorIds.background_button_in_equalizer_select));
        this.controller.getActionButton().setTextColor(this.activity.getColor(ColorRes.color_white));
    }

    public TermsAndConditionsGlobalImpl(Activity activity, SetupWizardView setupWizardView) {
        super(activity, setupWizardView);
    }
}
