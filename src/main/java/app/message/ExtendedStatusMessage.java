/*
 * Decodes an extended status frame into fields, then copies them into an EarBudsInfo. The
 * constructor reads the revision byte first and rebuilds the feature set held in the shared
 * MultiRoleHolder from it. It then stores that revision in preferences and reads a fixed run of
 * bytes, followed by optional bytes whose presence depends on that feature set. f runs later on
 * the parsed object. It pushes every value into settings and updates the background FOTA switch
 * and two device settings. The constructor can also remove a feature from the shared set when its
 * byte is missing, which changes the result of later hasFeature checks.
 */
package app.message;

import android.util.Log;

import app.bluetooth.helper.DebugLog;
import app.device.address.DeviceInfo;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.log.Logger2;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.Feature;
import app.res.FeatureSetBuilder;
import app.res.MultiRoleHolder;
import util.DeviceSettings;
import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashSet;

public final class ExtendedStatusMessage extends Message2 {
    /**
     * Fields read only behind a feature check, such as these two, keep the Java defaults false and
     * 0 when the feature is absent. f copies those defaults unchanged.
     */
    public boolean aeqFitting;
    public int aeqStatusMode;
    public final byte revision;
    public final int batteryLeft;
    public final int batteryRight;
    public final boolean hasExtendedLayout;
    public final byte deviceType;
    public final int primaryMode;
    public final int secondaryMode;
    public final boolean primaryModeOn;
    public final boolean secondaryModeOn;
    /**
     * Not final because a raw 101 is replaced after reading.
     */
    public int batteryCase;
    public final boolean adjustSoundSync;
    public final int equalizerPreset;
    public final boolean touchOn;
    public final boolean touchTapOn;
    public final boolean touchDoubleTapOn;
    public final boolean touchTripleTapOn;
    public final boolean touchTouchAndHoldOn;
    public final boolean touchCallsDoubleTapOn;
    public final boolean touchCallsTouchAndHoldOn;
    public final int ambientVolumeLeft;
    public final int ambientVolumeRight;
    public final int noiseControls;
    public final boolean ambientMuteFlag;
    public final int sensorValue;
    public final boolean inactiveFlag;
    public final int reserved;
    public final boolean noiseControlsOff;
    public final boolean noiseControlsAmbient;
    public final boolean noiseControlsAnc;
    public final boolean noiseControlsAdaptive;
    public final boolean noiseControlsWind;
    public final boolean noiseControlsTransparency;
    public final boolean ringToneEnabled;
    public final int sideTone;
    public final int sideToneLevel;
    public final int tapAction;
    public final boolean voiceDetect;
    /**
     * Not final because out-of-range durations are replaced after reading.
     */
    public int voiceDetectDuration;
    public final boolean customizeEnabled;
    public final boolean customizeSoundOn;
    public final int customizeAmbientVolumeLeft;
    public final int customizeAmbientVolumeRight;
    public final int ancMode;
    public final boolean hearingTestEnabled;
    public final boolean autoSwitch;
    public boolean chargingLeft;
    public boolean chargingRight;
    public boolean chargingCase;
    public boolean clearCallSound;
    public final boolean conversationBoost;
    public final int customizeNoiseReductionLevel;
    public boolean soundDetect;
    public boolean soundDetectMode1;
    public boolean soundDetectMode2;
    public boolean soundDetectMode3;
    public final int hearingTestFlag;
    public final int hearingTestValue;
    public boolean autoAdjustSound;
    public boolean spatialAudioHeadTracking;
    public boolean inEarDetection;
    public boolean spatialAudio;
    public boolean neckStretchCalibration;
    public boolean extraHearingEnhancementLv5;

