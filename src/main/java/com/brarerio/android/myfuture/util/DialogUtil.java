/*
 * Static dialog and account helpers shared by the activities. One confirm dialog lives in the
 * package field dialog and one progress dialog in progressDialog; showing either closes the
 * earlier one first, PrimaryButtonListener and SecondaryButtonListener run their callback and then
 * cancel and clear dialog, and DialogKeyListener reports the back key. The login helpers read
 * UserService flags and start the login or fill-in activities with the same back_to_main and
 * to_school extras, building from ensureLoggedIn to checkLoginAndNavigate to finishWithResult. The
 * rest are standalone utilities: status bar height, a cached placeholder bitmap, a file's first
 * line, clipboard, email check and MD5.
 */
package com.brarerio.android.myfuture.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.widget.picker.DatePickDialog;
import com.widget.picker.DateStringPickDialog;
import com.widget.picker.ListPickDialog;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.activity.ActivityFillInfo;
import com.brarerio.android.myfuture.activity.ActivityFillInfoTeacher;
import com.brarerio.android.myfuture.activity.ActivityLoginNew;
import com.brarerio.android.myfuture.activity.ActivitySplash;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogUtil {

	/**
	 * The one tracked progress dialog; set by the showProgressDialog methods and dropped by
	 * dismissProgressDialog, clearProgressDialog and init.
	 */
	private static ProgressDialog progressDialog;
	/**
	 * Package-visible so the button listeners can cancel and clear the confirm dialog they belong
	 * to.
	 */
	static Dialog dialog;
	/**
	 * Decoded lazily by getPlaceholderBitmap and then shared by every caller.
	 */
	public static Bitmap placeholderBitmap = null;
	
	public static float measureTextWidth(TextView text){
		// Uses the view's own paint, so its text size and typeface count in the width.
		TextPaint paint = text.getPaint();
		return paint.measureText("" + text.getText());
	}
	static Dialog pendingDialog = null;
	public static int getStatusBarHeight(Activity activity) {
		Rect frame = new Rect();
		// The top of the visible frame is the status bar height; it is 0 when the window is not
		// laid out yet or the bar is hidden, which triggers the fallback below.
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		int x = 0;
		int statusBarHeight = frame.top;
		if (statusBarHeight == 0) {
			// fall back to the system dimension resource via reflection
			try {
				// The internal dimen class holds the resource id as a static int field; each
				// caught exception is printed and leaves the result at 0.
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				x = Integer.parseInt(field.get(obj).toString());
				statusBarHeight = activity.getResources().getDimensionPixelSize(
						x);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}
	
	public static Bitmap getPlaceholderBitmap(Context ctx) {
		// Decoded once from the first caller's resources; later calls return that bitmap whatever
		// ctx they pass.
		if (placeholderBitmap == null) {
			placeholderBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.sys_placeholder_mask_small_round);
		}
		return placeholderBitmap;
	}
	
	public static String readFirstLine(String path, String name){
		String res = null;
		File folder = new File(path);
		// mkdir creates only the last folder, so if the parent is missing the method returns null
		// without reading.
		if(folder.exists()||folder.mkdir()){
			try {
				File configFile = new File(path, "/"+name);
				// A missing file is created empty, so the first call returns null and later calls
				// find the file.
				if(!configFile.exists()) configFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			BufferedReader br = null;
			try {
				br = new BufferedReader(new FileReader(path+ "/" + name));
				String line = null;
				// Only the first line is read, trimmed; an empty file gives null.
				if((line = br.readLine()) != null){
					res = line.trim();
				}
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				try {
					if(br != null){
						br.close();
					}
				} catch (IOException e) {
				}
			}
		}
		return res;
	}

	/**
	 * Forgets the progress dialog without closing it; one still on screen stays up, but
	 * dismissProgressDialog can no longer reach it.
	 */
	public static void clearProgressDialog(){
		progressDialog = null;
	}
	
	public static void showConfirmDialogRes(Activity activity, int titleId, int messageId, ActionCallback callback, ActionCallback cancelListener){
		if(activity != null){
			// A null activity shows nothing; both flags true give the two-button layout with
			// back-key cancel.
			showConfirmDialog(activity, activity.getString(titleId), activity.getString(messageId), true, true, callback, cancelListener);
		}
	}
	public static void showConfirmDialog(
			Activity activity, String title, String text, boolean cancelable, boolean forceTwoBtn, 
			ActionCallback confirmListener, ActionCallback cancelListener) {
		// cancelable is passed on as twoButtonPosition and forceTwoBtn as doCancelCallback; null
		// texts keep the layout's own button labels.
		showConfirmDialogWithButtons(activity, title, text, cancelable, forceTwoBtn, null, null, confirmListener, cancelListener);
	}
	public static void showConfirmDialogWithButtons(
			Activity activity, String title, String text, boolean twoButtonPosition, boolean doCancelCallback,
			String confirmText, String cancelText,
			ActionCallback confirmListener, ActionCallback cancelListener) {

		final ActionCallback confirmCallback = confirmListener;
		final ActionCallback cancelCallback = cancelListener;
		if (activity == null) {
			return;
		}
		// Any exception while building or showing is printed and swallowed, so the caller gets no
		// dialog and no error.
		try {
			
			LayoutInflater inflater = activity.getLayoutInflater();
			View vg = inflater.inflate(R.layout.dialog_layout, null);

			View centerView = (RelativeLayout)vg.findViewById(R.id.dialog_center_view);
				centerView.setVisibility(View.VISIBLE);
				TextView titleText = (TextView) vg.findViewById(R.id.dialog_title);
				// A null or empty title or text hides its view instead of leaving a blank line.
				if (title != null && title.length()>0) {
					titleText.setText(title);
				} else {
					titleText.setVisibility(View.GONE);
				}
				TextView textView = (TextView) vg.findViewById(R.id.dialog_text);
				if (text != null && text.length()>0) {
					textView.setText(text);
				} else {
					textView.setVisibility(View.GONE);
				}
				Button button = null;
				RelativeLayout singleButtonLayout = (RelativeLayout)vg.findViewById(R.id.dialog_bottom_view);
				LinearLayout twoButtonLayout = (LinearLayout)vg.findViewById(R.id.two_button_layout);
				// The two-button row wires the cancel button to SecondaryButtonListener; the
				// single-button row has no cancel button, so the cancel callback then runs only
				// through the back key, and only when doCancelCallback is true.
				if (twoButtonPosition == true) {
					singleButtonLayout.setVisibility(View.GONE);
					twoButtonLayout.setVisibility(View.VISIBLE);
					button = (Button) vg.findViewById(R.id.dialog_ok);
					Button cancelBtn = (Button) vg.findViewById(R.id.dialog_cancel);
					if (cancelText != null) {
						cancelBtn.setText(cancelText);
					}					
					cancelBtn.setOnClickListener(new SecondaryButtonListener(cancelCallback));
				} else {
					singleButtonLayout.setVisibility(View.VISIBLE);
					twoButtonLayout.setVisibility(View.GONE);
					button = (Button) vg.findViewById(R.id.dialog_ok_only);
				}
				if (confirmText != null) {
					button.setText(confirmText);
				}
				// PrimaryButtonListener runs the confirm callback first and then cancels the
				// shared dialog.
				button.setOnClickListener(new PrimaryButtonListener(confirmCallback));

				//如果已经有dialog显示，关闭它
				if(dialog != null){
					try {
						// Cancelling the replaced dialog runs none of its callbacks, since those
						// hang only off its buttons and key listener.
						dialog.cancel();					
						dialog = null;
					} catch (Exception e) {
					}
				}
				dialog = new Dialog(activity, R.style.DialogDefaultStyle);
				dialog.setContentView(vg);
				// With doCancelCallback false the back key does not close the dialog; touching
				// outside never does.
				dialog.setCancelable(doCancelCallback);
				dialog.setCanceledOnTouchOutside(false);
				if (doCancelCallback) {
					// DialogKeyListener returns false, so after the cancel callback the dialog
					// still closes itself; the static field keeps pointing at it until the next
					// show or dismissDialog.
					DialogInterface.OnKeyListener keyListener = new DialogKeyListener(cancelCallback);
					dialog.setOnKeyListener(keyListener);
				}
				Window dialogWindow = dialog.getWindow();
				WindowManager.LayoutParams lp = dialogWindow.getAttributes();
				// 设置窗口出现的位置
				dialogWindow.setGravity(Gravity.CENTER);
				// 设置窗口出现位置的偏移量
				lp.x = 0;
				lp.y = 0;
				int screenWidth = ActivitySplash.screenWidth;
				int dialogWidth = activity.getResources().getDimensionPixelSize(R.dimen.dialog_width);
				// A width wider than the screen falls back to the screen width minus a side pad on
				// each edge, e.g. 900 px wanted on a 720 px screen with a 24 px pad gives 720 - 48
				// = 672.
				if(dialogWidth > screenWidth){
					dialogWidth = screenWidth - activity.getResources().getDimensionPixelSize(R.dimen.pad_larger_side)*2;
				}
				lp.width = dialogWidth;
				lp.alpha = 1f;
				dialogWindow.setAttributes(lp);
				dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	public static void showProgressDialogRes(Context context, int msgId) {
		try {
			// Closing an earlier progress dialog that is still showing keeps at most one tracked;
			// the false and true arguments make it determinate and back-cancelable, while the next
			// line stops outside touches from closing it.
			dismissProgressDialog();
			progressDialog = ProgressDialog.show(context, null, context.getResources().getString(msgId), false, true);
			progressDialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}	
	public static void showProgressDialog(Context context, String msg) {
		try {
			// Same steps as showProgressDialogRes, with the message given as text.
			dismissProgressDialog();
			progressDialog = ProgressDialog.show(context, null, msg, false, true);
			progressDialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void showDatePickerDialog(Context context, String title, boolean showTimeControl, int currentDays, int selected, int secondarySelected, DatePickListener listener ){
		
		// A null title keeps the dialog's own; the picker is not stored in the static fields, so
		// dismissDialog does not close it.
		DatePickDialog dlg = new DatePickDialog(context, showTimeControl, currentDays, selected, secondarySelected);
		if (title != null) {
			dlg.setTitleText(title);
		}
		dlg.setDatePickListener(listener);
		dlg.show();
		
	}
	public static void showDatePickerStringDialog(Context context, boolean showTimeControl, DatePickerStringListener listener ){
		DateStringPickDialog dlg = new DateStringPickDialog(context, showTimeControl);
		dlg.setDatePickerStringListener(listener);
		dlg.show();
		
	}
	public static void showListDialog(Context context, boolean showTimeControl, String title, ArrayList list, int selected, DialogInterface.OnClickListener listener ){
		// The wrapper tolerates a null listener; clicks then do nothing.
		DialogClickWrapper dcw = new DialogClickWrapper(listener);
		ListPickDialog dlg = new ListPickDialog(context, showTimeControl, list, selected);
		dlg.setTitleText(title);
		dlg.setClickListener(dcw);
		dlg.show();
		
	}
	public static void showStringArrayDialog(Context context, boolean showTimeControl, String title, String[] stringArray, int selected, DialogInterface.OnClickListener listener ){
		ArrayList list = new ArrayList();
		// stringArray must not be null; its order becomes the list order, so selected indexes into
		// it.
		for(int i = 0; i < stringArray.length; i++){
			list.add(stringArray[i]);
		}
		showListDialog(context, showTimeControl, title, list, selected, listener);
	}
	
	@SuppressLint("NewApi") public static boolean copyToClipboard(Activity activity, String text) {
		int sdk = android.os.Build.VERSION.SDK_INT;
		try {
		    // Before Honeycomb only the text ClipboardManager exists; later versions take a
		    // ClipData labelled "simple text". Any exception makes the method return false.
		    if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
		        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE); 
		        clipboard.setText(text);
		    } else {
		        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		        android.content.ClipData clip = android.content.ClipData.newPlainText("simple text",text);
		        clipboard.setPrimaryClip(clip);
		    }
		    return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static boolean ensureLoggedIn(Activity activity, boolean backToMain, boolean creatingSchool){
		
		boolean certified = UserService.getInstance().isCertified();
		// Only a signed-out user is sent to login, with the two flags as extras; the calling
		// activity stays open and the result is the status from before the login.
		if(!certified){

			Intent it = new Intent(activity, ActivityLoginNew.class);
			Bundle val = new Bundle();
        	val.putBoolean("back_to_main", backToMain);	
        	val.putBoolean("to_school", creatingSchool);	
        	it.putExtras(val);
            activity.startActivity(it);
		}
		return certified;
	}
	
	public static boolean isValidEmail(String email) {
		if (email == null || "".equals(email)) {
			return false;
		}
		// matches() needs the whole string to fit: word characters joined by -, + or ., an @, and
		// a domain with at least one . followed by word characters.
		String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(email);
		if (!m.matches()) {
			return false;
		}
		return true;
	}
	public static int parseNumberAfterSeparator(String nameWithNumber, String separator) {
		int ret = -1;
		// contains takes separator literally, but split treats it as a regex, so separators such
		// as . or | behave differently in the two steps.
		if(nameWithNumber.contains(separator)){
			String[] segs = nameWithNumber.split(separator);
			// Needs exactly two parts; the first character after the separator is skipped and the
			// digits right after it are read, e.g. "x_#42ab" with "_" gives 42. Anything else
			// returns -1, and more digits than an int holds throw NumberFormatException.
			if(segs.length==2){
				String numStr = segs[1].substring(1);
				String temp = "";
				int i = 0;
				while(i < numStr.length() && Character.isDigit(numStr.charAt(i))){
					temp+=numStr.charAt(i);
					i++;
				}
				if(temp.length() > 0){
					ret = Integer.valueOf(temp);
				}
			}
		}
		return ret;
	}
	/**
	 * The MD5 digest of the UTF-8 bytes as lower-case hex. Returns null if anything throws.
	 */
	public static String md5(String str) {
		String resultString = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.reset();
			Charset UTF8 = Charset.forName("UTF8");
			md.update(str.getBytes(UTF8));
			byte[] res = md.digest();
			// Two hex characters per byte, 32 in all for MD5.
			resultString = org.apache.commons.codec.binary.Hex.encodeHexString(res);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultString;
	}
	
	public static void dismissProgressDialog(){
		try {
			// Only a dialog still showing is cancelled and forgotten; one already closed another
			// way stays referenced until the next show.
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.cancel();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void navigateToFillInfo(Activity activity, boolean backToMain, boolean creatingSchool){
		// Checks run in this order and the first match wins: normal or enterprise users get
		// ActivityFillInfo, then verified users ActivityFillInfoTeacher, then agents
		// ActivityFillInfo; anyone else gets nothing.
		if(UserService.getInstance().isNormalUser() 
				|| UserService.getInstance().isEnterprise()){
			Intent intt = new Intent(activity, ActivityFillInfo.class);
      	  	Bundle val = new Bundle();
      	  	val.putBoolean("back_to_main", backToMain);	
      	  	val.putBoolean("to_school", creatingSchool);	
      	  	intt.putExtras(val);
      	  	activity.startActivity(intt);
		} else if(UserService.getInstance().isVerified()){
			Intent intt = new Intent(activity, ActivityFillInfoTeacher.class);
      	  	Bundle val = new Bundle();
      	  	val.putBoolean("back_to_main", backToMain);	
      	  	val.putBoolean("to_school", creatingSchool);	
      	  	intt.putExtras(val);
      	  	activity.startActivity(intt);
		}else if(UserService.getInstance().isAgent()){
			Intent intt = new Intent(activity, ActivityFillInfo.class);
      	  	Bundle val = new Bundle();
      	  	val.putBoolean("back_to_main", backToMain);	
      	  	val.putBoolean("to_school", creatingSchool);	
      	  	intt.putExtras(val);
      	  	activity.startActivity(intt);
		}
	}
	
	public static boolean checkLoginAndNavigate(Activity activity, boolean backToMain, boolean creatingSchool){
		// Returns true only for a certified premium user; a signed-out user is sent to login, and
		// a certified non-premium one to the same fill-in form navigateToFillInfo would pick, both
		// returning false.
		boolean isLoggedIn = ensureLoggedIn(activity, backToMain, creatingSchool);
		if(isLoggedIn){
			boolean isPremium = UserService.getInstance().isPremium();
			if(!isPremium){
				if(UserService.getInstance().isNormalUser() 
						|| UserService.getInstance().isEnterprise()){
					Intent intt = new Intent(activity, ActivityFillInfo.class);
	          	  	Bundle val = new Bundle();
	          	  	val.putBoolean("back_to_main", backToMain);	
	          	  	val.putBoolean("to_school", creatingSchool);	
	          	  	intt.putExtras(val);
	          	  	activity.startActivity(intt);
				} else if(UserService.getInstance().isVerified()){
					Intent intt = new Intent(activity, ActivityFillInfoTeacher.class);
	          	  	Bundle val = new Bundle();
	          	  	val.putBoolean("back_to_main", backToMain);	
	          	  	val.putBoolean("to_school", creatingSchool);	
	          	  	intt.putExtras(val);
	          	  	activity.startActivity(intt);
				}else if(UserService.getInstance().isAgent()){
					Intent intt = new Intent(activity, ActivityFillInfo.class);
	          	  	Bundle val = new Bundle();
	          	  	val.putBoolean("back_to_main", backToMain);	
	          	  	val.putBoolean("to_school", creatingSchool);	
	          	  	intt.putExtras(val);
	          	  	activity.startActivity(intt);
				}
			}
			return isPremium;
		}
		return false;
	}

	/**
	 * Closes both the shared confirm dialog and the progress dialog; either may be the one open.
	 */
	public static void dismissDialog(){
		if(dialog != null){
			try {
				// Cancel failures are ignored and the field is cleared anyway.
				dialog.cancel();
			} catch (Exception e) {
			}
			dialog = null;
		}
		dismissProgressDialog();
	}

	/**
	 * Asks a signed-out user to log in; the confirm button opens login with the two flags as
	 * ensureLoggedIn sends them. A certified user is not asked.
	 */
	public static void showDialog(Activity activity, boolean backToMain, boolean creatingSchool){
		if (UserService.getInstance().isCertified()) {
			return;
		}
		// Title only, with no message; the cancel button and back key just close it, since no
		// cancel callback is given.
		showConfirmDialogWithButtons(activity, activity.getString(R.string.please_login), null, true, true,
				activity.getString(R.string.to_login), null,
				new LoginPromptCallback(activity, backToMain, creatingSchool), null);
	}

	/**
	 * The chat account of a user is named after md5(loginname) (see UserService.loginChat and
	 * createChatAccount), so this is the id to chat with that user.
	 */
	public static String toChatUserId(String loginName){
		// A null loginName yields null, since md5 catches the failure.
		return md5(loginName);
	}

	/**
	 * A new start of the app: references left from an earlier run in this process point at
	 * activities that are gone, so they are dropped.
	 */
	public static void init(){
		// The references are dropped without cancelling anything.
		dialog = null;
		pendingDialog = null;
		progressDialog = null;
	}

	/**
	 * Decodes the shared placeholder bitmap once, before the lists need it.
	 */
	public static void init(Context context){
		getPlaceholderBitmap(context);
	}

	/**
	 * After a registration the new account is signed in: an incomplete profile goes to the fill-in
	 * form (checkLoginAndNavigate), a complete one goes on to the school or main screen, as a login
	 * does.
	 */
	public static void finishWithResult(Activity activity, boolean backToMain, boolean creatingSchool){
		// Opens school or main only for a certified premium user, school taking priority; with
		// both flags false nothing more opens.
		if(checkLoginAndNavigate(activity, backToMain, creatingSchool)){
			if(creatingSchool){
				ActivitySplash.openSchool(activity);
			}else if(backToMain){
				ActivitySplash.openMain(activity, false);
			}
		}
	}
}
