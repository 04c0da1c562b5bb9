/*
 * Shows a teacher submission screen that, in this class, holds only a header: onCreate sets the
 * layout, then initViews colours the header, sets its title and gives the back button a close
 * listener.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

public class ActivitySubmitSetting extends BaseActivity {

	private ServiceCallback submitCallback = new SubmitSettingServiceCallback(this);
	
    private void prepare() {

    }

    private void initViews() {
    	RelativeLayout layout = (RelativeLayout)findViewById(R.id.layoutHeader);
    	layout.setBackgroundResource(R.color.submit_header_bg);
    	
    	TextView title = (TextView)findViewById(R.id.txtTitle);
    	title.setText("教师发稿通道");
    	title.setTextColor(this.getResources().getColor(R.color.submit_title_text));
    	
    	ImageButton back = (ImageButton)findViewById(R.id.btnBack);
    	back.setOnClickListener(new SubmitSettingCloseListener(this));
    }

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout comes first because initViews looks its views up by id.
		this.setContentView(R.layout.activity_submit_setting);
		this.prepare();
		this.initViews();
	}

}
