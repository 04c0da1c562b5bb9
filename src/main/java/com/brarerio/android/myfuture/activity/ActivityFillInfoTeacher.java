/*
 * Shows the signed-in teacher's profile as a column of form rows, each bound to a cell in the
 * layout, and keeps the back key from leaving until every required profile value is filled.
 * onCreate reads the launch extras first and shows an advisory toast when any profile value is
 * empty, then builds the rows from the user held by UserService. Rows edited in other screens come
 * back through onActivityResult, which finds the row by its field name and updates its shown and
 * saved values. The items vector is shared by these methods and is only assigned once loadItems
 * finds a user.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

import java.util.Vector;

public class ActivityFillInfoTeacher extends BaseActivity {
	
	String unusedText = "";
	/**
	 * FormField rows in display order; index 0 is the avatar row, which onActivityResult relies on
	 * when it casts items.get(0).
	 */
	Vector items;
	/**
	 * Set from the launch extras; they decide which screen, if any, opens when a complete profile
	 * is left with back.
	 */
	boolean backToMain, toSchool;
	
	/**
	 * Builds the rows from the current user and binds each one to its cell under root; it returns
	 * without building anything when no user is signed in.
	 */
	void loadItems(View root) {
		User user = UserService.getInstance().getUser();
		if(user == null) {
			return;
		}
		items = new Vector();
		LookupTable schoolTable = ProfileDictionary.getInstance().getTable(0);
		// Starts a course fetch for the teacher's school id; no callback is passed here.
		UserService.getInstance().fetchCourses(user.mTeacher.schid, null);
		String value = schoolTable.findValue(user.mTeacher.schid);
		String departName;
		String sdid = null;
		// A department id counts only when it is non-empty and not "000"; otherwise the department
		// row shows the school name, e.g. sdid "000" makes departName equal value.
		if(user.mTeacher.sdid != null && !user.mTeacher.sdid.isEmpty() && !user.mTeacher.sdid.equals("000")) {
			sdid = user.mTeacher.sdid;
		}
		departName = (sdid != null) ? user.mSchoolInfo.getDepartNameByID(sdid) : value;
		
		// An empty contact phone defaults to the login phone, which changes the shared user object
		// and not just the row.
		if(user.contphone == null || user.contphone.isEmpty()) {
			user.contphone = user.phone;
		}
		
		// Keep the avatar row first: onActivityResult reads position 0 as an AvatarItem.
		FormField[] views = new FormField[] {
				new AvatarItem(R.id.cell_avatar, R.id.icon_avatar, "", "", "", true),
				new TextInputItem(R.id.cell_nick, R.id.icon_nick, "姓名（昵称）", "nick", user.nick),
				new FormField(R.id.cell_phone, R.id.icon_phone, "蔚来号", "", user.loginname),
				new LookupFormField(
						R.id.cell_sex, R.id.icon_sex, 
						"性别", "sex", user.sex),
				new DateFormField(R.id.cell_birth, R.id.icon_birth, 
						"出生年月", "birthday", user.birthday, 1),
				new ListFormField(R.id.cell_location, R.id.icon_location, "所在地", "location", user.location, true),
				new TextInputItem(R.id.cell_contphone, R.id.icon_contphone, "电话", "contphone", user.contphone),
				new TextInputItem(R.id.cell_email, R.id.icon_email, "邮箱", "email", user.email),
				new FormField(R.id.cell_school, R.id.icon_school, "所在单位（学校）", "schid", value),
				new FormField(R.id.cell_dept, R.id.icon_dept, "所在部门（院系）", "sdid", departName),
				new TextInputItem(R.id.cell_desc, R.id.icon_desc, "一句话介绍自己", "description", user.description)
		};
		for(int i  = 0; i < views.length; i++) {
			items.add(views[i]);
		}
		for(int i = 0; i < items.size(); i++) {
			((FormField)items.get(i)).bind(root, this);
		}
	}
	
	/**
	 * Sets the shown value on the first row whose field name matches ignoring case; null input or
	 * no match changes nothing.
	 */
	void updateItemValue(String newValue, String fieldName) {
		if(newValue == null || fieldName == null)
			return;
		for(int i = 0; i < items.size(); i++) {
			FormField item = (FormField) (items.get(i));
			if(item.fieldName.equalsIgnoreCase(fieldName)) {
				item.setValue(newValue);
				break;
			}
		}
	}
	
	/**
	 * Uses the same lookup as updateItemValue but sets the row's default (saved) value, so one
	 * result can update both.
	 */
	void updateItemSaved(String newValue, String fieldName) {
		if(newValue == null || fieldName == null)
			return;
		for(int i = 0; i < items.size(); i++) {
			FormField item = (FormField) (items.get(i));
			if(item.fieldName.equalsIgnoreCase(fieldName)) {
				item.setDefaultValue(newValue);
				break;
			}
		}
	}
	
	private void initViews() {
		final TextView titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("个人资料");
		final ImageButton closeButton = (ImageButton) findViewById(R.id.btn_header_close);
		closeButton.setOnClickListener(new TeacherProfileCheckClickListener(this));
		LinearLayout itemsRoot = (LinearLayout) findViewById(R.id.layout_info_items);
		loadItems(itemsRoot);
	}
	
	/**
	 * Reads the navigation flags, which stay false when the extras are missing, then shows a long
	 * toast if any of eight profile values is null or empty; the toast is advice only and blocks
	 * nothing.
	 */
	public void readIntentExtras() {
		Intent intent = getIntent();
		if(intent != null) {
			Bundle extras = intent.getExtras();
			if(extras != null) {
				backToMain = extras.getBoolean("back_to_main", false);
				toSchool = extras.getBoolean("to_school", false);
			}
		}
		
		User user = UserService.getInstance().getUser();
		if(user==null)
			return;
		String nipicurl = user.nipicurl;
		String nick = user.nick;
		String sex = user.sex;
		String birth = user.birthday;
		String location = user.location;
		String contphone = user.contphone;
		String email = user.email;
		String desc = user.description;
		if((nipicurl == null || nipicurl.length() == 0) ||
		(nick == null || nick.length() == 0) || 
		(sex == null || sex.length() == 0) || 
		(birth == null || birth.length() == 0) || 
		(location == null || location.length() == 0) || 
		(contphone == null || contphone.length() == 0) || 
		(email == null || email.length() == 0) || 
		(desc == null || desc.length() == 0)) {
			Context context = ActivityFillInfoTeacher.this;
			Toast.makeText(context, "尊敬的蔚来用户，为了避免影响您对某些功能的使用，建议您尽量完善基本资料", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_fill);
		// Extras are read before initViews, so the flags are set before the rows are built.
		readIntentExtras();
		initViews();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that arrive while the activity is finishing are ignored.
		if(isFinishing()) {
			return;
		}
		// pendingCode comes from the base class and tells which launch this result answers: 1 goes
		// to the avatar row's image picker, and 2 to 7 carry an edited value back by field name.
		if(pendingCode == 1) {
			AvatarItem avatarItem = (AvatarItem) items.get(0);
			avatarItem.getImagePicker().handleActivityResult(requestCode, resultCode, data);
		}
		else if(pendingCode == 2 ||
				pendingCode == 3 ||
				pendingCode == 4 ||
				pendingCode == 5 ||
				pendingCode == 6 ||
				pendingCode == 7) {
			if(data != null) {
				Bundle extras = data.getExtras();
				if(extras != null) {
					// default_input is the new shown value and saved_value the new saved one; each
					// update is skipped when its string is absent.
					String value = extras.getString("default_input");
					String fieldName = extras.getString("input_field_name");
					String savedValue = extras.getString("saved_value");
					updateItemValue(value, fieldName);
					updateItemSaved(savedValue, fieldName);
				}
			}
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is always consumed here. The same eight values are checked in a fixed order and
		// only the first missing one is toasted, e.g. avatar set but nick empty shows the nickname
		// prompt and stays.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			User user = UserService.getInstance().getUser();
			// Without a user, back does nothing and the activity stays open.
			if(user==null)
				return true;
			String nipicurl = user.nipicurl;
			String nick = user.nick;
			String sex = user.sex;
			String birth = user.birthday;
			String location = user.location;
			String contphone = user.contphone;
			String email = user.email;
			String desc = user.description;
			if((nipicurl == null || nipicurl.length() == 0)) {
				Toast.makeText(this, "请设置用户头像", Toast.LENGTH_SHORT).show();
				return true;
			}
			else if(nick == null || nick.length() == 0) {
				Toast.makeText(this, "请设置昵称", Toast.LENGTH_SHORT).show();
				return true;
			}
			else if(sex == null || sex.length() == 0) {
				Toast.makeText(this, "请设置性别", Toast.LENGTH_SHORT).show();
				return true;
			}
			else if(birth == null || birth.length() == 0) {
				Toast.makeText(this, "请设置出生年月", Toast.LENGTH_SHORT).show();
				return true;
			}
			else if(location == null || location.length() == 0) {
				Toast.makeText(this, "请设置所在地", Toast.LENGTH_SHORT).show();
				return true;
			}
			else if(contphone == null || contphone.length() == 0) {
				Toast.makeText(this, "请设置联系电话", Toast.LENGTH_SHORT).show();
				return true;
			}
			else if(email == null || email.length() == 0) {
				Toast.makeText(this, "请设置联系邮箱", Toast.LENGTH_SHORT).show();
				return true;
			}
			else if(desc == null || desc.length() == 0) {
				Toast.makeText(this, "请设置个性签名 ", Toast.LENGTH_SHORT).show();
				return true;
			}
			else {
				// Both flags may be set, and then both screens are opened before this one
				// finishes.
				if(backToMain) {
					ActivitySplash.openMain(this, false);
				}
				if(toSchool) {
					ActivitySplash.openSchool(this);
				}
				finish();
			}
			
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
