/*
 * Runs the China variant of the terms screen on top of TermsAndConditionsPresenter. onCreate2
 * builds an age item and a personal-information item, adds both to the shared all-items checkbox
 * group, makes the title view open the stop dialog and then calls onClickSkip. onClickSkip writes
 * the description text with clickable spans, starts an age lookup when the network is up, and
 * restores each item's checked state from the controller's checkedStates map, keyed by item title.
 * updateContinueButton turns those checked states into the agree button's enabled state and look,
 * and onClickContinue2 moves on to the personal-information screen.
 */
package app.setupwizard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import res.AnimRes;
import app.res.ColorIds;
import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.setupwizard2.SetupWizardView;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;
import dialog.AlertDialogHolder;
import oobe.CheckboxItem;
import spans.ItemClickHolder;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Presenter for China Terms and Conditions.
 */
public final class TermsChinaPresenter extends TermsAndConditionsPresenter {
    
    /**
     * Kept so TermsClickListener2 can skip building a second stop dialog while this one is
     * showing.
     */
    public AlertDialogHolder stopDialog;
    
    /**
     * Same role for the personal-information popup: a new one is built only when this is null or
     * not showing.
     */
    public app.dialog.AlertDialogHolder personalInfoDialog;
	
	// ===== UI Fields =====
	
    public CheckboxItem ageCheckItem;
	
	public CheckboxItem personalInfoItem;
	
	/**
	 * When true, updateContinueButton requires both the age and personal-information items to be
	 * checked; when false, only the latter.
	 */
	public boolean showAllOptional;
	
	// ===== Constructors =====
	
	public TermsChinaPresenter(Activity activity, SetupWizardView view){
		super(activity, view);
	}
	
    // ===== Lifecycle =====
	
	@Override
	public final void onCreate2(Bundle bundle){
		super.onCreate2(bundle);
		
		// Only the personal-information item gets a click listener, TermsClickListener2 action 0,
		// which opens the personal-information popup; the age item passes null in that position.
		ageCheckItem = new CheckboxItem (
			activity.findViewById(IdRes.checkbox_item_at_least_14),
			StringRes.i_am_at_least_14_years_old,
			false, 
			null,
            new ChinaCheckedChangeListener(this, 0),
            null
		);
        personalInfoItem = new CheckboxItem (
			activity.findViewById(IdRes.checkbox_item_personal_info),
			StringRes.collection_and_use_of_personal_information,
			false, 
			null,
            new ChinaCheckedChangeListener(this, 1),
			new TermsClickListener2(this, 0)
		);
        // The all-items group may be absent from the layout; then the items are not grouped and
        // the all item keeps its own title.
        if (allCheckBoxLayout != null) {
			CheckboxItem allCheckItem = (CheckboxItem) allCheckBoxLayout.allItem;
			String title = allCheckItem.context.getString(StringRes.i_agree_to_all_optional);
			SpannableStringBuilder builder = CheckboxItem.buildHighlightedTitle(allCheckItem.context, title);
			allCheckItem.titleView.setText(builder);
			allCheckBoxLayout.addItem(ageCheckItem);
			allCheckBoxLayout.addItem(personalInfoItem);
        }
		controller.getTitleView().setVisibility(View.VISIBLE);
		// Action 1 of TermsClickListener2 shows the stop dialog, so a tap on the title offers to
		// cancel setup.
		controller.getTitleView().setOnClickListener(new TermsClickListener2(this, 1));
		
        DeviceUtils.isVersionAtLeast(80000);
		onClickSkip();
		
	}
	
	// ===== UI Setup =====
	
