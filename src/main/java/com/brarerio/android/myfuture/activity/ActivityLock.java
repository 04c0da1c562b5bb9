/*
 * Shows four lock options as rows with a check mark each, plus a preview image of the chosen one.
 * onCreate sets the layout. initViews then finds the rows, checks and preview, gives each row its
 * own LockItemClickListener, and calls refreshOptions so the views match selectedIndex.
 * refreshOptions reads selectedIndex to pick the one visible check and the preview drawable. The
 * back key calls goBack, which finishes the activity.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

public class ActivityLock extends BaseActivity {
	/**
	 * optionLayouts, optionChecks and optionImages are parallel: index i in each is the same
	 * option. Both loops hard-code 4, so adding an option means changing the arrays and both
	 * loops.
	 */
	RelativeLayout[] optionLayouts = new RelativeLayout[4];
	ImageView[] optionChecks = new ImageView[4];
	int[] optionImages = {R.drawable.lock1, R.drawable.lock2, R.drawable.lock3, R.drawable.lock4};
	ImageView previewImage;
	
	/**
	 * Defaults to 0, so the first option is checked on first display. It must stay within 0..3, or
	 * refreshOptions throws ArrayIndexOutOfBoundsException at optionImages.
	 */
	int selectedIndex;

	private ServiceCallback listener = new LockServiceCallback(this);
	
	private void initData() {

	}
	
	private void initViews() {
		((TextView)this.findViewById(R.id.textMyTitle)).setText("空间隐私策略");
		((ImageButton)this.findViewById(R.id.imageBtnMyLeft)).setOnClickListener(new LockClickListener(this));
		optionLayouts[0] = (RelativeLayout)this.findViewById(R.id.layout_lock_0);
		optionLayouts[1] = (RelativeLayout)this.findViewById(R.id.layout_lock_1);
		optionLayouts[2] = (RelativeLayout)this.findViewById(R.id.layout_lock_2);
		optionLayouts[3] = (RelativeLayout)this.findViewById(R.id.layout_lock_3);
		optionChecks[0] = (ImageView)this.findViewById(R.id.check_lock_0);
		optionChecks[1] = (ImageView)this.findViewById(R.id.check_lock_1);
		optionChecks[2] = (ImageView)this.findViewById(R.id.check_lock_2);
		optionChecks[3] = (ImageView)this.findViewById(R.id.check_lock_3);
		previewImage = (ImageView)this.findViewById(R.id.image_lock_preview);
		bindOptionClicks();
		refreshOptions();
	}
	
	void goBack()
	{
		finish();
	}
	
	void bindOptionClicks()
	{
		for(int i = 0; i < 4; i++) {
			// Each row's listener gets its own index i, so a click can tell which option was
			// picked.
			LockItemClickListener listener = new LockItemClickListener(this, i);
			optionLayouts[i].setOnClickListener(listener);
		}
	}
	
	void refreshOptions()
	{
		for(int i = 0; i < 4; i++) {
			if(selectedIndex == i) {
				optionChecks[i].setVisibility(View.VISIBLE);
			}
			else {
				optionChecks[i].setVisibility(View.INVISIBLE);
			}
		}
		// Example: selectedIndex 2 makes check_lock_2 visible, hides the other three, and shows
		// lock3.
		previewImage.setImageResource(optionImages[selectedIndex]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock);
		
		initData();
		// initViews must run after setContentView, because findViewById finds nothing before the
		// layout is set.
		initViews();
	
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			// Returning true consumes the back key-up, so the superclass handler does not also
			// run.
			return true;
		}

		return super.onKeyUp(keyCode, event);

	}
}
