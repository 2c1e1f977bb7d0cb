/*
 * Runs the terms screen in two forms chosen by variant. Variant 0 uses the GDPR texts with
 * TermsGdprCheckListener and TermsGdprClickListener, and any other value uses the Turkey texts
 * with TurkeyCheckedListener and TurkeyClickListener. In both, onCreate2 builds a required EULA
 * item and an optional diagnostic-data item in termsCheckBox, adds them to the all-items group and
 * calls onClickSkip. onClickSkip writes the privacy and permission texts into the two description
 * views and restores each item's checked state from the controller's checkedStates map. It then
 * refreshes the all-items checkbox and the agree button, which in either form is enabled exactly
 * when the EULA item is checked.
 */
package app.setupwizard;

import android.app.Activity;
import android.content.Context;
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
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import oobe.CheckboxItem;
import app.common.BudsMessengerManager;
import spans.ItemClickHolder;

import java.util.HashSet;
import java.util.Iterator;

public final class TermsGdprPresenter extends TermsAndConditionsPresenter {
    /**
     * Fixed at construction; only 0 is tested, so every other value selects the Turkey path in
     * onCreate2 and onClickSkip.
     */
    public final int variant;
    
	// UI Fields
	public CheckboxItem eulaItem;
	
	// ===== Constructors =====
	
    public TermsGdprPresenter(Activity activity, SetupWizardView controller, int variant) {
        super(activity, controller);
        this.variant = variant;
    }
    
	// ===== Lifecycle =====
	
    @Override
    public final void onCreate2(Bundle bundle) {
        // super.onCreate2 runs first in both branches; the items are built after it, then
        // onClickSkip applies texts and saved states.
        switch (variant) {
            case 0: {
                super.onCreate2(bundle);
                // Click listener action 0 hides the controller's content, and the diagnostic
                // item's action 1 shows it.
                eulaItem = new CheckboxItem(
                    activity.findViewById(IdRes.checkbox_item_eula),
                    StringRes.end_user_license_agreement,
                    false,
                    null,
                    new TermsGdprCheckListener(this, 0),
                    new TermsGdprClickListener(this, 0)
                );
                // termsCheckBox is inherited; check-listener position 1 makes it the item whose
                // state is recorded for the diagnostic row.
                termsCheckBox = new CheckboxItem(
                    activity.findViewById(IdRes.checkbox_item_diagnostic_data),
                    StringRes.sending_of_diagnostic_data_optional,
                    false,
                    null,
                    new TermsGdprCheckListener(this, 1),
                    new TermsGdprClickListener(this, 1)
                );
                BudsMessengerManager checkBoxLayout = this.allCheckBoxLayout;
                // Without an all-items group the items are not added to any group; unlike the
                // Turkey path, this path leaves the group's title as it is.
                if (checkBoxLayout != null) {
                    checkBoxLayout.addItem(eulaItem);
                    this.allCheckBoxLayout.addItem(termsCheckBox);
                }
                DeviceUtils.isVersionAtLeast(80000);
                onClickSkip();
                break;
            }
            default: {
                super.onCreate2(bundle);
                eulaItem = new CheckboxItem(
                    activity.findViewById(IdRes.checkbox_item_eula),
                    StringRes.i_agree_to_eula,
                    false,
                    null,
                    new TurkeyCheckedListener(this, 0),
                    new TurkeyClickListener(this, 0)
                );
                termsCheckBox = new CheckboxItem(
                    activity.findViewById(IdRes.checkbox_item_diagnostic_data),
                    StringRes.i_agree_sending_of_diagnostic_data_optional,
                    false,
                    null,
                    new TurkeyCheckedListener(this, 1),
                    new TurkeyClickListener(this, 1)
                );
                BudsMessengerManager checkBoxLayout = this.allCheckBoxLayout;
                if (checkBoxLayout != null) {
                    // Only the Turkey path gives the all item a highlighted "agree to all
                    // optional" title before adding the items.
                    CheckboxItem allCheckItem = (CheckboxItem) checkBoxLayout.allItem;
                    String title = allCheckItem.context.getString(StringRes.i_agree_to_all_optional);
                    SpannableStringBuilder builder = CheckboxItem.buildHighlightedTitle(allCheckItem.context, title);
                    allCheckItem.titleView.setText(builder);
                    this.allCheckBoxLayout.addItem(eulaItem);
                    this.allCheckBoxLayout.addItem(termsCheckBox);
                }
                DeviceUtils.isVersionAtLeast(80000);
                onClickSkip();
                break;
            }
        }
    }
	
