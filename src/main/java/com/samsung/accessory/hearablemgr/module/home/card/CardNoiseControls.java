/*
 * Shows the earbuds' noise control mode (off, noise reduction or ambient sound) as a
 * three-position seek bar with Lottie icons and labels, and lets the user change it by dragging or
 * by tapping a label. updateUI is the entry point: it reads the mode from the core service, syncs
 * the seek bar and icons, and wires listeners only while connected. The seek bar's move callbacks
 * drive paired deactivate and activate animations. The seek bar stays disabled from the start of a
 * move until an activate animation ends, and taps are ignored during that window. When ambient
 * sound is active and sound customization is on, a link opens the sound customization screen.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeSoundActivity;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlSeekBar;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlUtil;

import android.util.Log;

/**
 * Card for the home screen list; the holder is supplied through onCreateViewHolder and
 * onBindItemViewHolder before updateUI does anything.
 */
public class CardNoiseControls extends Card {
    private static final String TAG = "Zenith_CardNoiseControls";

    /**
     * Mode values as stored in EarBudsInfo.noiseControls; seek bar positions are a separate index
     * space converted by indexToState and stateToIndex.
     */
    public static final int NOISE_CONTROL_STATE_OFF = 0;
    public static final int NOISE_CONTROL_STATE_NOISE_REDUCTION = 1;
    public static final int NOISE_CONTROL_STATE_AMBIENT_SOUND = 2;


