/*
 * Draws a slide switch from three bitmaps and handles its own touches. onTouch() records the
 * finger position in currentX along with the touching and checked flags, then invalidates.
 * onDraw() reads the same fields to pick the on or off background and place the thumb. A release
 * chooses the side by half the background width and reports the result to the WiperChangeListener,
 * while setChecked() and setDisabled() only change fields and show on the next draw.
 */
package com.brarerio.android.myfuture.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.brarerio.android.myfuture.R;

public class WiperSwitch extends View implements View.OnTouchListener {

    private Bitmap thumbBitmap;
    private Bitmap onBitmap;
    private Bitmap offBitmap;


    private WiperChangeListener changeListener;

    private boolean touching = false;
    private boolean checked = false;
    private boolean disabled = false;

    private float currentX;
    private float downX;

    Matrix matrix = new Matrix();
    Paint paint = new Paint();
    Paint disabledPaint = null;

    public WiperSwitch(Context context) {
        super(context);
        initResources();// 初始化图片资源
    }

    public WiperSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    /**
     * Ignores the measure spec and uses the on bitmap's size, falling back to 120 (and 36 in
     * getBitmapHeight) only if decoding failed.
     */
    private int getBitmapWidth(int widthMeasureSpec) {
        if (this.onBitmap != null) {
            return this.onBitmap.getWidth();
        }
        return 120;
    }

    private int getBitmapHeight(int heightMeasureSpec) {
        if (this.onBitmap != null) {
            return this.onBitmap.getHeight();
        }
        return 36;
    }

    /**
     * 初始化图片资源
     */
    public void initResources() {
        // 开关打开的状态的背景
        onBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wipe_switch_open);
        // 关状态
        offBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wipe_switch_closed);
        // 游标
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wiper_switcher);


        // The view listens to its own touches, so a listener set later with setOnTouchListener
        // replaces this handling.
        setOnTouchListener(this);
    }

    /**
     * 绘图函数
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background follows currentX against half the on bitmap's width, using integer
        // division: with a width of 120, currentX 59 draws off and 60 draws on.
        if (this.currentX < onBitmap.getWidth() / 2) {
            canvas.drawBitmap(this.offBitmap, this.matrix, this.paint);
        } else {
            canvas.drawBitmap(this.onBitmap, this.matrix, this.paint);
        }
        // 滑动到前半段与后半段的背景不同,在此做分割
        float currentThumbLeft = 0f;
        // While touching, the thumb is centred on the finger; otherwise it sits at the edge given
        // by checked.
        if (touching) {
            if (currentX >= onBitmap.getWidth()) {
                currentThumbLeft = onBitmap.getWidth() - thumbBitmap.getWidth() / 2;
            } else {
                currentThumbLeft = currentX - thumbBitmap.getWidth() / 2;
            }
        } else {
            if (checked) {
                currentThumbLeft = onBitmap.getWidth() - thumbBitmap.getWidth();
            } else {
                currentThumbLeft = 0;
            }
        }

        // Clamps the thumb between 0 and the width minus the thumb width. Example: width 120,
        // thumb 40 and finger at 110 give 90, which is clamped to 80.
        if (currentThumbLeft < 0) {
            currentThumbLeft = 0;
        } else if (thumbBitmap != null && currentThumbLeft > onBitmap.getWidth() - thumbBitmap.getWidth()) {
            currentThumbLeft = onBitmap.getWidth() - thumbBitmap.getWidth();
        }

        if (thumbBitmap != null) {
            canvas.drawBitmap(thumbBitmap,
                    currentThumbLeft,
                    0, paint);
        }

        // The off bitmap at half alpha (128 of 255) is laid over everything, thumb included.
        if (disabled) {
            if (disabledPaint == null) {
                disabledPaint = new Paint();
                disabledPaint.setAlpha(128);
            }
            canvas.drawBitmap(offBitmap, matrix, disabledPaint);
        }
    }

    /**
     * 按背景图片大小测量控件
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and takes the bitmap size.
        setMeasuredDimension(getBitmapWidth(widthMeasureSpec), getBitmapHeight(heightMeasureSpec));
    }

    /**
     * 触屏监听
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (disabled) {
            touching = false;
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                break;
            // When DOWN is not consumed, the rest of that gesture is not delivered here, so no
            // MOVE or UP follows.
            case MotionEvent.ACTION_DOWN:
                // 触点不在背景范围内时不处理
                if (event.getX() > this.offBitmap.getWidth()
                        || event.getY() > this.offBitmap.getHeight()) {
                    return false;
                }
                touching = true;
                downX = event.getX();
                currentX = downX;
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                // Only the release position decides, not the drag: with a width of 120, a release
                // at 60 or more turns the switch on. The listener is called on every release, even
                // if the state did not change.
                if (event.getX() >= onBitmap.getWidth() / 2) {
                    checked = true;
                    currentX = onBitmap.getWidth() - thumbBitmap.getWidth();// 滑块
                    // 画到最右
                } else {
                    checked = false;
                    currentX = 0;// 滑块画到最左
                }
                if (changeListener != null) {
                    changeListener.onChanged(this, this.checked);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // A cancelled gesture puts the thumb back on its previous side without notifying
                // the listener.
                currentX = checked ? onBitmap.getWidth() - thumbBitmap.getWidth() : 0;
                break;
            default:
                break;
        }
        invalidate();// 重画控件，会重新调用onDraw()方法
        return true;
    }


    /**
     * currentX becomes the off bitmap's width or 0, which onDraw compares with half the on
     * bitmap's width; the listener is not notified.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            currentX = offBitmap.getWidth();
        } else {
            currentX = 0;
        }
        this.checked = checked;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setOnChangedListener(WiperChangeListener listener) {
        changeListener = listener;
    }
}