	@Override
	public final void onClickSkip() {
		// Clears every item's userToggled flag before the states are set below; this happens only
		// when the host is TermsAndConditionsActivity.
		if (((HashSet) allCheckBoxLayout.items).size() > 0 && this.activity instanceof TermsAndConditionsActivity) {
            Iterator iterator = ((HashSet) allCheckBoxLayout.items).iterator();
            while (iterator.hasNext()) ((CheckboxItem) iterator.next()).userToggled = false;
        }

        SpannableStringBuilder v = new SpannableStringBuilder();
        Object o = new ItemClickHolder(activity.getString(StringRes.to_continue_agree_to_china), 2);
		((ItemClickHolder) o).setClickableSpan(0, new TermsClickListener2(this, 2));
        ((ItemClickHolder) o).setClickableSpan(1, new TermsClickListener2(this, 3));
        // Resulting text: a blank line, the agreement text with two links (hide content, show
        // progress), a blank line, then the permission text with one link that resets the
        // controller state.
        v.append("\n").append((SpannableString) ((ItemClickHolder) o).text).append("\n\n");
		// The first and third format arguments are the literal markers "%1$s" and "%2$s", so those
		// positions come out as markers while only the app name is filled in.
		o = new ItemClickHolder(String.format(activity.getString(StringRes.see_permission_for_app_name_and_how_they_re_used), "%1$s", activity.getString(StringRes.app_name), "%2$s"), 1);
		((ItemClickHolder) o).setClickableSpan(0, new TermsClickListener2(this, 4));
        v.append((SpannableString) ((ItemClickHolder) o).text).append("\n");
        descriptionView.setText(v);
		ageCheckItem.refresh();
        
		com.bumptech.glide.e_2.s("Zenith_TermsAndConditionsActivityImplChina", "getAgeToUpdateCheckBoxItemAtLeast14");
        // The age lookup runs only when Util.getActiveNetworkInfo() is non-negative and
        // DeviceUtils reports a network; its result goes to AgeCheckCallback, otherwise only a log
        // line is written.
        if (Util.getActiveNetworkInfo() >= 0 && DeviceUtils.isNetworkAvailable()) {
            com.bumptech.glide.d.V(Application.instance, "", new AgeCheckCallback(0, this));
		} else {
			com.bumptech.glide.e_2.s("Zenith_TermsAndConditionsActivityImplChina", "No network connection");
		}

		personalInfoItem.refresh();
		
		// Refresh checkbox items from controller state
        Log.i("Zenith_TermsAndConditionsActivityImplChina", "updateCheckBox()");

        // An item is set from checkedStates only when the map has an entry for its title; items
        // without one keep their current state.
        if (((HashSet) this.allCheckBoxLayout.items).size() > 0 && this.activity instanceof TermsAndConditionsActivity) {
            Iterator iterator = ((HashSet) this.allCheckBoxLayout.items).iterator();
            while (iterator.hasNext()) {
                CheckboxItem item = (CheckboxItem) iterator.next();
                SetupWizardView setupView = this.controller;
                if (setupView.getAnimationView().checkedStates.get(item.title) != null) {
                    Log.i("Zenith_TermsAndConditionsActivityImplChina", item.title + ": " + ((Object) setupView.getAnimationView().checkedStates.get(item.title)));
                    item.setChecked((Boolean) setupView.getAnimationView().checkedStates.get(item.title));
				}
			}
		}
	}
	
	// ===== UI Updates =====
	
    public final void updateContinueButton() {
		// With no action button nothing happens. Example with showAllOptional true: age checked
		// and personal information unchecked gives a disabled button with the unselected
		// background. Only this branch leaves the text color untouched.
		if (controller.getActionButton() == null) {
		} else if (showAllOptional) {
            DeviceUtils.isVersionAtLeast(80000);
            controller.getActionButton().setText(StringRes.agree);
    		controller.getActionButton().setEnabled(ageCheckItem.checkBox.isChecked() && personalInfoItem.checkBox.isChecked());
            if (ageCheckItem.checkBox.isChecked() && personalInfoItem.checkBox.isChecked()) {
    			controller.getActionButton().setBackground(activity.getDrawable(ColorIds.background_button_in_equalizer_select));
        	} else {
    			controller.getActionButton().setBackground(activity.getDrawable(ColorIds.background_button_in_equalizer_unselect));
        	}
        } else {
            DeviceUtils.isVersionAtLeast(80000);
            controller.getActionButton().setText(StringRes.agree);
			controller.getActionButton().setEnabled(personalInfoItem.checkBox.isChecked());
			if (personalInfoItem.checkBox.isChecked()) {
				controller.getActionButton().setBackground(activity.getDrawable(ColorIds.background_button_in_equalizer_select));
				controller.getActionButton().setTextColor(activity.getColor(ColorRes.color_white));
			} else {
				controller.getActionButton().setBackground(activity.getDrawable(ColorIds.background_button_in_equalizer_unselect));
				controller.getActionButton().setTextColor(activity.getColor(ColorRes.basic_title_sub_text_color));
			}
        }
    }
	
	@Override
	public final int getLayoutResId() {
        DeviceUtils.isVersionAtLeast(80000);
        return LayoutRes.layout_terms_and_conditions_china;
	}
	
	// ===== Actions =====
	
	@Override
	public final void onClickContinue2() {
		// The auto-update state is saved before leaving, and request code 0 marks the result. The
		// fade transition is set right after startActivityForResult, where it applies to that
		// launch.
		com.bumptech.glide.e_2.s("Zenith_TermsAndConditionsActivityImplChina", "onClickContinue()");
		updateAutoUpdateState();
		DeviceUtils.isVersionAtLeast(80000);

        Activity context = this.activity;
        Intent intent = new Intent(context, UsePersonalInformationForActivity.class);
        context.startActivityForResult(intent, 0);
        context.overridePendingTransition(AnimRes.activity_fade_in, AnimRes.activity_fade_out);
	}
}
