// Stand-in for com.airbnb.lottie.LottieAnimationView, outside code that no registry here serves: an ImageView that runs an animation's timeline (length read from the Lottie JSON, progress, repeat, pause and resume, animator listeners) without drawing the vector frames; progress is shown as the image level.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float progress;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> showProgress((float) animation.getAnimatedValue()));
    }

    /**
     * Reads and parses the JSON on the calling thread, whereas Lottie loads the composition as a
     * background task. Only the length is taken, as (op - ip) / fr seconds: 60 frames at 30 fps
     * gives 2000 ms. Any failure falls back to 1000 ms.
     */
    public void setAnimation(int rawRes) {
        try (InputStream in = getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            double frameRate = json.optDouble("fr", 0);
            double frames = json.optDouble("op", 0) - json.optDouble("ip", 0);
            if (frameRate > 0 && frames > 0) {
                animator.setDuration((long) (frames / frameRate * 1000));
            }
        } catch (Exception e) {
            animator.setDuration(1000L);
        }
        showProgress(0f);
    }

    public void playAnimation() {
        animator.cancel();
        animator.setCurrentFraction(0f);
        animator.start();
    }

    public void a() {
        animator.pause();
    }

    public void e() {
        if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isRunning()) {
            animator.start();
            animator.setCurrentFraction(progress);
        }
    }

    public void f() {
        e();
    }

    public void setProgress(float progress) {
        if (!animator.isRunning() || animator.isPaused()) {
            animator.setCurrentFraction(progress);
        }
        showProgress(progress);
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    private void showProgress(float value) {
        progress = Math.max(0f, Math.min(1f, value));
        setImageLevel((int) (progress * 10000));
        invalidate();
    }
}
