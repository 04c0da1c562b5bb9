/*
 * Title bar that finds its background, title and two image buttons after inflation and immediately
 * resets them to a blank state. Callers reach the views through the getters and set them up
 * themselves.
 */
package com.brarerio.android.myfuture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brarerio.android.myfuture.R;

public class TopBar extends RelativeLayout{

    private ImageView btnLeft;
    private ImageView btnRight;
    private RelativeLayout backgroundLayout;
    private TextView titleView;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The background and both buttons are kept only if the found view has the expected type, so
     * their getters may return null; the title is cast directly.
     */
    private void bindViews() {
        if(this.findViewById(R.id.top_bar_bg) instanceof RelativeLayout)
            this.backgroundLayout = ((RelativeLayout) findViewById(R.id.top_bar_bg));

        this.titleView = ((TextView) findViewById(R.id.txt_title));

        if(this.findViewById(R.id.btn_right) instanceof ImageView)
            this.btnRight = ((ImageView) findViewById(R.id.btn_right));

        if(this.findViewById(R.id.btn_left) instanceof ImageView)
            this.btnLeft = ((ImageView) findViewById(R.id.btn_left));

        resetViews();
    }

    /**
     * The title is cleared and set to GONE, so it takes no space, while the buttons are set to
     * INVISIBLE and keep theirs. Callers must make each view visible again before use.
     */
    public void resetViews() {
        if(titleView != null) {
            titleView.setText("");
            titleView.setVisibility(GONE);
        }

        if(btnRight != null) {
            btnRight.setVisibility(INVISIBLE);
        }

        if(btnLeft != null) {
            btnLeft.setVisibility(INVISIBLE);
        }
    }

    public RelativeLayout getBackgroundRL() {
        return backgroundLayout;
    }

    public ImageView getBtnLeft() {
        return btnLeft;
    }

    public ImageView getBtnRight() {
        return btnRight;
    }

    public TextView getTitle() {
        return titleView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
}
