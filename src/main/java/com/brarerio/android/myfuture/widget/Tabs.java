/*
 * Tab bar of five tabs plus a numeric badge and a hint view. After inflation, bindViews() finds
 * the tabs and attaches one shared TabClickListener, which reads curSelected and the listener
 * field here. setCurSelected() moves the highlight to one tab, and refreshBadges() pulls a count
 * from the HintProvider.
 */
package com.brarerio.android.myfuture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.R;

public class Tabs extends RelativeLayout {
    /**
     * Starts at 0 with no tab marked, so until setCurSelected() is called, a click on the first
     * tab is ignored as a reselect.
     */
    int curSelected;
    TextView firstTab;
    TextView fifthTab;
    RelativeLayout fourthTabContainer;
    private TextView fourthTabLabel;

    TabSelectedListener tabSelectedListener;

    TextView secondTab;
    TextView thirdTab;

    private TextView hiddenView;

    private TextView badgeView;

    HintProvider hintProvider;

    private TextView loginHintView;

    TabClickListener clickListener;

    public Tabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tabSelectedListener = null;
        this.hintProvider = null;
        // Created here so it exists when bindViews() attaches it after inflation.
        this.clickListener = new TabClickListener(this);
    }

    private void bindViews() {
        this.firstTab = (TextView) this.findViewById(R.id.btn_tab1);
        this.secondTab = (TextView) this.findViewById(R.id.btn_tab2);
        this.thirdTab = (TextView) this.findViewById(R.id.btn_tab3);
        this.fourthTabLabel = (TextView) this.findViewById(R.id.btn_tab4);
        this.fifthTab = (TextView) this.findViewById(R.id.btn_tab5);
        this.hiddenView = (TextView) this.findViewById(R.id.txt_left_badge_hidden);
        this.badgeView = (TextView) this.findViewById(R.id.txt_right_badge);
        this.loginHintView = (TextView) this.findViewById(R.id.tab_mine_check);
        if (this.hiddenView != null) {
            this.hiddenView.setVisibility(View.GONE);
        }
        // The fourth tab's container takes the clicks, while its inner label carries the selected
        // state.
        this.fourthTabContainer = (RelativeLayout) this.findViewById(R.id.btn_tab4_cont);
        if (this.firstTab != null) {
            this.firstTab.setOnClickListener(this.clickListener);
        }

        if (this.secondTab != null) {
            this.secondTab.setOnClickListener(this.clickListener);
        }

        if (this.thirdTab != null) {
            this.thirdTab.setOnClickListener(this.clickListener);
        }

        if (this.fourthTabContainer != null) {
            this.fourthTabContainer.setOnClickListener(this.clickListener);
        }

        if (this.fifthTab != null) {
            this.fifthTab.setOnClickListener(this.clickListener);
        }
    }

    void clearSelection() {
        if (this.firstTab != null) {
            this.firstTab.setSelected(false);
        }
        if (this.secondTab != null) {
            this.secondTab.setSelected(false);
        }
        if (this.thirdTab != null) {
            this.thirdTab.setSelected(false);
        }
        if (this.fourthTabLabel != null) {
            this.fourthTabLabel.setSelected(false);
        }
        if (this.fifthTab != null) {
            this.fifthTab.setSelected(false);
        }
    }

    /**
     * A count above 0 shows the number (3 shows "3"); 0 hides the badge and clears its text; a
     * negative count hides the badge but keeps its old text.
     */
    public void setBadge(int count, TextView badgeView) {
        if (count > 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(Integer.toString(count));
        } else if (count == 0) {
            badgeView.setVisibility(View.GONE);
            badgeView.setText("");
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until setHintSetting() supplies a provider. The hint view stays visible until
     * AppSettings.isMineClicked() returns true.
     */
    public void refreshBadges() {
        if (this.hintProvider != null) {
            setBadge(this.hintProvider.getHintCount(), this.badgeView);
            if(AppSettings.isMineClicked(getContext())){
                loginHintView.setVisibility(GONE);
            }
            else {
                loginHintView.setVisibility(VISIBLE);
            }
        }
    }

    public int getCurSelected() {
        return this.curSelected;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Does not notify the TabSelectedListener, which only clicks do. An index outside 0 to 4
     * clears every tab and marks none.
     */
    public void setCurSelected(int selected) {
        this.curSelected = selected;
        clearSelection();
        setOneSelected(selected);
    }

    public void setHintSetting(HintProvider hintSetting) {
        this.hintProvider = hintSetting;
    }

    /**
     * Marks at most one tab; if the view for the index is null, no tab is marked.
     */
    void setOneSelected(int selected) {
        if (this.firstTab != null && selected == 0) {
            this.firstTab.setSelected(true);
        } else if (this.secondTab != null && selected == 1) {
            this.secondTab.setSelected(true);
        } else if (this.thirdTab != null && selected == 2) {
            this.thirdTab.setSelected(true);
        } else if (this.fourthTabLabel != null && selected == 3) {
            this.fourthTabLabel.setSelected(true);
        } else if (this.fifthTab != null && selected == 4) {
            this.fifthTab.setSelected(true);
        }
    }

    public void setTabClickCallback(TabSelectedListener callback) {
        this.tabSelectedListener = callback;
    }
}
