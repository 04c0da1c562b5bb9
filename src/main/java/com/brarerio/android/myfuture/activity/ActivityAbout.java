/*
 * Shows the about page: onCreate inflates the layout, sets the shared title bar's text to the
 * about string, and gives the title bar's back button a listener that holds this activity.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;

public class ActivityAbout extends BaseActivity {
    private void initState() {
    }

    private void initViews() {
        TextView tView = (TextView) findViewById(R.id.textViewPageTitle);
        tView.setText(R.string.about_app);
        ImageButton btn = (ImageButton) findViewById(R.id.buttonTitleBack);
        btn.setOnClickListener(new AboutCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        initState();
        initViews();
    }
}
