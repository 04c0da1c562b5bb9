/*
 * Shows the photo posting screen. onCreate sets the layout, then initViews styles the header,
 * wires the post and back buttons, adds two icon options to photoItems and binds a grid to an
 * adapter built on this activity. The item listener receives the same adapter the grid shows, so
 * both work on one set of items.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

import java.util.Vector;

public class ActivitySubmit extends BaseActivity {

	private ServiceCallback submitCallback = new SubmitServiceCallback(this);
	
	boolean isSingleSelect = true;
	/**
	 * Created in the constructor so that initViews can add to it; each initViews call appends two
	 * options.
	 */
	Vector<IconOption> photoItems;
	
	public ActivitySubmit() {
		super();
		photoItems = new Vector<IconOption>();
	}
	
    private void prepare() {
    }

    private void initViews() {
    	RelativeLayout layout = (RelativeLayout)findViewById(R.id.layoutHeader);
    	layout.setBackgroundResource(R.color.submit_header_bg);
    	
    	TextView title = (TextView)findViewById(R.id.txtTitle);
    	title.setText("照片");
    	title.setTextColor(this.getResources().getColor(R.color.submit_title_text));
    	
    	TextView submit = (TextView)findViewById(R.id.txtSubmit);
    	submit.setText("发表");
    	submit.setVisibility(View.VISIBLE);
    	submit.setOnClickListener(new SubmitCloseListener(this));
    	
    	ImageButton back = (ImageButton)findViewById(R.id.btnBack);
    	back.setOnClickListener(new SubmitCancelListener(this));

    	IconOption option1 = new IconOption(this);
    	option1.iconRes = R.drawable.avatar_small;
    	photoItems.add(option1);
    	
    	IconOption option2 = new IconOption(this);
    	option2.iconRes = R.drawable.search;
    	photoItems.add(option2);
    	
    	GridView gridView = (GridView)findViewById(R.id.gridMain);
    	IconOptionAdapter itemAdapter = new IconOptionAdapter(this);
    	gridView.setAdapter(itemAdapter);
    	gridView.setOnItemClickListener(new ItemSelectListener(this, itemAdapter));
    }

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, whose findViewById calls would otherwise return
		// null.
		this.setContentView(R.layout.activity_submit);
		this.prepare();
		this.initViews();
	}

}