    public ExtendedStatusMessage(byte[] bytes) {
        super(bytes);
        ByteBuffer bb = getBuffer();

        // The revision must be read and the level features applied before any hasFeature
        // check below. Those checks decide which optional bytes exist in this payload.
        this.revision = bb.get();
        // Both blocks lock the same holder object, so the nested lock is reentrant.
        // applyLevelFeatures receives the shared set itself, so the hasFeature checks below see
        // the result.
        MultiRoleHolder holder = MultiRoleHolder.getInstance();
        synchronized (holder) {
            FeatureSetBuilder builder = (FeatureSetBuilder) holder.primary;
            HashSet<Feature> features;
            synchronized (holder) {
                features = (HashSet<Feature>) holder.secondary;
            }
            builder.applyLevelFeatures(features, this.revision);
        }

        // Logs each entry of the shared feature set as it stands after the revision was applied.
        MultiRoleHolder logHolder = MultiRoleHolder.getInstance();
        synchronized (logHolder) {
            HashSet<Feature> features;
            synchronized (logHolder) {
                features = (HashSet<Feature>) logHolder.secondary;
            }
            for (Feature feat : features) {
                Log.i("Zenith_FeatureManager", "feature: " + feat);
            }
        }

        // Stores the revision under the last Bluetooth address, so each device keeps its own
        // value.
        String deviceAddress = BaseScreen.getLastBtAddress();
        SDLog.i("SDUtil ", "saveBudsBinaryRevisionNumberInPref", "deviceId " + deviceAddress + " revision " + revision);
        BaseScreen.putPreference("buds_binary_revision_number_key", Integer.valueOf(revision), deviceAddress, false);

        // The byte is not used, but it must be consumed so that every later offset lines up.
        bb.get(); // skip one byte
        // Battery levels are signed bytes, so a raw value above 127 arrives negative.
        this.batteryLeft = bb.get();
        this.batteryRight = bb.get();
        // Only the exact value 1 counts as true. This flag also decides which sensor short is kept
        // below.
        this.hasExtendedLayout = bb.get() == 1;
        this.deviceType = bb.get();

        // One byte holds two 4-bit modes. The low nibble is masked out directly, so 0x13 gives
        // secondaryMode 3, while the high nibble comes from DebugLog.highNibble. A mode counts as
        // on only when it equals 1.
        byte packed = bb.get();
        this.primaryMode = DebugLog.highNibble(packed);
        this.secondaryMode = (byte) (packed & 0x0f);
        this.primaryModeOn = this.primaryMode == 1;
        this.secondaryModeOn = this.secondaryMode == 1;

        this.batteryCase = bb.get();
        // A raw 101 is stored as -1. Every other value, including negatives from sign extension,
        // is kept as read.
        if (this.batteryCase == 101) { // 0x65
            this.batteryCase = -1;
        }

        this.adjustSoundSync = bb.get() == 1;
        this.equalizerPreset = bb.get();

        packed = bb.get();

        // Touch settings are bit flags in one byte. Masking the sign-extended byte still isolates
        // each bit, including 0x80. For example, 0x8C sets touchOn, touchTapOn and
        // touchDoubleTapOn and clears the other four.
        this.touchTouchAndHoldOn = (packed & 0x01) == 1;
        this.touchTripleTapOn = (packed & 0x02) == 2;
        this.touchDoubleTapOn = (packed & 0x04) == 4;
        this.touchTapOn = (packed & 0x08) == 8;
        this.touchOn = (packed & 0x80) == 0x80;
        this.touchCallsDoubleTapOn = (packed & 0x10) == 0x10; // 16
        this.touchCallsTouchAndHoldOn = (packed & 0x20) == 0x20; // 32

        packed = bb.get();
        // Split the same way as the mode byte. In f these two nibbles become the left and right
        // touchpad options, not ambient levels.
        this.ambientVolumeLeft = DebugLog.highNibble(packed);
        this.ambientVolumeRight = (byte) (packed & 0x0f);

        this.noiseControls = bb.get();
        this.ambientMuteFlag = bb.get() == 1;

        // Both shorts are always read, whichever one is kept, so the position advances by the same
        // amount either way.
        int sensorValue1 = bb.getShort();
        int sensorValue2 = bb.getShort();

        // With the extended layout the second value wins unless it is 0, so (40, 0) keeps 40.
        // Without it, deviceType 0 picks the second value and any other type picks the first.
        if (this.hasExtendedLayout) {
            this.sensorValue = (sensorValue2 != 0) ? sensorValue2 : sensorValue1;
        } else {
            this.sensorValue = (this.deviceType == 0) ? sensorValue2 : sensorValue1;
        }

        // Read only to advance the position; the value is dropped.
        bb.get();
        // Inverted: a raw 0 sets inactiveFlag true, and any other value sets it false.
        this.inactiveFlag = bb.get() == 0;
        this.reserved = bb.get();

        // Each noise option is one bit. For example, 0x06 sets noiseControlsAmbient and
        // noiseControlsAnc and clears the other four.
        int noiseFlags = bb.get();
        this.noiseControlsOff = (noiseFlags & 0x01) == 1;
        this.noiseControlsAmbient = (noiseFlags & 0x02) == 2;
        this.noiseControlsAnc = (noiseFlags & 0x04) == 4;
        this.noiseControlsAdaptive = (noiseFlags & 0x10) == 0x10; // 16
        this.noiseControlsWind = (noiseFlags & 0x20) == 0x20; // 32
        this.noiseControlsTransparency = (noiseFlags & 0x40) == 0x40; // 64

        this.ringToneEnabled = bb.get() == 1;

        // Kept as the raw byte here. f turns it into a boolean that is true only for 1.
        int sideToneValue = bb.get();
        this.sideTone = sideToneValue;
        this.sideToneLevel = bb.get();
        this.tapAction = bb.get();
        this.voiceDetect = bb.get() == 1;
        this.voiceDetectDuration = bb.get();

        // Durations above 2 fall back to 1, so 5 becomes 1, while 0, 1, 2 and negative values pass
        // through.
        if (this.voiceDetectDuration > 2) {
            this.voiceDetectDuration = 1;
        }

        this.customizeEnabled = bb.get() == 1;
        this.customizeSoundOn = bb.get() == 1;

        packed = bb.get();
        this.customizeAmbientVolumeLeft = DebugLog.highNibble(packed);
        this.customizeAmbientVolumeRight = (byte) (packed & 0x0f);

        this.ancMode = bb.get();
        this.hearingTestEnabled = bb.get() == 1;
        this.autoSwitch = bb.get() == 1;

        // From here on, each gate must match the frame's layout. A feature reported with no byte
        // behind it, or a byte without its feature, shifts every later read. The reading is
        // inverted: a raw 0 means detection is on.
        if (MultiRoleHolder.hasFeature(Feature.IN_EAR_DETECTION)) {
            if (bb.get() == 0) {
                this.inEarDetection = true;
            } else {
                this.inEarDetection = false;
            }
        }

        // Any Throwable from this gated read is logged and spatialAudio keeps false; the
        // constructor carries on.
        try {
            if (MultiRoleHolder.hasFeature(Feature._360_AUDIO)) {
                this.spatialAudio = bb.get() == 1;
            }
        } catch (Throwable th) {
            Log.e("Zenith_MsgExtendedStatusUpdated", th.toString());
        }

        // These two bytes are read without a gate, whatever the feature set.
        this.conversationBoost = bb.get() == 1;
        this.customizeNoiseReductionLevel = bb.get();

        try {
            if (MultiRoleHolder.hasFeature(Feature.NECK_POSTURE_TRACKING)) {
                this.neckStretchCalibration = bb.get() == 1;
            }
        } catch (Throwable th) {
            Log.e("Zenith_MsgExtendedStatusUpdated", "parseNeckPostureTracing() : Exception : " + th.toString());
        }

        // hearingTestValue also decides autoAdjustSound when that feature is absent.
        this.hearingTestFlag = bb.get();
        this.hearingTestValue = bb.get();

        // Two bytes follow: the status mode, then a fitting flag that is true only for 1.
        if (MultiRoleHolder.hasFeature(Feature.EAR_ADAPTATION)) {
            this.aeqStatusMode = bb.get();
            this.aeqFitting = bb.get() == 1;
            e_2.s("Zenith_MsgExtendedStatusUpdated", "aeqStatusMode= " + this.aeqStatusMode + ", aeqFitting=" + this.aeqFitting);
        }

        // One enable byte, then a flag byte whose bits 0x01, 0x02 and 0x04 give the three modes.
        // For example, 0x05 sets modes 1 and 3.
        if (MultiRoleHolder.hasFeature(Feature.SOUND_DETECT)) {
            this.soundDetect = bb.get() == 1;

            byte soundDetectFlags = bb.get();
            this.soundDetectMode1 = (soundDetectFlags & 0x01) == 1;
            this.soundDetectMode2 = (soundDetectFlags & 0x02) == 2;
            this.soundDetectMode3 = (soundDetectFlags & 0x04) == 4;

            Logger2.appendAndLog(new StringBuilder("soundDetectMode1= ").append(this.soundDetectMode1).append("soundDetectMode2 : ").append(this.soundDetectMode2)
                    .append(", soundDetectMode3 : "), this.soundDetectMode3, "Zenith_MsgExtendedStatusUpdated");
        }

        if (MultiRoleHolder.hasFeature(Feature.AUTO_ADJUST_SOUND)) {
            this.autoAdjustSound = bb.get() == 1;
        } else {
            // With no byte of its own, the value is derived: any hearingTestValue other than 0 and
            // 1 counts as on. So 2 gives true and 1 gives false.
            this.autoAdjustSound = this.hearingTestValue != 0 && this.hearingTestValue != 1;
        }

        if (MultiRoleHolder.hasFeature(Feature.AMPLIFY_AMBIENT_SOUND)) {
            // The byte is present when this feature is on, so it is consumed, but it is not
            // stored.
            bb.get();
        }

        try {
            if (MultiRoleHolder.hasFeature(Feature.HEAD_TRACKING_ON_OFF)) {
                this.spatialAudioHeadTracking = bb.get() == 1;
            }
        } catch (Throwable th) {
            Log.e("Zenith_MsgExtendedStatusUpdated", th.toString());
        }

        try {
            // Bits 0x10, 0x04 and 0x01 mark left, right and case charging. For example, 0x11 means
            // left and case are charging and right is not.
            if (MultiRoleHolder.hasFeature(Feature.CHARGING_STATUS)) {
                byte chargingFlags = bb.get();
                this.chargingLeft = (chargingFlags & 0x10) == 16; // 0x10
                this.chargingRight = (chargingFlags & 0x04) == 4;
                this.chargingCase = (chargingFlags & 0x01) == 1;
            }
        } catch (Throwable th) {
            Logger2.logException("parseChargingStatus() : Exception : ", "Zenith_MsgExtendedStatusUpdated", th);
        }

        // No catch surrounds this read, so a missing byte here throws out of the constructor.
        if (MultiRoleHolder.hasFeature(Feature.EXTRA_CLEAR_CALL_SOUND)) {
            this.clearCallSound = bb.get() == 1;
        }

        // Only BufferUnderflowException is caught here. The feature is then removed from the
        // shared set, so later hasFeature checks report it as absent, and the field stays false.
        try {
            if (MultiRoleHolder.hasFeature(Feature.EXTRA_HEARING_ENHANCEMENT_LV5)) {
                this.extraHearingEnhancementLv5 = bb.get() == 1;
            }
        } catch (BufferUnderflowException e) {
            e_2.s("Zenith_MsgExtendedStatusUpdated", "BufferUnderflowException EXTRA_HEARING_ENHANCEMENT_LV5 : " + e);
            Feature missingFeature = Feature.EXTRA_HEARING_ENHANCEMENT_LV5;
            MultiRoleHolder removalHolder = MultiRoleHolder.getInstance();
            HashSet<Feature> features;
            synchronized (removalHolder) {
                features = (HashSet<Feature>) removalHolder.secondary;
            }
            features.remove(missingFeature);
        }

        e_2.s("Zenith_MsgExtendedStatusUpdated", "revision="+ (int) this.revision
                + ", batteryLeft=" + batteryLeft + ", batteryRight=" + batteryRight
                + ", batteryCase=" + batteryCase + ", adjustSoundSync=" + adjustSoundSync);

        e_2.s("Zenith_MsgExtendedStatusUpdated", "noiseControls= " + noiseControls + ", noiseControlsOff=" + noiseControlsOff + ", noiseControlsAnc="
                + noiseControlsAnc + ", noiseControlsAmbient=" + noiseControlsAmbient);

        e_2.s("Zenith_MsgExtendedStatusUpdated", "voiceDetect= " + voiceDetect +"voiceDetectDuration= "+voiceDetectDuration);
        e_2.s("Zenith_MsgExtendedStatusUpdated", "spatialAudio= " + spatialAudio + ", neckStretchCalibration=" + neckStretchCalibration);
        e_2.s("Zenith_MsgExtendedStatusUpdated", "customizeSoundOn= " + customizeSoundOn + ", customizeAmbientVolumeLeft=" + customizeAmbientVolumeLeft + ", customizeAmbientVolumeRight=" + customizeAmbientVolumeRight);
        e_2.s("Zenith_MsgExtendedStatusUpdated", "conversationBoost= " + conversationBoost + ", customizeNoiseReductionLevel=" + customizeNoiseReductionLevel + ", hearingTestValue=" + hearingTestValue);
        e_2.s("Zenith_MsgExtendedStatusUpdated", "autoAdjustSound= " + autoAdjustSound + ", spatialAudioHeadTracking=" + spatialAudioHeadTracking);
        e_2.s("Zenith_MsgExtendedStatusUpdated", "chargingL= " + chargingLeft + ", chargingR : " + chargingRight + ", chargingCase : " + chargingCase);
        Logger2.appendAndLog(new StringBuilder("touchControls= ").append(touchOn).append(", tapOn : ").append(touchTapOn)
                .append(", doubleTapOn : ").append(touchDoubleTapOn).append(", tripleTapOn : ").append(touchTripleTapOn).append(", touchAndHoldOn : ")
                .append(touchTouchAndHoldOn).append(", callsDoubleTapOn : ").append(touchCallsDoubleTapOn).append(", callsTouchAndHoldOn : "), touchCallsTouchAndHoldOn,
                "Zenith_MsgExtendedStatusUpdated");
    }

