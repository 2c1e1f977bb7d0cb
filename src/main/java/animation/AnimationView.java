package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import app.broadcast.TaskDispatcher;

/**
 * Animation of a tips page that the user can stop and start again; isPlaying is kept by the page.
 * Given a list of animations, it plays them one after another in a loop and tells the start
 * listener the index of each one as it starts.
 */
public class AnimationView extends LottieAnimationView {
    public boolean isPlaying = true;
    public int[] animationList;
    public int animationIndex;
    public TaskDispatcher animationStartListener;
    private boolean cancelled;

    public AnimationView(Context context) {
        super(context);
    }

    public void stopAnimation() {
        a();
        setProgress(0f);
    }

    public void setAnimationList(int[] rawIds) {
        if (animationList == null) {
            addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (animationStartListener != null) {
                        animationStartListener.onAnimationStart(animationIndex);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (cancelled) {
                        cancelled = false;
                        return;
                    }
                    if (animationList.length > 1) {
                        animationIndex = (animationIndex + 1) % animationList.length;
                        setAnimation(animationList[animationIndex]);
                        playAnimation();
                    }
                }
            });
        }
        animationList = rawIds;
        animationIndex = 0;
        if (rawIds.length > 0) {
            setAnimation(rawIds[0]);
        }
    }

    public void setLottieAnimationStartListener(TaskDispatcher listener) {
        animationStartListener = listener;
    }
}
