/*
 * A clickable text span whose kind selects both what a click does and how the text is drawn. A
 * click forwards to a listener, opens the sound-effect detail screen with a routine id, or opens
 * the fit test from either of two sound screens. For kind 4 and any other value, it opens the
 * phone's call settings. Only kinds 1 and 4 change the drawing; the rest keep the default link
 * look.
 */
package oobe;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import app.callstate.AlarmSettings;
import app.res.ColorRes;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutmenu.EnhancementAmbientVolumeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeSoundActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenDetailActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.SoundEffectActivity;

public final class LinkSpan extends ClickableSpan {
    public final int kind;
    public final Object target;

    public LinkSpan(int kind, Object target) {super(); this.kind = kind; this.target = target;}

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                ((View.OnClickListener) target).onClick(view);
                return;
            case 1:
                La.i_2.f(view, "view");
                // The intent is built on the application context but started from the activity.
                Intent intent = new Intent(Application.instance, BrimeRenDetailActivity.class);
                SoundEffectActivity activity = (SoundEffectActivity) target;
                intent.putExtra("routine_id", activity.routineId);
                activity.startActivity(intent);
                return;
            case 2:
                Log.d("Zenith_EnhancementAmbientVolumeActivity", "clickableSpan");
                EnhancementAmbientVolumeActivity context = (EnhancementAmbientVolumeActivity) target;
                Intent intent2 = new Intent(context.getApplicationContext(), FitTestActivity.class);
                // Cases 2 and 3 differ only in the calling activity and the log tag; both add the
                // same intent flag.
                intent2.addFlags(67108864);
                context.startActivity(intent2);
                return;
            case 3:
                Log.d("Zenith_CustomizeSoundActivity", "clickableSpan");
                CustomizeSoundActivity context2 = (CustomizeSoundActivity) target;
                Intent intent3 = new Intent(context2.getApplicationContext(), FitTestActivity.class);
                intent3.addFlags(67108864);
                context2.startActivity(intent3);
                return;
            default:
                Context context3 = ((NotificationDetailActivity) target).context;
                String tag = AlarmSettings.TAG;
                try {
                    // Default branch, also taken by kind 4: the call-settings screen is requested
                    // by action string with a root_key extra. If startActivity throws, for example
                    // when no activity handles the action, the error is printed and the click
                    // ends.
                    Intent intent4 = new Intent("com.samsung.android.app.telephonyui.action.OPEN_CALL_SETTINGS");
                    intent4.putExtra("root_key", "READ_CALLER_NAME_ALOUD");
                    context3.startActivity(intent4);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        switch (kind) {
            case 1:
                La.i_2.f(paint, "textPaint");
                // super sets the usual link colour and underline first; this branch then replaces
                // the colour with the activity's primary colour.
                super.updateDrawState(paint);
                paint.setColor(((SoundEffectActivity) target).getColor(ColorRes.color_primary));
                paint.setUnderlineText(true);
                return;
            case 4:
                super.updateDrawState(paint);
                // Replaces only the colour with a fixed constant; the underline set by super
                // stays.
                paint.setColor(-7829368);
                return;
            default:
                super.updateDrawState(paint);
                return;
        }
    }
}