    /**
     * Makes TalkBack announce the customize-sound title and description as clickable, since the
     * click listener sits on their parent container rather than on these text views.
     */
    private final AccessibilityDelegateCompat accessibilityClick = new AccessibilityDelegateCompat() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host,info);
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        }
    };

    /**
     * Caches the card's views. Each mode has a deactivate and an activate Lottie icon, and off has
     * left and right variants so its animation can come from the side of the previous mode.
     */
    public static class ItemViewHolder extends Card.ItemViewHolder {
        public NoiseControlSeekBar noiseControlSeekBar;
        public LottieAnimationView deactivateNoiseReduction;
        public LottieAnimationView deactivateOffLeft;
        LottieAnimationView deactivateOffRight;
        public LottieAnimationView deactivateAmbientSound;
        public LottieAnimationView activateNoiseReduction;
        public LottieAnimationView activateOffLeft;
        LottieAnimationView activateOffRight;
        public LottieAnimationView activateAmbientSound;
        public TextView noiseControlNoiseReductionText;
        public TextView noiseControlOffText;
        public TextView noiseControlAmbientSoundText;

        FocusBlockLayout noiseControlsContainer;
        ConstraintLayout customizeAmbientSoundContainer;
        TextView customizeAmbientSoundTitle;
        TextView customizeAmbientSoundDesc;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.noiseControlSeekBar = itemView.findViewById(R.id.image_noise_control_background);
            this.deactivateNoiseReduction = itemView.findViewById(R.id.lottie_noise_reduction_deactivate);
            this.deactivateOffLeft = itemView.findViewById(R.id.lottie_off_left_deactivate);
            this.deactivateOffRight = itemView.findViewById(R.id.lottie_off_right_deactivate);
            this.deactivateAmbientSound = itemView.findViewById(R.id.lottie_ambient_sound_deactivate);
            this.activateNoiseReduction = itemView.findViewById(R.id.lottie_noise_reduction_activate);
            this.activateOffLeft = itemView.findViewById(R.id.lottie_off_left_activate);
            this.activateOffRight = itemView.findViewById(R.id.lottie_off_right_activate);
            this.activateAmbientSound = itemView.findViewById(R.id.lottie_ambient_sound_activate);
            this.noiseControlNoiseReductionText = itemView.findViewById(R.id.text_noise_reduction);
            this.noiseControlOffText = itemView.findViewById(R.id.text_noise_control_off);
            this.noiseControlAmbientSoundText = itemView.findViewById(R.id.text_ambient_sound);
            this.noiseControlsContainer = itemView.findViewById(R.id.layout_focus_block_noise_controls);
            this.customizeAmbientSoundContainer = itemView.findViewById(R.id.layout_customize_ambient_sound);
            this.customizeAmbientSoundTitle = itemView.findViewById(R.id.text_customize_ambient_sound_title);
            this.customizeAmbientSoundDesc = itemView.findViewById(R.id.text_customize_ambient_sound_desc);

        }
    }

    private final Activity mActivity;

    /**
     * False until the first initNoiseControlView after a bind; it picks a jump-to-state reset over
     * an animated seek bar move.
     */
    private boolean isInitialized;

    /**
     * Null until the first bind, and updateUI returns early while it is null.
     */
    public ItemViewHolder mItemViewHolder;

    public CardNoiseControls(Activity activity) {
        Log.d(TAG, "CardNoiseControls()");
        this.mActivity = activity;
    }

    /**
     * Clearing isInitialized makes the next updateUI redraw this (possibly recycled) holder
     * without animation, instead of animating from whatever the old holder showed.
     */
    @Override
    public void onBindItemViewHolder(Card.ItemViewHolder holder) {
        this.mItemViewHolder = (ItemViewHolder) holder;
        Log.d(TAG, "CardNoiseControls onBindItemViewHolder");
        this.isInitialized = false;
        updateUI();
    }

    @Override
    public void updateUI() {
        Log.d(TAG, "updateUI()");
        if (this.mItemViewHolder == null) {
            return;
        }
        CoreService coreService = Application.getCoreService();
        UiUtil.setEnabledWithChildren(this.mItemViewHolder.itemView, coreService.isConnected());
        registerNoiseControlSeekBarListener();
        init();
        if (coreService.isConnected()) {
            registerListener();
            setConnectedCard();
            setConnectedVoiceAssistant();
        } else {
            setDisconnectedCard();
            setDisconnectedVoiceAssistant();
        }
        updateContentDescription();
    }

    private void init() {
        initNoiseControlView();
        initNoiseLevelView();
    }

    /**
     * On the first pass it clears every icon and label style, shows the current mode's activate
     * icon at its last frame, and sets the seek bar position directly, then re-enables dragging.
     * Later passes only animate the seek bar to the current mode, so an external mode change
     * arrives with motion. setState runs in both cases to pick the extra view under the bar.
     */
    private void initNoiseControlView() {
        int noiseControls = Application.getCoreService().getEarBudsInfo().noiseControls;
        if (!this.isInitialized) {
            Log.d(TAG, "initNoiseControlView() isInitialized state : " + noiseControls);
            clearTextStyle();
            clearActivateAnimation();
            clearDeactivateAnimation();
            setActivateStateNoAnimation(noiseControls);
            this.mItemViewHolder.noiseControlSeekBar.setProgress(stateToIndex(noiseControls));
            this.isInitialized = true;
            this.mItemViewHolder.noiseControlSeekBar.setEnabledSeekBar(true);
        } else {
            this.mItemViewHolder.noiseControlSeekBar.setProgressWithAnimation(stateToIndex(noiseControls));
        }
        setState(noiseControls);
    }

    private void initNoiseLevelView() {
        initCustomizeSoundView();
    }

    /**
     * The description text is reset on each pass because setCallViewCustomizeAmbientSound replaces
     * it during a call.
     */
    private void initCustomizeSoundView() {
        this.mItemViewHolder.customizeAmbientSoundDesc.setText(R.string.ambient_sound_customized_desc);
        this.mItemViewHolder.customizeAmbientSoundContainer.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, CustomizeSoundActivity.class);
            mActivity.startActivity(intent);
        });
    }

    /**
     * Shows the activate icon at progress 1f, its final frame, so the selected look appears with
     * no animation. Off and any unknown value use the left off variant and hide the right one.
     * Only the label color changes here; clearTextStyle has already set the regular font.
     */
    private void setActivateStateNoAnimation(int activeValue) {
        switch (activeValue) {
            case NOISE_CONTROL_STATE_NOISE_REDUCTION:
                this.mItemViewHolder.deactivateNoiseReduction.setVisibility(View.INVISIBLE);
                this.mItemViewHolder.activateNoiseReduction.setVisibility(View.VISIBLE);
                updateContentDescription();
                this.mItemViewHolder.activateNoiseReduction.setProgress(1f);
                this.mItemViewHolder.noiseControlNoiseReductionText.setTextColor(
                        ContextCompat.getColorStateList(Application.getContext(), R.color.selector_primary_color));
                break;
            case NOISE_CONTROL_STATE_AMBIENT_SOUND:
                this.mItemViewHolder.deactivateAmbientSound.setVisibility(View.INVISIBLE);
                this.mItemViewHolder.activateAmbientSound.setVisibility(View.VISIBLE);
                updateContentDescription();
                this.mItemViewHolder.activateAmbientSound.setProgress(1f);
                this.mItemViewHolder.noiseControlAmbientSoundText.setTextColor(
                        ContextCompat.getColorStateList(Application.getContext(), R.color.selector_primary_color));
                break;
            case NOISE_CONTROL_STATE_OFF:
            default:
                this.mItemViewHolder.deactivateOffLeft.setVisibility(View.INVISIBLE);
                this.mItemViewHolder.deactivateOffRight.setVisibility(View.INVISIBLE);
                this.mItemViewHolder.activateOffRight.setVisibility(View.INVISIBLE);
                this.mItemViewHolder.activateOffLeft.setVisibility(View.VISIBLE);
                updateContentDescription();
                this.mItemViewHolder.activateOffLeft.setProgress(1f);
                this.mItemViewHolder.noiseControlOffText.setTextColor(
                        ContextCompat.getColorStateList(Application.getContext(), R.color.selector_primary_color));
                break;
        }
    }

    /**
     * Decides what the focus block layout exposes below the seek bar; unknown values fall back to
     * off.
     */
    private void setState(int state) {
        switch (state) {
            case NOISE_CONTROL_STATE_NOISE_REDUCTION:
                setNoiseReductionView();
                break;
            case NOISE_CONTROL_STATE_AMBIENT_SOUND:
                setAmbientSoundView();
                break;
            case NOISE_CONTROL_STATE_OFF:
            default:
                setOffView();
                break;
        }
    }

    private void setOffView() {
        this.mItemViewHolder.noiseControlsContainer.setView(null);
    }

    private void setNoiseReductionView() {
        this.mItemViewHolder.noiseControlsContainer.setView(null);
    }

    /**
     * The customize link is shown only in ambient sound mode and only when the earbuds report
     * customizeSound. Otherwise null hides it, as in the other two modes.
     */
    private void setAmbientSoundView() {
        CoreService coreService = Application.getCoreService();
        boolean customizeSound = coreService.getEarBudsInfo().customizeSound;
        this.mItemViewHolder.noiseControlsContainer.setView(customizeSound ? this.mItemViewHolder.customizeAmbientSoundContainer : null);
    }

    /**
     * Runs when the seek bar line reaches its target. Entering off plays the left variant when
     * coming from noise reduction and the right variant when coming from ambient sound. From any
     * other source no off animation starts, though the off label is still highlighted. The
     * selected label gets the primary color and the semibold font.
     */
    private void playActivateAnimation(int fromState, int toState) {
        Log.d(TAG, "playActivateAnimation() startIndex : " + fromState + ", endIndex : " + toState);
        switch (toState) {
            case NOISE_CONTROL_STATE_OFF:
                if (fromState == NOISE_CONTROL_STATE_NOISE_REDUCTION) {
                    this.mItemViewHolder.deactivateOffLeft.setVisibility(View.INVISIBLE);
                    this.mItemViewHolder.deactivateOffRight.setVisibility(View.INVISIBLE);
                    this.mItemViewHolder.activateOffRight.setVisibility(View.INVISIBLE);
                    this.mItemViewHolder.activateOffLeft.setVisibility(View.VISIBLE);
                    this.mItemViewHolder.activateOffLeft.playAnimation();
                } else if (fromState == NOISE_CONTROL_STATE_AMBIENT_SOUND) {
                    this.mItemViewHolder.deactivateOffLeft.setVisibility(View.INVISIBLE);
                    this.mItemViewHolder.deactivateOffRight.setVisibility(View.INVISIBLE);
                    this.mItemViewHolder.activateOffLeft.setVisibility(View.INVISIBLE);
                    this.mItemViewHolder.activateOffRight.setVisibility(View.VISIBLE);
                    this.mItemViewHolder.activateOffRight.playAnimation();
                }
                updateContentDescription();
                this.mItemViewHolder.noiseControlOffText.setTextColor(
                        ContextCompat.getColorStateList(Application.getContext(), R.color.selector_primary_color));
                this.mItemViewHolder.noiseControlOffText.setTextAppearance(R.style.FontSemiBold);
                break;
            case NOISE_CONTROL_STATE_NOISE_REDUCTION:
                this.mItemViewHolder.deactivateNoiseReduction.setVisibility(View.INVISIBLE);
                this.mItemViewHolder.activateNoiseReduction.setVisibility(View.VISIBLE);
                updateContentDescription();
                this.mItemViewHolder.activateNoiseReduction.playAnimation();
                this.mItemViewHolder.noiseControlNoiseReductionText.setTextColor(
                        ContextCompat.getColorStateList(Application.getContext(), R.color.selector_primary_color));
                this.mItemViewHolder.noiseControlNoiseReductionText.setTextAppearance(R.style.FontSemiBold);
                break;
            case NOISE_CONTROL_STATE_AMBIENT_SOUND:
                this.mItemViewHolder.deactivateAmbientSound.setVisibility(View.INVISIBLE);
                this.mItemViewHolder.activateAmbientSound.setVisibility(View.VISIBLE);
                updateContentDescription();
                this.mItemViewHolder.activateAmbientSound.playAnimation();
                this.mItemViewHolder.noiseControlAmbientSoundText.setTextColor(
                        ContextCompat.getColorStateList(Application.getContext(), R.color.selector_primary_color));
                this.mItemViewHolder.noiseControlAmbientSoundText.setTextAppearance(R.style.FontSemiBold);
                break;
        }
    }

    /**
     * All activate icons are hidden here, so content descriptions briefly read not selected for
     * every mode until an activate icon is shown again.
     */
    private void clearActivateAnimation() {
        this.mItemViewHolder.activateOffLeft.setVisibility(View.INVISIBLE);
        this.mItemViewHolder.activateOffRight.setVisibility(View.INVISIBLE);
        this.mItemViewHolder.activateNoiseReduction.setVisibility(View.INVISIBLE);
        this.mItemViewHolder.activateAmbientSound.setVisibility(View.INVISIBLE);
        updateContentDescription();
    }

    /**
     * Runs at the start of a move to animate the icon of the mode being left. Leaving off uses the
     * left variant toward noise reduction and the right variant toward ambient sound. The other
     * variant is hidden so only one off icon animates.
     */
    private void playDeactivateAnimation(int fromState, int toState) {
        Log.d(TAG, "playDeactivateAnimation() startIndex : " + fromState + ", endIndex : " + toState);
        switch (fromState) {
            case NOISE_CONTROL_STATE_OFF:
                if (toState == NOISE_CONTROL_STATE_NOISE_REDUCTION) {
                    this.mItemViewHolder.deactivateOffRight.setVisibility(View.INVISIBLE);
                    this.mItemViewHolder.deactivateOffLeft.setVisibility(View.VISIBLE);
                    this.mItemViewHolder.deactivateOffLeft.playAnimation();
                    return;
                } else if (toState == NOISE_CONTROL_STATE_AMBIENT_SOUND) {
                    this.mItemViewHolder.deactivateOffLeft.setVisibility(View.INVISIBLE);
                    this.mItemViewHolder.deactivateOffRight.setVisibility(View.VISIBLE);
                    this.mItemViewHolder.deactivateOffRight.playAnimation();
                    return;
                }
                return;
            case NOISE_CONTROL_STATE_NOISE_REDUCTION:
                this.mItemViewHolder.deactivateNoiseReduction.setVisibility(View.VISIBLE);
                this.mItemViewHolder.deactivateNoiseReduction.playAnimation();
                return;
            case NOISE_CONTROL_STATE_AMBIENT_SOUND:
                this.mItemViewHolder.deactivateAmbientSound.setVisibility(View.VISIBLE);
                this.mItemViewHolder.deactivateAmbientSound.playAnimation();
                return;
            default:
                return;
        }
    }

    /**
     * Puts every deactivate icon at its final frame, the resting unselected look, with only the
     * left off variant visible. The zero-duration call resets any alpha or scale left on the off
     * icon by a centre-crossing animation.
     */
    private void clearDeactivateAnimation() {
        this.mItemViewHolder.deactivateOffLeft.setVisibility(View.VISIBLE);
        this.mItemViewHolder.deactivateOffRight.setVisibility(View.INVISIBLE);
        this.mItemViewHolder.deactivateNoiseReduction.setVisibility(View.VISIBLE);
        this.mItemViewHolder.deactivateAmbientSound.setVisibility(View.VISIBLE);
        this.mItemViewHolder.deactivateOffLeft.setProgress(1.0f);
        this.mItemViewHolder.deactivateOffRight.setProgress(1.0f);
        this.mItemViewHolder.deactivateNoiseReduction.setProgress(1.0f);
        this.mItemViewHolder.deactivateAmbientSound.setProgress(1.0f);
        setAnimationDeactivateOff(1.0f, 1.0f, 1.0f, 1.0f, 0);
    }

    /**
     * Returns all three labels to the title color and regular font before a new selection is
     * highlighted.
     */
    public void clearTextStyle() {
        ColorStateList titleColor = ContextCompat.getColorStateList(Application.getContext(), R.color.selector_card_title_color);
        this.mItemViewHolder.noiseControlOffText.setTextColor(titleColor);
        this.mItemViewHolder.noiseControlNoiseReductionText.setTextColor(titleColor);
        this.mItemViewHolder.noiseControlAmbientSoundText.setTextColor(titleColor);
        this.mItemViewHolder.noiseControlOffText.setTextAppearance(R.style.FontRegular);
        this.mItemViewHolder.noiseControlNoiseReductionText.setTextAppearance(R.style.FontRegular);
        this.mItemViewHolder.noiseControlAmbientSoundText.setTextAppearance(R.style.FontRegular);
    }

    /**
     * Registered on every updateUI, even while disconnected, so the listener always refers to the
     * current holder. Callbacks give seek bar indexes, which are converted to modes before use.
     */
    private void registerNoiseControlSeekBarListener() {
        this.mItemViewHolder.noiseControlSeekBar.setOnNoiseControlMoveLineListener(new NoiseControlSeekBar.NoiseControlMoveLineListener() {
            // Resets icons and labels, animates the old mode out, and disables the seek bar.
            // mAnimatorListener re-enables it when an activate animation ends.
            public void onMoveStart(int startIndex, int endIndex) {
                int fromState = indexToState(startIndex);
                int toState = indexToState(endIndex);
                Log.d(TAG, "onMoveStart() prevState : " + fromState + ", nextState : " + toState);
                clearTextStyle();
                clearActivateAnimation();
                clearDeactivateAnimation();
                playDeactivateAnimation(fromState, toState);
                mItemViewHolder.noiseControlSeekBar.setEnabledSeekBar(false);
            }

            public void onArrivedLineToTarget(int startIndex, int endIndex) {
                playActivateAnimation(indexToState(startIndex), indexToState(endIndex));
            }

            // Applies only to moves between noise reduction and ambient sound. As the line passes
            // the centre, the off icon dims to half alpha and shrinks to 90% over 100 ms, marking
            // that off is being skipped. onEscapedLineFromCenter plays the reverse.
            public void onArrivedLineToCenter(int startIndex, int endIndex) {
                if (indexToState(startIndex) != NOISE_CONTROL_STATE_OFF && indexToState(endIndex) != NOISE_CONTROL_STATE_OFF) {
                    setAnimationDeactivateOff(1.0f, 0.5f, 1.0f, 0.9f, 100);
                }
            }

            public void onEscapedLineFromCenter(int startIndex, int endIndex) {
                if (indexToState(startIndex) != NOISE_CONTROL_STATE_OFF && indexToState(endIndex) != NOISE_CONTROL_STATE_OFF) {
                    setAnimationDeactivateOff(0.5f, 1.0f, 0.9f, 1.0f, 100);
                }
            }
        });
    }

    /**
     * Shared by all four activate icons, so the end of whichever activate animation plays unlocks
     * the seek bar.
     */
    private final UiUtil.AnimatorListener mAnimatorListener = new UiUtil.AnimatorListener() {
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            mItemViewHolder.noiseControlSeekBar.setEnabledSeekBar(true);
        }
    };

    /**
     * Each label tap follows the same order of checks. It is ignored while the seek bar is locked
     * mid-animation, when the mode is already current, or when the request to the earbuds reports
     * failure. Only after those does the bar animate, the focus view update and the analytics
     * event fire.
     */
    private void registerListener() {
        this.mItemViewHolder.noiseControlNoiseReductionText.setOnClickListener(v -> {
            if (!mItemViewHolder.noiseControlSeekBar.isEnabledSeekBar()) {
                return;
            }
            if (Application.getCoreService().getEarBudsInfo().noiseControls == NOISE_CONTROL_STATE_NOISE_REDUCTION) {
                return;
            }
            // Noise reduction and ambient sound go through NoiseControlUtil helpers that take the
            // activity, while off is sent directly as a mode value.
            if (!NoiseControlUtil.setNoiseReduction(mActivity, true)) {
                return;
            }
            mItemViewHolder.noiseControlSeekBar.setProgressWithAnimation(stateToIndex(NOISE_CONTROL_STATE_NOISE_REDUCTION));
            setState(NOISE_CONTROL_STATE_NOISE_REDUCTION);
            sendSamsungAnalyticEvent(NOISE_CONTROL_STATE_NOISE_REDUCTION);
        });
        this.mItemViewHolder.noiseControlOffText.setOnClickListener(v -> {
            if (!mItemViewHolder.noiseControlSeekBar.isEnabledSeekBar()) {
                return;
            }
            if (Application.getCoreService().getEarBudsInfo().noiseControls == NOISE_CONTROL_STATE_OFF) {
                return;
            }
            if (!sendNoiseControlsSppMessage(NOISE_CONTROL_STATE_OFF)) {
                return;
            }
            mItemViewHolder.noiseControlSeekBar.setProgressWithAnimation(stateToIndex(NOISE_CONTROL_STATE_OFF));
            setState(NOISE_CONTROL_STATE_OFF);
            sendSamsungAnalyticEvent(NOISE_CONTROL_STATE_OFF);
        });
        this.mItemViewHolder.noiseControlAmbientSoundText.setOnClickListener(view -> {
            if (!mItemViewHolder.noiseControlSeekBar.isEnabledSeekBar()) {
                return;
            }
            if (Application.getCoreService().getEarBudsInfo().noiseControls == NOISE_CONTROL_STATE_AMBIENT_SOUND) {
                return;
            }
            if (!NoiseControlUtil.setAmbientSound(mActivity, true)) {
                return;
            }
            mItemViewHolder.noiseControlSeekBar.setProgressWithAnimation(stateToIndex(NOISE_CONTROL_STATE_AMBIENT_SOUND));
            setState(NOISE_CONTROL_STATE_AMBIENT_SOUND);
            sendSamsungAnalyticEvent(NOISE_CONTROL_STATE_AMBIENT_SOUND);
        });
        // Attached here rather than at bind time, so the unlock only happens when the card is
        // drawn in the connected state.
        this.mItemViewHolder.activateOffLeft.addAnimatorListener(this.mAnimatorListener);
        this.mItemViewHolder.activateOffRight.addAnimatorListener(this.mAnimatorListener);
        this.mItemViewHolder.activateNoiseReduction.addAnimatorListener(this.mAnimatorListener);
        this.mItemViewHolder.activateAmbientSound.addAnimatorListener(this.mAnimatorListener);
    }

    /**
     * During a call the mode controls stay enabled, but the ambient sound customize link is
     * disabled and its text explains why.
     */
    private void setConnectedCard() {
        setIconAlpha(1.0f);
        if (Util.isCalling()) {
            setCallView();
        }
    }

    private void setCallView() {
        setCallViewCustomizeAmbientSound();
    }

    private void setCallViewCustomizeAmbientSound() {
        UiUtil.setEnabledWithChildren(this.mItemViewHolder.customizeAmbientSoundContainer, false);
        this.mItemViewHolder.customizeAmbientSoundDesc.setText(R.string.cant_change_settings_during_a_call);
    }

    /**
     * 0.4 alpha dims every icon to mark the card as unavailable while disconnected;
     * setConnectedCard restores 1.0.
     */
    private void setDisconnectedCard() {
        setIconAlpha(0.4f);
    }

    private void setIconAlpha(float alpha) {
        this.mItemViewHolder.activateNoiseReduction.setAlpha(alpha);
        this.mItemViewHolder.activateOffLeft.setAlpha(alpha);
        this.mItemViewHolder.activateOffRight.setAlpha(alpha);
        this.mItemViewHolder.activateAmbientSound.setAlpha(alpha);
        this.mItemViewHolder.deactivateNoiseReduction.setAlpha(alpha);
        this.mItemViewHolder.deactivateOffLeft.setAlpha(alpha);
        this.mItemViewHolder.deactivateOffRight.setAlpha(alpha);
        this.mItemViewHolder.deactivateAmbientSound.setAlpha(alpha);
    }

    /**
     * Animates only the left off icon. Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f scales
     * around the icon's centre. With fillAfter false the view keeps no transformation after the
     * set ends. A duration of 0, as used in clearDeactivateAnimation, applies the given values at
     * once.
     */
    public void setAnimationDeactivateOff(float fromAlpha, float toAlpha, float fromScale, float toScale, int duration) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, 1, 0.5f, 1, 0.5f);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setDuration(duration);
        animationSet.setFillAfter(false);
        this.mItemViewHolder.deactivateOffLeft.startAnimation(animationSet);
    }

    /**
     * Returns false when the off request could not be sent, which makes the caller skip the UI
     * update.
     */
    private boolean sendNoiseControlsSppMessage(int state) {
        return NoiseControlUtil.setNoiseControl(state);
    }

    private int indexToState(int index) {
        return NoiseControlUtil.indexToState(index);
    }

    private int stateToIndex(int state) {
        return NoiseControlUtil.stateToIndex(state);
    }

    /**
     * Inflated with attachToRoot false because the list attaches the item view itself.
     */
    @Override
    public Card.ItemViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_noise_control, parent, false));
    }

    /**
     * Sends a separate analytics event value for each mode; unknown modes send nothing.
     */
    private void sendSamsungAnalyticEvent(int noiseControl) {
        switch (noiseControl) {
            case NOISE_CONTROL_STATE_OFF:
                SamsungAnalyticsUtil.sendEvent("2375", "102", "b");
                return;
            case NOISE_CONTROL_STATE_NOISE_REDUCTION:
                SamsungAnalyticsUtil.sendEvent("2375", "102", "a");
                return;
            case NOISE_CONTROL_STATE_AMBIENT_SOUND:
                SamsungAnalyticsUtil.sendEvent("2375", "102", "c");
                return;
            default:
                return;
        }
    }

    /**
     * While connected, the control container is exposed to accessibility services. The click
     * action is added to the customize texts only when TalkBack is enabled.
     */
    private void setConnectedVoiceAssistant() {
        this.mItemViewHolder.itemView.findViewById(R.id.layout_noise_control_container).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        if (Util.isTalkBackEnabled()) {
            ViewCompat.setAccessibilityDelegate(this.mItemViewHolder.customizeAmbientSoundTitle, this.accessibilityClick);
            ViewCompat.setAccessibilityDelegate(this.mItemViewHolder.customizeAmbientSoundDesc, this.accessibilityClick);
        }
    }

    /**
     * While disconnected, accessibility services skip the container and its children and read the
     * whole card as a single "noise controls" label.
     */
    private void setDisconnectedVoiceAssistant() {
        this.mItemViewHolder.itemView.findViewById(R.id.layout_noise_control_container).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        this.mItemViewHolder.itemView.setContentDescription(Application.getContext().getString(R.string.noise_controls));
    }

    private void showHowlingCaution(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
        builder.setMessage(this.mActivity.getString(R.string.ambient_howling_caution));
        builder.setPositiveButton(this.mActivity.getString(R.string.ok), (dialog, which) -> {
            dialog.cancel();
        });
        builder.show();
    }

    /**
     * Each label's description is built from the visibility of its activate icon, for example
     * "selected, noise reduction title, radio button" when that icon is visible. Off counts as
     * selected if either of its variants is visible. This must run after visibility changes, which
     * is why the state methods call it.
     */
    private void updateContentDescription() {
        Log.d(TAG, "updateContentDescription");
        this.mItemViewHolder.noiseControlNoiseReductionText.setContentDescription(Application.getContext().getString(this.mItemViewHolder.activateNoiseReduction.getVisibility() == View.VISIBLE ? R.string.selected : R.string.not_selected) + ", " + Application.getContext().getString(R.string.settings_noise_reduction_title) + ", " + Application.getContext().getString(R.string.va_radio_button));
        this.mItemViewHolder.noiseControlOffText.setContentDescription(Application.getContext().getString((this.mItemViewHolder.activateOffLeft.getVisibility() == View.VISIBLE || this.mItemViewHolder.activateOffRight.getVisibility() == View.VISIBLE) ? R.string.selected : R.string.not_selected) + ", " + Application.getContext().getString(R.string.noise_control_off) + ", " + Application.getContext().getString(R.string.va_radio_button));
        this.mItemViewHolder.noiseControlAmbientSoundText.setContentDescription(Application.getContext().getString(this.mItemViewHolder.activateAmbientSound.getVisibility() == View.VISIBLE ? R.string.selected : R.string.not_selected) + ", " + Application.getContext().getString(R.string.settings_ambient_sound) + ", " + Application.getContext().getString(R.string.va_radio_button));
    }
}
