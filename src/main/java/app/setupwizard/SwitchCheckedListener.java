/*
 * One checked-change listener class serves several unrelated switches: switchId, fixed at
 * construction, picks the branch, and each branch casts target to the type it needs. Most branches
 * write the new value into the target's settings, send it to the earbuds as an SPP message through
 * the core service, and report analytics events or status values. Some branches refuse a change
 * and put the switch back to the stored value. An id paired with a target of the wrong type fails
 * with a ClassCastException at that branch's cast.
 */
package app.setupwizard;

import app.message.DiagnosticsMsgNoiseControl;
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;

import app.prefs.BaseScreen;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA;
import com.samsung.accessory.hearablemgr.module.aboutmenu.EnhancementAmbientVolumeActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenuControl;
import com.samsung.accessory.hearablemgr.module.home.card.CardVoiceDetect;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeSoundActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;

import app.card.viewholder.VoiceDetectViewHolder;
import app.card.viewholder.ControlHolder;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.res.StringRes;
import app.ui.ItemClickHolder;
import app.bluetooth.manager.AppUtils;
import app.chipgroup.ChipSelectionGroup;
import analytics.Analytics;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.log.Logger2;
import logging.AppLog;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /* Selects which of the switch handlers below runs */
    public final int switchId;
    /**
     * Its runtime type must match the branch chosen by switchId, since every branch casts it
     * without checking.
     */
    public final Object target;

    /**
     * Creates a new OnCheckedChangeListener for one of the switches handled below.
     *
     * @param id selects the handler.
     * @param target the object the handler acts on.
     */
    public SwitchCheckedListener(int id, Object target) {
        this.switchId = id;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ids 0 to 8 have their own branch; any other value, negatives included, falls through to
        // the in-ear detection branch.
        switch (this.switchId) {
            case 0:
                // The continue button follows the consent checkbox, not isChecked, so it is
                // enabled only while that checkbox is ticked.
                UsePersonalInformationForActivity activity = (UsePersonalInformationForActivity) this.target;
                int stringRes = UsePersonalInformationForActivity.RESULT_DEFAULT;
                activity.continueButton.setEnabled(activity.consentItem.checkBox.isChecked());
                return;
            case 1:
                ((SwitchHost) this.target).onSwitchToggled();
                return;
            case 2:
                // The chip's selection group is updated before the chip's own listener is called,
                // so that listener sees the group already changed.
                Chip chip = (Chip) this.target;
                if (chip.C != null) {
                    ChipSelectionGroup group = (ChipSelectionGroup) ((ItemClickHolder) chip.C).group;
                    if (isChecked) {
                        // notifyCheckedStateChanged runs only when select or deselect returns
                        // true, so an event that changes nothing in the group sends no
                        // notification.
                        if (group.select(chip)) {
                            group.notifyCheckedStateChanged();
                        }
                    } else if (group.deselect(chip, group.selectionRequired)) {
                        group.notifyCheckedStateChanged();
                    }
                }
                // Any listener held in B receives the same event after the group handling; when B
                // is null the event ends here.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.B;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                    return;
                }
                return;
            case 3:
                // Turning extra ambient on needs com.bumptech.glide.d.h to return true for the
                // activity; turning it off is always applied.
                EnhancementAmbientVolumeActivity enhancementAmbientVolumeActivity = (EnhancementAmbientVolumeActivity) this.target;
                int ambientDefault = EnhancementAmbientVolumeActivity.DEFAULT_INDEX;
                if (isChecked) {
                    if (com.bumptech.glide.d.h(enhancementAmbientVolumeActivity)) {
                        enhancementAmbientVolumeActivity.settings.extraHighAmbient = isChecked;
                        enhancementAmbientVolumeActivity.applyExtraAmbient(isChecked);
                        return;
                    }
                    // The check failed, so the switch is set back to the stored setting and
                    // nothing is saved or applied.
                    enhancementAmbientVolumeActivity.extraAmbientSwitch.setChecked(enhancementAmbientVolumeActivity.settings.extraHighAmbient);
                    return;
                }
                enhancementAmbientVolumeActivity.settings.extraHighAmbient = isChecked;
                enhancementAmbientVolumeActivity.applyExtraAmbient(isChecked);
                return;
            case 4:
                int labsInitial = LabsActivity.INITIAL_VALUE;
                LabsActivity labsActivity = (LabsActivity) this.target;
                String tag = "Zenith_LabsActivity";
                Log.i(tag, "initExtraClearCallSound setOnCheckedChangeListener " + isChecked);
                // During a call, a change that differs from the stored state is refused: the
                // switch is restored, a toast is shown and the event is sent with detail "c".
                if (Util.isCalling() && labsActivity.extraClearCallSoundState.booleanValue() != isChecked) {
                    Log.i(tag, "initExtraClearCallSound - Is during a call");
                    labsActivity.extraClearCallSoundSwitch.setChecked(labsActivity.extraClearCallSoundState);
                    AppUtils.showToastMessage(labsActivity, labsActivity.getString(StringRes.labs_toast_cant_change_during_calll));
                    SamsungAnalyticsUtil.sendEvent("2367", "264", null, "c");
                } else {
                    Log.i(tag, "initExtraClearCallSound - Not during a call");
                    labsActivity.settings.extraClearCallSound = isChecked;
                    labsActivity.extraClearCallSoundState = isChecked;
                    // When extraSoundPending is set, this one change is stored but no SPP message
                    // is sent; the flag is then cleared, so the next change sends one.
                    if (!labsActivity.extraSoundPending) {
                        Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) 72, (byte) (labsActivity.settings.extraClearCallSound ? 1 : 0), 4, (byte) 0));
                    }
                    labsActivity.extraSoundPending = false;
                    // The event detail is "b" when the stored setting is now on and "a" when it is
                    // off.
                    String detail = "a";
                    if (labsActivity.settings.extraClearCallSound) {
                        detail = "b";
                    }
                    SamsungAnalyticsUtil.sendEvent("2367", "264", null, detail);
                }
                // This status is sent in both paths from the stored setting, so a refused change
                // reports the value that stayed in place.
                SamsungAnalyticsUtil.setStatusString("2368", labsActivity.settings.extraClearCallSound ? "1" : "0");
                return;
            case 5:
                CardMenuControl cardMenuControl = (CardMenuControl) this.target;
                CoreService coreService = cardMenuControl.earbudsState;
                // The new touch-control value is stored first, and all seven flags are then read
                // back from the same earbuds info, so the lock message carries the full current
                // set with the new value first.
                coreService.getEarBudsInfo().touchControls = isChecked;
                CoreService commandService = cardMenuControl.earbudsState;
                CoreService stateService = cardMenuControl.earbudsState;
                boolean menu = stateService.getEarBudsInfo().touchControls;
                stateService = cardMenuControl.earbudsState;
                boolean anc = stateService.getEarBudsInfo().tapOn;
                stateService = cardMenuControl.earbudsState;
                boolean ambient = stateService.getEarBudsInfo().doubleTapOn;
                stateService = cardMenuControl.earbudsState;
                boolean off = stateService.getEarBudsInfo().tripleTapOn;
                stateService = cardMenuControl.earbudsState;
                boolean adaptive = stateService.getEarBudsInfo().touchAndHoldOn;
                stateService = cardMenuControl.earbudsState;
                boolean left = stateService.getEarBudsInfo().forCallsDoubleTapOn;
                stateService = cardMenuControl.earbudsState;
                boolean right = stateService.getEarBudsInfo().forCallsTouchAndHoldOn;
                commandService.sendSppMessage(new MsgLockTouchpad(menu, anc, ambient, off, adaptive, left, right));
                cardMenuControl.updateTipsText();
                cardMenuControl.updateContentDescription();
                ControlHolder controlHolder = cardMenuControl.holder;
                String controlDetail = "a";
                // The detail comes from the holder's switch state, not from isChecked: "b" when it
                // is checked, "a" otherwise.
                if (controlHolder.touchControlsSwitch.isChecked()) {
                    controlDetail = "b";
                }
                SamsungAnalyticsUtil.sendEvent("SET0007", "102", null, controlDetail);
                return;
            case 6:
                CardVoiceDetect cardVoiceDetect = (CardVoiceDetect) this.target;
                CoreService voiceService = Application.coreService;
                // The value is stored before command 122 is sent with 1 for on and 0 for off.
                voiceService.getEarBudsInfo().voiceDetect = isChecked;
                AppUtils.sendSppCommand((byte) 122, isChecked ? (byte) 1 : (byte) 0, voiceService);
                VoiceDetectViewHolder voiceDetectViewHolder = cardVoiceDetect.viewHolder;
                // When on, the description text is handed to the focus block layout; when off, it
                // gets null.
                voiceDetectViewHolder.focusBlockLayout.setView(isChecked ? cardVoiceDetect.viewHolder.descriptionText : null);
                cardVoiceDetect.updateContentDescription();
                SamsungAnalyticsUtil.sendEvent(SA.Event.INSTANCE.getVOICE_DETECT(), "102", null, isChecked ? "b" : "a");
                SamsungAnalyticsUtil.setStatusInt("2382", isChecked ? 1 : 0);
                return;
            case 7:
                int soundDefaultFlag = CustomizeSoundActivity.DEFAULT_FLAG;
                CustomizeSoundActivity customizeSoundActivity = (CustomizeSoundActivity) this.target;
                // Without the hearing test enabled, the switch is flipped back and the setting is
                // left unchanged.
                if (!customizeSoundActivity.isHearingTestEnabled()) {
                    customizeSoundActivity.conversationBoostSwitch.setChecked(!isChecked);
                    return;
                }
                customizeSoundActivity.settings.conversationBoost = isChecked;
                // The setting is written before the debouncer is triggered, so whatever the
                // debouncer runs reads the new value.
                customizeSoundActivity.debouncer.trigger();
                SamsungAnalyticsUtil.sendEvent("SET129", "272", null, null);
                return;
            case 8:
                EarbudsSoftwareUpdateActivity earbudsSoftwareUpdateActivity = (EarbudsSoftwareUpdateActivity) this.target;
                int updateDefault = EarbudsSoftwareUpdateActivity.defaultValue;
                // Only turning the switch on does anything: auto-update state 2 is written to the
                // FOTA preferences and to the app preference, and the third radio button is
                // checked. Turning it off returns at once.
                if (isChecked) {
                    AppLog.info("set autoUpdateState to ".concat(Logger2.autoUpdateStateName(3)));
                    SharedPreferences sharedPreferences = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
                    if (sharedPreferences != null) {
                        // The old key is removed and rewritten in one editor, and apply saves it
                        // asynchronously.
                        sharedPreferences.edit().remove("FOTAPROVIDER_AUTO_UPDATE").putInt("FOTAPROVIDER_AUTO_UPDATE", 2).apply();
                    }
                    BaseScreen.putIntegerPreference("preference_fota_process.auto_update_state", 2);
                    earbudsSoftwareUpdateActivity.setRadioChecks(false, false, true);
                    return;
                }
                return;
            default:
                int inEarRequestCode = InEarDetectionActivity.requestCode;
                // In-ear detection for media: the setting is stored, reported as status 1 or 0,
                // and then sent with command 108 from the stored value.
                InEarDetectionActivity inEarDetectionActivity = (InEarDetectionActivity) this.target;
                Log.i("Zenith_InEarDetectionActivity", "initInEarForMedia() setOnCheckedChangeListener : " + isChecked);
                inEarDetectionActivity.settings.inEarForMedia = isChecked;
                SamsungAnalyticsUtil.setStatusInt(SA.Status.IN_EAR_DETECTION_MEDIA_STATUS, isChecked ? 1 : 0);
                Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) 108, (byte) (inEarDetectionActivity.settings.inEarForMedia ? 1 : 0), 4, (byte) 0));
                return;
        }
    }
}