    /**
     * Copies every parsed field into settings. optionalFlag is reset to false on every call. The
     * FOTA flag and the two DeviceSettings steps run only after the copy.
     */
    public final void f(EarBudsInfo settings) {
        // Names differ between the two classes: hasExtendedLayout feeds coupled, the mode-on flags
        // feed wearingL/R, and the raw modes feed placementL/R.
        settings.primaryEarbuds = this.deviceType;
        settings.batteryL = this.batteryLeft;
        settings.batteryR = this.batteryRight;
        settings.batteryCase = this.batteryCase;
        settings.coupled = this.hasExtendedLayout;
        settings.wearingL = this.primaryModeOn;
        settings.wearingR = this.secondaryModeOn;
        settings.placementL = this.primaryMode;
        settings.placementR = this.secondaryMode;
        // The case counts as detected when either mode is 3, so modes (1, 3) give true.
        settings.caseDetected = this.primaryMode == 3 || this.secondaryMode == 3;
        settings.adjustSoundSync = this.adjustSoundSync;
        settings.equalizerType = this.equalizerPreset;
        settings.optionalFlag = false;
        // The nibbles named ambientVolume are stored as touchpad options. The customize nibbles
        // further down become the ambient levels.
        settings.touchpadOptionLeft = this.ambientVolumeLeft;
        settings.touchpadOptionRight = this.ambientVolumeRight;
        settings.revision = this.revision;
        settings.sensorValue = this.sensorValue;
        settings.noiseControls = this.noiseControls;
        settings.ambientMuteFlag = this.ambientMuteFlag;
        settings.inactiveFlag = this.inactiveFlag;
        settings.reserved = this.reserved;
        settings.noiseControlsOff = this.noiseControlsOff;
        settings.noiseControlsAnc = this.noiseControlsAnc;
        settings.noiseControlsAmbient = this.noiseControlsAmbient;
        settings.sideToneLevel = this.sideToneLevel;
        // Only a raw side tone of 1 counts as on; 0, 2 or any other value counts as off.
        settings.sideToneStatus = this.sideTone == 1;
        settings.spatialAudio = this.spatialAudio;
        settings.ringToneEnabled = this.ringToneEnabled;
        settings.tapAction = this.tapAction;
        settings.extraHearingEnhancementLv5 = this.extraHearingEnhancementLv5;
        settings.tapOn = this.touchTapOn;
        settings.doubleTapOn = this.touchDoubleTapOn;
        settings.tripleTapOn = this.touchTripleTapOn;
        settings.touchAndHoldOn = this.touchTouchAndHoldOn;
        settings.touchControls = this.touchOn;
        settings.noiseControlsTransparency = this.noiseControlsTransparency;
        settings.noiseControlsWind = this.noiseControlsWind;
        settings.noiseControlsAdaptive = this.noiseControlsAdaptive;
        settings.customizeEnabled = this.customizeEnabled;
        settings.customizeSound = this.customizeSoundOn;
        settings.ambientLevelLeft = this.customizeAmbientVolumeLeft;
        settings.ambientLevelRight = this.customizeAmbientVolumeRight;
        settings.ancMode = this.ancMode;
        settings.hearingTestActive = this.hearingTestEnabled;
        settings.seamlessConnection = this.autoSwitch;
        settings.inEarDetection = this.inEarDetection;
        settings.forCallsDoubleTapOn = this.touchCallsDoubleTapOn;
        settings.forCallsTouchAndHoldOn = this.touchCallsTouchAndHoldOn;
        settings.voiceDetect = this.voiceDetect;
        settings.voiceDetectDuration = this.voiceDetectDuration;
        settings.conversationBoost = this.conversationBoost;
        settings.noiseReductionLevel = this.customizeNoiseReductionLevel;
        settings.soundDetect = this.soundDetect;
        settings.soundDetectMode1 = this.soundDetectMode1;
        settings.soundDetectMode2 = this.soundDetectMode2;
        settings.soundDetectMode3 = this.soundDetectMode3;
        settings.neckStretchCalibration = this.neckStretchCalibration;
        settings.hearingTestFlag = this.hearingTestFlag;
        settings.aeqStatusMode = this.aeqStatusMode;
        settings.aeqFitting = this.aeqFitting;
        settings.hearingTestValue = this.hearingTestValue;
        settings.autoAdjustSound = this.autoAdjustSound;
        settings.spatialAudioHeadTracking = this.spatialAudioHeadTracking;
        settings.chargingLeft = this.chargingLeft;
        settings.chargingRight = this.chargingRight;
        settings.chargingCase = this.chargingCase;
        settings.extraClearCallSound = this.clearCallSound;
        Feature flag = Feature.BACKGROUND_AUTO_FOTA;

        e_2.s("Zenith_MsgExtendedStatusUpdated", "Feature.BACKGROUND_AUTO_FOTA : " + MultiRoleHolder.hasFeature(flag));

        // The switch is rewritten on every call. It is true only when the feature is present and
        // the terms are agreed, and false otherwise, even if it was true before.
        if (MultiRoleHolder.hasFeature(flag) && TermsAndConditionsActivity.isAgreed()) {
            Application.coreService.fotaSettings.backgroundFotaEnabled = true;
        } else {
            Application.coreService.fotaSettings.backgroundFotaEnabled = false;
        }

        // firstValue and secondValue are not set from this message, so these steps pass on
        // whatever settings already held. Each step runs only when the device supports it.
        if (DeviceSettings.isVoiceBoostSupported()) {
            DeviceSettings.setVoiceBoost(settings.firstValue != 0);
        }

        if (DeviceSettings.isVolumeNormalizationSupported()) {
            DeviceSettings.setVolumeNormalization(settings.secondValue != 0);
        }
    }
}
