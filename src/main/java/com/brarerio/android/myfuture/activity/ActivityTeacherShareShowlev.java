/*
 * Visibility-range screen listing the school's departments. selectedFlags holds one Boolean per
 * department, preset from the comma-separated _sdid draft value, and optionList holds "全选"
 * followed by the departments for the adapter. Item clicks go through toggleItem, and confirming
 * calls submitSelection. That builds the id string and hands a bundle with _sdid and _showlev to
 * the navigator with code 11.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;
import com.brarerio.android.myfuture.service.UserService;

import java.util.ArrayList;
import java.util.Vector;

public class ActivityTeacherShareShowlev extends Activity {
	Vector departList;
	ShowlevAdapter departAdapter;
	ArrayList departNames = new ArrayList();
	ArrayList selectedFlags = new ArrayList();
	ArrayList optionList = new ArrayList();
	private boolean selectAll = false;
	private ImageView backView;
	private ListView listView;

	/**
	 * Must run before initViews, because the adapter built there reads these lists. Example: _sdid
	 * "3,5" with departments whose sdids are 3, 4 and 5 gives flags true, false, true; an empty
	 * _sdid gives all false.
	 */
	private void loadDeparts() {
		departList = UserService.getInstance().getUser().mSchoolInfo.departList;

		String sdids = (String) TeacherShareNavigator.getInstance().shareValues.get("_sdid");
		if (sdids.isEmpty()) {
			for (Object o : departList) {
				selectedFlags.add(false);
			}
		} else {
			String[] idList = sdids.split(",");
			for (int i = 0; i < departList.size(); i++) {
				boolean contain = false;
				for (int j = 0; j < idList.length; j++) {
					if (idList[j].equals(((User.SchInfo.DepartInfo) departList.get(i)).sdid)) {
						contain = true;
					}
				}
				if (contain) {
					selectedFlags.add(true);
				} else {
					selectedFlags.add(false);
				}
			}
		}
		optionList.add("全选");
		// The "全选" entry sits at index 0, so department i appears at option index i + 1 but at
		// flag index i.
		optionList.addAll(departList);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadDeparts();
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.activity_share_showlev);
		TextView titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("可见范围");
		backView = (ImageView) findViewById(R.id.btn_title_back);
		TextView submitView = (TextView) findViewById(R.id.btn_submit);
		submitView.setVisibility(View.VISIBLE);
		submitView.setText("确定");
		submitView.setTextColor(Color.WHITE);
		submitView.setOnClickListener(new ShowlevConfirmClickListener(this));

		listView = (ListView) findViewById(R.id.list_depart);
		departAdapter = new ShowlevAdapter(this);
		listView.setAdapter(departAdapter);

		backView.setOnClickListener(new ShowlevCloseClickListener(this));
		listView.setOnItemClickListener(new ShowlevItemClickListener(this));
	}

	final void toggleItem(int position) {
		// Unboxes the stored Boolean, flips it, and refreshes the list so the row redraws.
		selectedFlags.set(position, !(boolean) selectedFlags.get(position));
		departAdapter.notifyDataSetChanged();
	}

	final void submitSelection() {
		String ids = buildSdidString();
		Bundle bundle = new Bundle();
		bundle.putString("_sdid", ids);
		// Reads selectAll only after buildSdidString has recomputed it; "01" is sent when every
		// department is selected, otherwise "02".
		if (selectAll) {
			bundle.putString("_showlev", "01");
		} else {
			bundle.putString("_showlev", "02");
		}
		TeacherShareNavigator.getInstance().navigate(11, this, bundle);
	}

	/**
	 * Joins the sdids of selected departments with commas and, as a side effect, sets selectAll to
	 * false if any flag is off. Example: flags true, false, true over sdids 3, 4, 5 build "3,5,",
	 * trimmed to "3,5", with selectAll false. With no departments the result is "" and selectAll
	 * stays true.
	 */
	private String buildSdidString() {
		String ids = "";
		selectAll = true;
		int i = 0;
		for (boolean selected : (ArrayList<Boolean>) selectedFlags) {
			if (selected) {
				ids = ids + ((User.SchInfo.DepartInfo) (departList.get(i))).sdid + ",";
			} else {
				selectAll = false;
			}
			i++;
		}

		// Up to three trailing and three leading commas are stripped in turn.
		if (ids.endsWith(",")) {
			ids = ids.substring(0, ids.length() - 1);
		}

		if (ids.endsWith(",")) {
			ids = ids.substring(0, ids.length() - 1);
		}

		if (ids.endsWith(",")) {
			ids = ids.substring(0, ids.length() - 1);
		}

		if (ids.startsWith(",")) {
			ids = ids.substring(1);
		}

		if (ids.startsWith(",")) {
			ids = ids.substring(1);
		}

		if (ids.startsWith(",")) {
			ids = ids.substring(1);
		}
		return ids;
	}
}
