/*
 * Spins the indeterminate drawable by stepping its level from onDraw rather than relying on the
 * drawable's own animation. The setters cache the drawable while the bar is indeterminate. Each
 * draw advances the angle once 50 ms have passed and schedules the next redraw, which keeps the
 * loop going.
 */
package com.brarerio.android.myfuture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RotateProgressBar extends ProgressBar {
    /**
     * Has no initializer, so a value stored by the overrides below while the superclass
     * constructor runs is not wiped afterwards.
     */
    private Drawable indeterminateDrawable;
    private long lastFrameTime;
    private int rotation = 0;

    public RotateProgressBar(Context context) {
        super(context);
    }

    public RotateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Ignores the drawable's own redraw requests, so frames come only from the delayed
     * invalidation in onDraw.
     */
    @Override
    public void invalidateDrawable(Drawable dr) {
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (this.indeterminateDrawable != null) {
            this.indeterminateDrawable.draw(canvas);
            if (SystemClock.uptimeMillis() - this.lastFrameTime >= 50) {
                this.lastFrameTime = SystemClock.uptimeMillis();
                this.rotation += 10;
                if (this.rotation >= 360) {
                    this.rotation = 0;
                }
                // Maps 0 to 350 degrees onto the 0 to 10000 level range, so 90 gives 900000 / 360
                // = 2500. Ten-degree steps every 50 ms make a full turn in 36 steps, about 1.8 s.
                this.indeterminateDrawable.setLevel((int) (((float) (this.rotation
                        * 10000)) / 360.0f));
                postInvalidateDelayed(50);
            }
        }
    }

    @Override
    public synchronized void setIndeterminate(boolean indeterminate) {
        super.setIndeterminate(indeterminate);
        // Turning indeterminate off leaves the cached drawable in place.
        if (indeterminate) {
            this.indeterminateDrawable = getIndeterminateDrawable();
        }
    }

    @Override
    public synchronized void setIndeterminateDrawable(Drawable indeterminateDrawable) {
        super.setIndeterminateDrawable(indeterminateDrawable);
        if (isIndeterminate()) {
            this.indeterminateDrawable = indeterminateDrawable;
        }
    }
}
