/*
 * Shows an inflated layout as a dropdown PopupWindow under an anchor, closes it again, and reports
 * both events to an optional PopupCallback. toggle() either opens the popup, building a new window
 * through show() and then dimming behind it, or closes it. Closes from any path, including an
 * outside touch seen by PopupDismissListener, end in dismiss(). dismiss() consults canDismiss(),
 * calls onDismissed() and stamps lastDismissTime, and toggle() refuses to reopen within
 * MIN_INTERVAL_MS of that stamp.
 */
package com.brarerio.android.myfuture.widget;

import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class DropdownPopup {
    private int animationStyle;
    private LayoutInflater inflater;
    private int layoutId;
    /**
     * Minimum gap in milliseconds between a dismissal and the next successful toggle(); it is
     * static and not final, so one value is shared by every instance.
     */
    static int MIN_INTERVAL_MS = 500;

    long lastDismissTime;
    private PopupCallback popupCallback;
    private PopupWindow popupWindow;

    private int width ;
    private  int height;

    public DropdownPopup(LayoutInflater inflater, PopupCallback popupCallback, int layoutId, int animationStyle, int width, int height) {
        this.inflater = inflater;
        this.popupCallback = popupCallback;
        this.layoutId = layoutId;
        this.animationStyle = animationStyle;
        this.width = width;
        this.height = height;
    }

    /**
     * Builds a fresh window with newly inflated content on each call but does not display it,
     * because toggle() calls showAsDropDown() afterwards. onPop() receives the content view before
     * it is on screen, so the callback can fill it in.
     */
    void show() {
        View contentView = this.inflater.inflate(this.layoutId, null, false);
        this.popupWindow = new PopupWindow(contentView, this.width, this.height);
        this.popupWindow.setAnimationStyle(this.animationStyle);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
        // A background drawable lets the outside-touch setting above close the window on older
        // platform versions.
        this.popupWindow.setBackgroundDrawable(new PaintDrawable());
        this.popupWindow.update();
        if (this.popupCallback != null) {
            this.popupCallback.onPop(contentView);
        }
    }

    public void applyDim(WindowManager wm, float dimAmount) {
        if (wm != null) {
            // Call only while the popup is showing. Only then is the content view's root the
            // popup window's container (from API 23 the parent is a background frame inside it).
            View container = this.popupWindow.getContentView().getRootView();
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
            p.flags = 2;
            p.dimAmount = dimAmount;
            wm.updateViewLayout(container, p);
        }
    }

    /**
     * Returns true only when this call opened the popup. Example: dismissed at t=1000 ms and
     * toggled at t=1300 gives 300 < 500, so nothing opens and false is returned; at t=1500 the gap
     * is 500 and the popup opens.
     */
    public boolean toggle(WindowManager wm, View anchor, int xoff, int yoff) {
        boolean shown;
        if (this.popupWindow == null || !this.popupWindow.isShowing()) {
            shown = System.currentTimeMillis() - this.lastDismissTime >= ((long) MIN_INTERVAL_MS);
            if (shown) {
                show();
                this.popupWindow.showAsDropDown(anchor, xoff, yoff);
                this.popupWindow.setFocusable(true);
                // Must follow showAsDropDown(), because applyDim() reads the container of the
                // attached window.
                applyDim(wm, 0.2f);
            }
        } else {
            // The window's dismiss listener routes into dismiss(), which handles the callback and
            // the timestamp.
            this.popupWindow.dismiss();
            this.popupWindow = null;
            shown = false;
        }
        return shown;
    }

    public void dismiss() {
        // If the callback vetoes, nothing changes: the window stays open and lastDismissTime is
        // not updated.
        if (this.popupCallback == null || this.popupCallback.canDismiss()) {
            if (!(this.popupWindow == null || !this.popupWindow.isShowing())){
                this.popupWindow.dismiss();
                this.popupWindow.setFocusable(false);
                this.popupWindow = null;
            }
            if (this.popupCallback != null) {
                this.popupCallback.onDismissed();
            }
            this.lastDismissTime = System.currentTimeMillis();
        }
    }

    public boolean dismissIfShowing() {
        boolean shown;
        if (this.popupWindow == null || !this.popupWindow.isShowing()) {
            shown = false;
        } else {
            // Reports true whenever the window was showing, even if canDismiss() refused and the
            // window stays open.
            dismiss();
            shown = true;
        }
        return shown;
    }

    public int getLayoutId() {
        return this.layoutId;
    }
}
