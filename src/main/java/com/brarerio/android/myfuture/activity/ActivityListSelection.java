/*
 * Lets the user pick one value from a list. The list is either a dictionary table named by
 * input_field_name or, when is_location is set, a three-level province, city and district
 * drill-down. loadItems fills items from locationLevel and areaCode, SelectionAdapter shows them,
 * and updateLocationHint shows the current parent area above the list at levels 1 and 2. Back
 * moves up one level and closes only from level 0.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

import java.util.ArrayList;

public class ActivityListSelection extends BaseActivity{
	String inputFieldName;
	ViewStub hintStub;
	ArrayList<CodeItem> items;
	String title;
	/**
	 * Code of the parent area, used to list cities at level 1 and districts at level 2.
	 */
	String areaCode;
	/**
	 * 0 lists provinces, 1 lists cities and 2 lists districts.
	 */
	int locationLevel;
	String defaultInput;
	ListView listView;
	SelectionAdapter adapter;
	boolean isLocation;
	ServiceCallback callback = new SelectionSaveCallback(this);
	
	private void refreshData() {
		loadItems();
	}
	
	private void initViews() {
		TextView titleLabel = (TextView) findViewById(R.id.titleLabel);
		titleLabel.setText(title);
		titleLabel.setTextColor(getResources().getColor(R.color.gen_gray));
		titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.title_text_size));
		ImageButton back = (ImageButton) findViewById(R.id.btnBack);
		back.setOnClickListener(new SelectionBackClickListener(this));
		TextView sendButton = (TextView) findViewById(R.id.btnRightText);
		sendButton.setVisibility(View.INVISIBLE);
		updateLocationHint();
		listView = (ListView) findViewById(R.id.lvSelection);
		adapter = new SelectionAdapter(this);
		listView.setAdapter(adapter);
	}

	Bundle readIntent() {
		Bundle ret = null;
		Intent intent = getIntent();
		if(intent != null) {
			ret = intent.getExtras();
			if(ret != null) {
				title = ret.getString("title");
				inputFieldName = ret.getString("input_field_name");
				defaultInput = ret.getString("default_input");
				isLocation = ret.getBoolean("is_location");
				locationLevel = ret.getInt("location_level",0);
			}
		}
		return ret;
	}

	/**
	 * At level 2, for example, back drops to level 1, the hint shows the province of areaCode and
	 * the cities are reloaded. A location level outside 0 to 2 does nothing.
	 */
	void back() {
		if(!isFinishing()) {
			if(isLocation) {
				if(locationLevel==0)
					this.finish();
				else if(locationLevel==1 ||locationLevel==2){
					locationLevel=locationLevel-1;
					updateLocationHint();
					loadItems();
					adapter.notifyDataSetChanged();
				}
			}
			else {
				this.finish();
			}
		}
	}

	/**
	 * A location level outside 0 to 2 leaves items unchanged. The dictionary branch takes the
	 * table's entries list itself.
	 */
	void loadItems() {
		if(isLocation){
			if(locationLevel==0)
				items= AreaCodeLookup.provinces;
			else if(locationLevel==1)
				items = AreaCodeLookup.getCities(areaCode);
			else if(locationLevel==2)
				items=AreaCodeLookup.getDistricts(areaCode);
		}
		else {
			items = ProfileDictionary.getInstance().getTableByName(inputFieldName).entries;
		}
	}

	/**
	 * The stub is looked up once and kept. After it inflates, findViewById no longer finds it, but
	 * setVisibility on the kept stub still reaches the inflated view.
	 */
	void updateLocationHint() {
		if(hintStub == null) {
			hintStub = (ViewStub) findViewById(R.id.viewStub);
		}

		if(isLocation && (locationLevel==1 ||locationLevel==2)) {
			hintStub.setVisibility(View.VISIBLE);
			TextView hint = (TextView) findViewById(R.id.locationHint);
			String location;
			if(locationLevel==1)
				location=AreaCodeLookup.getProvinceName(areaCode);
			else
				location=AreaCodeLookup.getCityName(areaCode);
			hint.setText(location);
			// Tapping the hint goes to SaveSelectionClickListener.
			hint.setOnClickListener(new SaveSelectionClickListener(this));
		}
		else hintStub.setVisibility(View.GONE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_selection);
		readIntent();
		// Items must be loaded before initViews attaches the adapter.
		refreshData();
		initViews();
	}
	
	/**
	 * Back is always consumed here, so back() alone decides whether the activity closes.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean b = false;
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			b = true;
		}
		else b = super.onKeyUp(keyCode, event);
		return b;
	}

}
