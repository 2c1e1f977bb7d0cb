// Stand-in for androidx.appcompat.widget.SeslSeekBar, outside code that no registry here serves: a seek bar on SeslProgressBar with a thumb drawn at the progress and, as a level bar (mode 8), a tick mark at each step; touches and arrow keys move it and its listener hears of touches and progress changes.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import widget.SeekBarListener;

public class SeslSeekBar extends SeslProgressBar {
    private SeekBarListener listener;
    private static final int MODE_LEVEL_BAR = 8;

    private Drawable thumb;
    private Drawable tickMark;
    private int mode;

    public SeslSeekBar(Context context) {
        this(context, null);
    }

    public SeslSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.seekBarStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.thumb, android.R.attr.tickMark}, android.R.attr.seekBarStyle, 0);
        setThumb(a.getDrawable(0));
        tickMark = a.getDrawable(1);
        a.recycle();
        setFocusable(true);
    }

    public void setOnSeekBarChangeListener(SeekBarListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        if (mode == MODE_LEVEL_BAR && tickMark == null) {
            int size = Math.round(4 * getResources().getDisplayMetrics().density);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.GRAY);
            dot.setSize(size, size);
            tickMark = dot;
        }
        if (this.mode != mode) {
            this.mode = mode;
            requestLayout();
            invalidate();
        }
    }

    public Drawable getTickMark() {
        return tickMark;
    }

    public void setThumb(Drawable thumb) {
        this.thumb = thumb;
        if (thumb != null) {
            thumb.setCallback(this);
        }
        invalidate();
    }

    public Drawable getThumb() {
        return thumb;
    }

    @Override
    public synchronized void setProgress(int progress) {
        int before = getProgress();
        super.setProgress(progress);
        notifyProgress(before);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int range = getMax() - getMin();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (mode == MODE_LEVEL_BAR && tickMark != null && range > 0) {
            int half = tickMark.getIntrinsicWidth() / 2;
            int center = getHeight() / 2;
            for (int i = 0; i <= range; i++) {
                int tickX = getPaddingLeft() + Math.round(available * i / (float) range);
                tickMark.setBounds(tickX - half, center - half, tickX + half, center + half);
                tickMark.draw(canvas);
            }
        }
        if (thumb == null) {
            return;
        }
        float scale = range > 0 ? (getProgress() - getMin()) / (float) range : 0f;
        int halfWidth = thumb.getIntrinsicWidth() / 2;
        int halfHeight = thumb.getIntrinsicHeight() / 2;
        int x = getPaddingLeft() + Math.round(available * scale);
        int y = getHeight() / 2;
        thumb.setBounds(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
        thumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Dragging begins at once on the down event, whereas AbsSeekBar inside a scrolling
            // container waits until the touch has moved past the touch slop.
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                trackTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    trackTouch(event);
                }
                setPressed(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each arrow press moves the progress by exactly 1, and the left arrow always lowers it.
        // The library class, like the framework AbsSeekBar it follows, steps by its key progress
        // increment and swaps the two arrows in right-to-left layouts.
        if (isEnabled() && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            int step = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1;
            setProgress(Math.max(getMin(), Math.min(getMax(), getProgress() + step)));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void trackTouch(MotionEvent event) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        float scale = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / available));
        setProgress(getMin() + Math.round(scale * (getMax() - getMin())));
    }

    private void notifyProgress(int before) {
        if (listener != null && getProgress() != before) {
            listener.onProgressChanged(this, getProgress());
        }
    }
}
