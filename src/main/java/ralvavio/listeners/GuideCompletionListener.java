package ralvavio.listeners;

import android.media.MediaPlayer;

import app.dispatch.DispatchRunnable;

import com.samsung.accessory.hearablemgr.module.ralvavio.RalvaVioActivity;

public final class GuideCompletionListener implements MediaPlayer.OnCompletionListener {

    public final RalvaVioActivity activity;

    public GuideCompletionListener(RalvaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Only while currentState is 0 does guide completion send command 3 and post dispatch 18 to
        // run 3000 ms later.
        if (activity.currentState == 0) {
            RalvaVioActivity.sendAdaptationCommand(3);
            activity.handler.postDelayed(new DispatchRunnable(18, this), 3000L);
        }
    }
}
