/*
 * Looks up every view of the noise controls card once, in the constructor, and keeps each one in a
 * final field so binding code never searches the view tree again. The card has a seek bar,
 * deactivate and activate Lottie animations for its three options, their labels, a customize
 * ambient sound section, and a voice detect section with a switch and a description. findViewById
 * returns null for an id that is absent from the inflated layout, so a missing view leaves its
 * field null instead of failing here.
 */
package app.card.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.IdRes;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlSeekBar;

public final class NoiseControlsViewHolder extends BaseCardViewHolder {
    /**
     * Looked up by IdRes.image_noise_control_background. The view with that id must be a
     * NoiseControlSeekBar, or the implicit cast in the assignment throws.
     */
    public final NoiseControlSeekBar noiseSeekBar;
    /**
     * The animations come in deactivate and activate sets, one of each per option: noise cancel,
     * off and ambient sound.
     */
    public final LottieAnimationView lottieAncNoiseCancelDeactivate;
    public final LottieAnimationView lottieAncOffDeactivate;
    public final LottieAnimationView ambientDeactivateAnim;
    public final LottieAnimationView lottieAncNoiseCancelActivate;
    public final LottieAnimationView lottieAncOffActivate;
    public final LottieAnimationView lottieAncAmbientSoundActivate;
    public final TextView reductionText;
    public final TextView noiseControlOffText;
    public final TextView ambientSoundText;
    /**
     * There are two focus blocks, one around the noise control options and one around the voice
     * detect description.
     */
    public final FocusBlockLayout focusBlockNoiseControls;
    public final ConstraintLayout customizeAmbientLayout;
    public final TextView customizeAmbientSoundTitle;
    public final TextView customizeAmbientSoundDesc;
    /**
     * The voice detect views: the section, the layout around its switch, the switch itself and the
     * description text.
     */
    public final View voiceDetectLayout;
    public final View voiceDetectSwitchLayout;
    public final SwitchCompat voiceDetectSwitch;
    public final TextView voiceDetectDescText;
    public final FocusBlockLayout focusBlockVoiceDetectDesc;

    public NoiseControlsViewHolder(View view) {
        super(view);
        this.noiseSeekBar = view.findViewById(IdRes.image_noise_control_background);
        this.lottieAncNoiseCancelDeactivate = view.findViewById(IdRes.lottie_anc_noise_cancel_deactivate);
        this.lottieAncOffDeactivate = view.findViewById(IdRes.lottie_anc_off_deactivate);
        this.ambientDeactivateAnim = view.findViewById(IdRes.lottie_anc_ambient_deactivate);
        this.lottieAncNoiseCancelActivate = view.findViewById(IdRes.lottie_anc_noise_cancel_activate);
        this.lottieAncOffActivate = view.findViewById(IdRes.lottie_anc_off_activate);
        this.lottieAncAmbientSoundActivate = view.findViewById(IdRes.lottie_anc_ambient_sound_activate);
        this.reductionText = view.findViewById(IdRes.text_noise_reduction);
        this.noiseControlOffText = view.findViewById(IdRes.text_noise_control_off);
        this.ambientSoundText = view.findViewById(IdRes.text_ambient_sound);
        this.focusBlockNoiseControls = view.findViewById(IdRes.layout_focus_block_noise_controls);
        this.customizeAmbientLayout = view.findViewById(IdRes.layout_customize_ambient_sound);
        this.customizeAmbientSoundTitle = view.findViewById(IdRes.text_customize_ambient_sound_title);
        this.customizeAmbientSoundDesc = view.findViewById(IdRes.text_customize_ambient_sound_desc);
        this.voiceDetectLayout = view.findViewById(IdRes.layout_voice_detect);
        this.voiceDetectSwitchLayout = view.findViewById(IdRes.layout_switch_voice_detect);
        this.voiceDetectSwitch = view.findViewById(IdRes.switch_voice_detect);
        this.voiceDetectDescText = view.findViewById(IdRes.text_voice_detect_desc);
        this.focusBlockVoiceDetectDesc = view.findViewById(IdRes.layout_focus_block_voice_detect_desc);
    }
}
