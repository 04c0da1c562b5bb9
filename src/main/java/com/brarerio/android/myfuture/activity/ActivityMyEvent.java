/*
 * Hosts an EventFragment under two tabs managed by an EventPageHost. onCreate sets the layout,
 * then setupViews has the host set up its tabs, wires the back button if the layout has one, and
 * swaps a new EventFragment into the content container. getPresenter returns the host's current
 * page.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;

import com.brarerio.android.myfuture.R;

public class ActivityMyEvent extends BaseActivity {

    EventPageHost presenter = new EventPageHost(this);

    int[] tabIds = {R.id.myinfo_tab_1, R.id.myinfo_tab_2};

    EventFragment fragment;

    ImageButton backButton;

    private void setupViews()
    {
        presenter.setupTabs();
        backButton = (ImageButton)findViewById(R.id.imageBtnMyLeft);
        if(backButton != null) {
            backButton.setOnClickListener(new CloseEventClickListener(this));
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        fragment = new EventFragment();
        // The host is assigned before the transaction commits, so the fragment has it by the time
        // it attaches.
        fragment.tabs = presenter;
        beginTransaction.replace(R.id.ActivityMyEvent_content, fragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved; the
        // change is then lost if the activity is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_event);

        setupViews();
    }

    public BaseFragment getPresenter()
    {
        return presenter.getCurrentPage();
    }
}
