/*
 * Title bar whose child views are looked up by id once inflation finishes, after which each setter
 * adjusts one of them. Every setter first checks that its view was found, so calls made before
 * inflation completes, or against a layout lacking that id, do nothing.
 */
package com.brarerio.android.myfuture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brarerio.android.myfuture.R;

public class InfoTitle extends RelativeLayout {

    private RelativeLayout bindViews;
    private ImageButton btnLeft;
    private ImageButton btnRight;
    private TextView btnRight2;
    private ViewStub titleStub;
    private View splitLine;
    private TextView title2View;
    private TextView titleView;

    public InfoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * btnLeft, title2View and titleStub are kept only when the found view has the expected type;
     * otherwise they stay null and their setters are skipped. The other lookups are cast directly.
     */
    private void bindViews() {
        this.bindViews = (RelativeLayout) this.findViewById(R.id.title_rl);
        this.titleView = (TextView) this.findViewById(R.id.txt_title);
        this.btnRight = (ImageButton) this.findViewById(R.id.btn_right);
        this.btnRight2 = (TextView) this.findViewById(R.id.btn_right_txt);
        View btnLeftView = this.findViewById(R.id.btn_left);
        if (btnLeftView instanceof ImageButton) {
            this.btnLeft = (ImageButton) btnLeftView;
        }

        View title2 = this.findViewById(R.id.txt_title2);
        if (title2 instanceof TextView) {
            this.title2View = (TextView) title2;
        }
        View titleStubView = this.findViewById(R.id.txt_title_stub);
        if (titleStubView instanceof ViewStub) {
            this.titleStub = (ViewStub) titleStubView;
        }
        this.splitLine = this.findViewById(R.id.info_title_split);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Bound here because the layout's child views exist only once inflation has finished.
        bindViews();
    }

    /**
     * Takes a resource id and colours the inner title_rl layout, not this view itself; it is a
     * separate overload from View.setBackground(Drawable).
     */
    public void setBackground(int resId) {
        if (bindViews != null) {
            this.bindViews.setBackgroundResource(resId);
        }
    }

    public void setBtnLeftOnClickListener(OnClickListener listener) {
        if (this.btnLeft != null) {
            this.btnLeft.setOnClickListener(listener);
        }
    }

    public void setBtnRight2OnClickListener(OnClickListener listener) {
        if (this.btnRight2 != null) {
            this.btnRight2.setOnClickListener(listener);
        }
    }

    public void setBtnRight2Text(int resId) {
        if (this.btnRight2 != null) {
            this.btnRight2.setText(resId);
        }
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setBtnRight2Visiblity(int i) {
        if (this.btnRight2 != null) {
            this.btnRight2.setVisibility(i);
        }
    }

    /**
     * Replaces the button's image source, not its background.
     */
    public void setBtnRightBackground(int resId) {
        if (this.btnRight != null) {
            this.btnRight.setImageResource(resId);
        }
    }

    public void setBtnRightOnClickListener(OnClickListener listener) {
        if (this.btnRight != null) {
            this.btnRight.setOnClickListener(listener);
        }
    }

    public void setBtnRightVisiblity(int i) {
        if (this.btnRight != null) {
            this.btnRight.setVisibility(i);
        }
    }

    public void setSplitLineBackground(int resId) {
        if (this.splitLine != null) {
            this.splitLine.setBackgroundResource(resId);
        }
    }

    public void setTitle(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    /**
     * Shows the second title with the given text and hides the main one with GONE;
     * setTitleVisibility(true) brings the main title back but does not hide this one.
     */
    public void setTitle2(String title) {
        if (this.title2View != null) {
            this.title2View.setText(title);
            this.title2View.setVisibility(View.VISIBLE);
        }
        if (this.titleView != null) {
            this.titleView.setVisibility(View.GONE);
        }
    }

    public void setTitle2TextColor(int color) {
        if (this.title2View != null) {
            this.title2View.setTextColor(color);
        }
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        if (this.titleView != null) {
            this.titleView.setOnClickListener(listener);
        }
    }

    /**
     * false uses GONE, so the main title also gives up its layout space.
     */
    public void setTitleVisibility(boolean visiable) {
        if (this.titleView != null) {
            if (visiable) {
                this.titleView.setVisibility(View.VISIBLE);
            } else {
                this.titleView.setVisibility(View.GONE);
            }
        }
    }
}