	// ===== UI Setup =====
	
    @Override
    public final void onClickSkip() {
        switch (variant) {
            case 0: {
                // Clearing userToggled on every item means TermsGdprCheckListener records nothing
                // in checkedStates until a flag is set again, so the restoring setChecked calls
                // further down cannot overwrite the saved map through it.
                if (((HashSet) this.allCheckBoxLayout.items).size() > 0 && this.activity instanceof TermsAndConditionsActivity) {
                    Iterator iterator = ((HashSet) this.allCheckBoxLayout.items).iterator();
                    while (iterator.hasNext()) {
                        ((CheckboxItem) iterator.next()).userToggled = false;
                    }
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The privacy text carries one link, action 2 (show progress), and goes alone into
                // descriptionView; the permission text goes into descriptionView2 with action 3,
                // which resets the controller state.
                ItemClickHolder privacyItem = new ItemClickHolder(activity.getString(StringRes.check_our_privacy_gdpr), 1);
                privacyItem.setClickableSpan(0, new TermsGdprClickListener(this, 2));
                builder.append((SpannableString) privacyItem.text);
                descriptionView.setText(builder);

                builder = new SpannableStringBuilder();
                // Only the second format argument, the app name, is real text; the first and third
                // are the literal markers "%1$s" and "%2$s".
                ItemClickHolder permissionItem = new ItemClickHolder(String.format(activity.getString(StringRes.see_permission_for_app_name_and_how_they_re_used), "%1$s", activity.getString(StringRes.app_name), "%2$s"), 1);
                permissionItem.setClickableSpan(0, new TermsGdprClickListener(this, 3));
                builder.append((SpannableString) permissionItem.text);
                descriptionView2.setText(builder);

                eulaItem.refresh();
                termsCheckBox.refresh();

                // Refresh checkbox items from controller state
                Log.i("Zenith_TermsAndConditionsActivityImplGdpr", "updateCheckBox()");

                // Restoring runs after both refresh() calls, so a saved entry is the last thing
                // applied to its item; an item whose title has no entry keeps its current state.
                if (((HashSet) this.allCheckBoxLayout.items).size() > 0 && this.activity instanceof TermsAndConditionsActivity) {
                    Iterator iterator = ((HashSet) this.allCheckBoxLayout.items).iterator();
                    while (iterator.hasNext()) {
                        CheckboxItem item = (CheckboxItem) iterator.next();
                        SetupWizardView setupView = this.controller;
                        if (setupView.getAnimationView().checkedStates.get(item.title) != null) {
                            Log.i("Zenith_TermsAndConditionsActivityImplGdpr", item.title + ": " + ((Object) setupView.getAnimationView().checkedStates.get(item.title)));
                            item.setChecked((Boolean) setupView.getAnimationView().checkedStates.get(item.title));
                        }
                    }
                }

                // Both updates run after the restore so the group checkbox and agree button match
                // the restored states.
                updateAllCheckBoxState();
                updateGdprContinueButton();
                break;
            }
            default: {
                // Same steps as variant 0 but with the Turkey privacy text and listeners; the
                // context is the activity.
                int size = ((HashSet) this.allCheckBoxLayout.items).size();
                Context context = this.activity;
                if (size > 0 && (context instanceof TermsAndConditionsActivity)) {
                    Iterator it = ((HashSet) this.allCheckBoxLayout.items).iterator();
                    while (it.hasNext()) {
                        ((CheckboxItem) it.next()).userToggled = false;
                    }
                }

                SpannableStringBuilder v = new SpannableStringBuilder();
                Object o = new ItemClickHolder(context.getString(StringRes.check_our_privacy_notice_turkey), 1);
                ((ItemClickHolder) o).setClickableSpan(0, new TurkeyClickListener(this, 2));
                v.append((SpannableString) ((ItemClickHolder) o).text);
                this.descriptionView.setText(v);
                // Kept in a variable because it is also set as the click listener of the whole
                // descriptionView2 below.
                TurkeyClickListener permissionClickListener = new TurkeyClickListener(this, 3);
                o = new ItemClickHolder(String.format(context.getString(StringRes.see_permission_for_app_name_and_how_they_re_used), "%1$s", context.getString(StringRes.app_name), "%2$s"), 1);
                ((ItemClickHolder) o).setClickableSpan(0, permissionClickListener);
                v = new SpannableStringBuilder();
                v.append((SpannableString) ((ItemClickHolder) o).text);
                this.descriptionView2.setText(v);
                // With TalkBack on, a tap anywhere on descriptionView2 runs the permission action;
                // with it off, the view's own listener is cleared and only the link span reacts.
                this.descriptionView2.setOnClickListener(!Util.isTalkBackEnabled() ? null : permissionClickListener);
                this.eulaItem.refresh();
                this.termsCheckBox.refresh();

                // Refresh checkbox items from controller state
                Log.i("Zenith_TermsAndConditionsActivityImplTurkey", "updateCheckBox()");

                if (((HashSet) this.allCheckBoxLayout.items).size() > 0 && context instanceof TermsAndConditionsActivity) {
                    Iterator iterator = ((HashSet) this.allCheckBoxLayout.items).iterator();
                    while (iterator.hasNext()) {
                        CheckboxItem item = (CheckboxItem) iterator.next();
                        SetupWizardView setupView = this.controller;
                        if (setupView.getAnimationView().checkedStates.get(item.title) != null) {
                            Log.i("Zenith_TermsAndConditionsActivityImplTurkey", item.title + ": " + ((Object) setupView.getAnimationView().checkedStates.get(item.title)));
                            item.setChecked((Boolean) setupView.getAnimationView().checkedStates.get(item.title));
                        }
                    }
                }

                updateAllCheckBoxState();
                // The Turkey path ends with updateTurkeyContinueButton, which applies the same
                // rule as the GDPR one but logs under the Turkey tag.
                updateTurkeyContinueButton();
                break;
            }
        }
	}
	
	// ===== UI Updates =====
	
    public void updateGdprContinueButton() {
        // Enabled exactly when the EULA item is checked; the optional diagnostic item plays no
        // part. Example: EULA checked and diagnostic unchecked gives an enabled button with the
        // selected background and white text. EULA unchecked gives a disabled button with the
        // unselected background and the sub-text color.
        Log.i("Zenith_TermsAndConditionsActivityImplGdpr", "updateContinueButton()");

        DeviceUtils.isVersionAtLeast(80000);

        this.controller.getActionButton().setText(StringRes.agree);
        this.controller.getActionButton().setEnabled(this.eulaItem.checkBox.isChecked());
        if (this.eulaItem.checkBox.isChecked()) {
            this.controller.getActionButton().setBackground(this.activity.getDrawable(ColorIds.background_button_in_equalizer_select));
            this.controller.getActionButton().setTextColor(this.activity.getColor(ColorRes.color_white));
        } else {
            this.controller.getActionButton().setBackground(this.activity.getDrawable(ColorIds.background_button_in_equalizer_unselect));
            this.controller.getActionButton().setTextColor(this.activity.getColor(ColorRes.basic_title_sub_text_color));
        }
    }
    
    /**
     * Same rule as updateGdprContinueButton, so a change to the enabling condition must be made in
     * both.
     */
    public void updateTurkeyContinueButton() {
        Log.i("Zenith_TermsAndConditionsActivityImplTurkey", "updateContinueButton()");

        DeviceUtils.isVersionAtLeast(80000);

        this.controller.getActionButton().setText(StringRes.agree);
        this.controller.getActionButton().setEnabled(this.eulaItem.checkBox.isChecked());
        if (this.eulaItem.checkBox.isChecked()) {
            this.controller.getActionButton().setBackground(this.activity.getDrawable(ColorIds.background_button_in_equalizer_select));
            this.controller.getActionButton().setTextColor(this.activity.getColor(ColorRes.color_white));
        } else {
            this.controller.getActionButton().setBackground(this.activity.getDrawable(ColorIds.background_button_in_equalizer_unselect));
            this.controller.getActionButton().setTextColor(this.activity.getColor(ColorRes.basic_title_sub_text_color));
        }
    }

	// ===== Layout Resource =====
	
    @Override
    public final int getLayoutResId() {
        // Both variants return the same layout, so the two paths rely on the same view ids.
        switch (variant) {
            case 0: {
                DeviceUtils.isVersionAtLeast(80000);
                return LayoutRes.layout_terms_and_conditions;
            }
            default: {
                DeviceUtils.isVersionAtLeast(80000);
                return LayoutRes.layout_terms_and_conditions;
            }
        }
	}
}
