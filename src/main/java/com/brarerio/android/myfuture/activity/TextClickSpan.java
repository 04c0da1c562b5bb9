/*
 * A clickable text span that forwards clicks to an optional listener and draws its text in a fixed
 * color with no underline.
 */
package com.brarerio.android.myfuture.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;

public class TextClickSpan extends ClickableSpan {
    OnClickListener listener;
    int color;

    /**
     * The default of -1, like any value not above zero, keeps the paint's own text size; only a
     * positive value overrides it.
     */
    int textSize = -1;

    public TextClickSpan(int color, OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(color);
        if (textSize > 0) {
            ds.setTextSize(textSize);
        }
    }
}
