/*
 * Builds and submits a teacher's share post. On creation it copies the current user's identity
 * from UserService, inflates the form and asks UserService for courses with a
 * ShareMainServiceCallback. The draft's fields live in the TeacherShareNavigator singleton's
 * shareValues map, which other screens fill: title, board code _sfrm, sub-type _stype, visibility
 * _showlev, department ids _sdid and so on. onStart calls refreshView, so the form shows whatever
 * those screens changed. submit turns the typed text into HTML, runs validateInput, then uploads
 * the parameters together with coverFile, and onDestroy calls clearInstance on the navigator.
 */
package com.brarerio.android.myfuture.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.model.User.SchInfo.JiaoliuInfo;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityTeacherShareMain extends Activity {
	private TextView infoView;
	private TextView typeView;
	private TextView showLevelView;
	private TextView bannerView;
	private TextView linkView;
	private TextView noticeTagView;
	private TextView lectureTagView;
	private TextView timeView;
	private TextView titleView;
	private EditText contentEdit;
	private WebView webView;

	/**
	 * Four job tags, in the order campus, social, intern, part time; refreshView maps character i
	 * of _jobtype to element i.
	 */
	private TextView[] jobTagViews;

	ImageView avatarView;
	ImageView backView;

	Button previewButton;
	Button addLinkButton;
	Button publishButton;
	Button cancelButton;

	private String nickName;
	private String userId;
	private String departName;
	private String schoolName;
	private String schoolId;
	private String deptId = "";

	TeacherShareNavigator dataManager;
	ImageCaptureHelper imagePicker;
	/**
	 * Cover image handed to uploadFiles in submit together with the text parameters.
	 */
	File coverFile;

	View.OnClickListener avatarClickListener;

	final int requestCodeEdit = 11;
	final int requestCodeType = 21;
	final int requestCodeBbs = 22;

	/**
	 * Summary text after submit has converted it to HTML; validateInput reads it, so it must be
	 * refreshed before validation.
	 */
	private String content = "";
	/**
	 * Link taken from the clipboard by loadClipboardLink; empty until then, and validateInput
	 * needs this or content to be non-empty.
	 */
	private String url = "";

	/**
	 * These objects are built here because they need this activity, and the constructor runs
	 * before onCreate.
	 */
	public ActivityTeacherShareMain() {
		dataManager = TeacherShareNavigator.getInstance();
		jobTagViews = new TextView[4];
		imagePicker = new ImageCaptureHelper(this, true, 184, 136, 23, 17);
		avatarClickListener = new ShareMainImageClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// loadUserInfo must run before initViews, which writes departName and nickName into
		// infoView; in the other order the label would read "null  null".
		loadUserInfo();
		initViews();
		fetchSharePermission();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the image picker, whatever its request code.
		imagePicker.handleActivityResult(requestCode, resultCode, data);
	}

	@SuppressLint("NewApi")
	public static String readClipboardText(Context con) {
		String HTML_String = "";
		int sdk_int = Build.VERSION.SDK_INT;

		try {
			// API 11 以下只有旧的剪贴板接口
			if (sdk_int < 11) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) con
						.getSystemService(Context.CLIPBOARD_SERVICE);
				if (clipboard.hasText()) {
					HTML_String = clipboard.getText().toString();
				}
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) con
						.getSystemService(Context.CLIPBOARD_SERVICE);
				if (clipboard.hasPrimaryClip()) {
					if (clipboard.getPrimaryClip().getItemCount() > 0) {
						HTML_String = clipboard.getPrimaryClip().getItemAt(0)
								.getText().toString();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return HTML_String;
	}

	private void initViews() {
		// The layout must be set before any findViewById call, or each lookup returns null.
		setContentView(R.layout.activity_teacher_share_main);
		avatarView = (ImageView) findViewById(R.id.img_avatar);
		backView = (ImageView) findViewById(R.id.btn_title_back);
		timeView = (TextView) findViewById(R.id.tv_share_time);
		contentEdit = (EditText) findViewById(R.id.edit_share_content);
		titleView = (TextView) findViewById(R.id.tv_share_title);
		publishButton = (Button) findViewById(R.id.btn_publish);
		previewButton = (Button) findViewById(R.id.btn_preview);
		cancelButton = (Button) findViewById(R.id.btn_cancel_publish);
		typeView = (TextView) findViewById(R.id.tv_share_type);
		showLevelView = (TextView) findViewById(R.id.tv_share_showlevel);
		webView = (WebView) findViewById(R.id.share_main_webview);
		linkView = (TextView) findViewById(R.id.tv_link);
		infoView = (TextView) findViewById(R.id.tv_college);
		bannerView = (TextView) findViewById(R.id.tv_share_main_banner);
		addLinkButton = (Button) findViewById(R.id.btn_add_link);

		noticeTagView = (TextView) findViewById(R.id.tv_share_main_notice);
		jobTagViews[0] = (TextView) findViewById(R.id.tv_campus);
		jobTagViews[1] = (TextView) findViewById(R.id.tv_social);
		jobTagViews[2] = (TextView) findViewById(R.id.tv_intern);
		jobTagViews[3] = (TextView) findViewById(R.id.tv_part_time);
		lectureTagView = (TextView) findViewById(R.id.tv_lecture_tag);

		TextView titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("创建分享");
		TextView submitButton = (TextView) findViewById(R.id.btn_submit);
		submitButton.setText("提交");
		submitButton.setTextColor(Color.WHITE);
		submitButton.setVisibility(View.VISIBLE);
		infoView.setText(departName + "  " + nickName);

		// One listener serves the form buttons and the title bar's back and submit views; the
		// avatar uses the listener made in the constructor.
		ShareMainClickListener clickListener = new ShareMainClickListener(this);
		previewButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		addLinkButton.setOnClickListener(clickListener);
		publishButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		avatarView.setOnClickListener(avatarClickListener);
		backView.setOnClickListener(clickListener);

		String bannerString = "    多彩图文网页编辑，请登录www.share-portal.example编辑发布";
		SpannableStringBuilder spanStr = new SpannableStringBuilder(
				bannerString);
		// Colours only the web address: the span starts at the prefix's length and ends at prefix
		// length plus address length. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the
		// address takes the colour too.
		spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.regular_text_color)), "    多彩图文网页编辑，请登录".length(),
				"    多彩图文网页编辑，请登录".length() + "www.share-portal.example".length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		bannerView.setText(spanStr);
	}

	/**
	 * The reply is handled asynchronously by ShareMainServiceCallback, which holds this activity.
	 */
	private void fetchSharePermission() {
		UserService.getInstance().fetchCourses(schoolId,
				new ShareMainServiceCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dataManager.clearInstance();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so returning from the board, type or visibility screens redraws the
		// form from shareValues.
		refreshView();
	}

	/**
	 * Redraws the form from shareValues, first hiding all tags so tags from an earlier selection
	 * do not linger. Each read casts the entry to String and calls a method on it, so every key
	 * used here must be present and non-null. Example: board "21", type "01" and _jobtype "1010"
	 * show the campus and intern tags and hide social and part time.
	 */
	final void refreshView() {
		hideAllTags();
		if (nickName != null && departName != null && !nickName.isEmpty()
				&& !departName.isEmpty()) {
			infoView.setText(departName + "   " + nickName);
		}

		if (!((String) dataManager.shareValues.get("_title")).isEmpty()) {
			titleView.setText((CharSequence) dataManager.shareValues
					.get("_title"));
		}

		// Only "01" and "02" change the label; any other value leaves the previous text.
		if (((String) dataManager.shareValues.get("_showlev")).equals("01")) {
			showLevelView.setText("全校可见");
		} else if (((String) dataManager.shareValues.get("_showlev"))
				.equals("02")) {
			showLevelView.setText("部分院系");
		}

		if (((String) dataManager.shareValues.get("_sfrm")).equals("21")) {
			typeView.setText("就业资讯");

			if (((String) dataManager.shareValues.get("_stype")).isEmpty()
					|| ((String) dataManager.shareValues.get("_stype"))
							.equals("00")) {

			} else if (((String) dataManager.shareValues.get("_stype"))
					.equals("01")) {
				// type0X
				char[] bits = ((String) dataManager.shareValues.get("_jobtype"))
						.toCharArray();
				for (int i = 0; i < bits.length; i++) {
					if (bits[i] == '1') {
						jobTagViews[i].setVisibility(View.VISIBLE);
					} else {
						jobTagViews[i].setVisibility(View.GONE);
					}
				}
			} else if (((String) dataManager.shareValues.get("_stype"))
					.equals("10")) {
				// type10
				infoView.setText("时间："
						+ TeacherShareNavigator.getInstance().shareValues
								.get("_startdate"));
				timeView.setVisibility(View.VISIBLE);
				timeView.setText("地点："
						+ TeacherShareNavigator.getInstance().shareValues
								.get("_address"));
			} else if (((String) dataManager.shareValues.get("_stype"))
					.equals("11")) {
				// type11
				lectureTagView.setVisibility(View.VISIBLE);
				lectureTagView.setText("招聘宣讲");
				lectureTagView
						.setBackgroundResource(R.drawable.lecture_label_bg);
				infoView.setText("时间："
						+ TeacherShareNavigator.getInstance().shareValues
								.get("_startdate"));
				timeView.setVisibility(View.VISIBLE);
				timeView.setText("地点："
						+ TeacherShareNavigator.getInstance().shareValues
								.get("_address"));
			} else if (((String) dataManager.shareValues.get("_stype"))
					.equals("12")) {
				// type12
				lectureTagView.setVisibility(View.VISIBLE);
				lectureTagView.setText("学习交流");
				lectureTagView
						.setBackgroundResource(R.drawable.learn_label_bg);
				infoView.setText("时间："
						+ TeacherShareNavigator.getInstance().shareValues
								.get("_startdate"));
				timeView.setVisibility(View.VISIBLE);
				timeView.setText("地点："
						+ TeacherShareNavigator.getInstance().shareValues
								.get("_address"));
			} else if (((String) dataManager.shareValues.get("_stype"))
					.equals("20")) {
				// type20
			} else if (((String) dataManager.shareValues.get("_stype"))
					.equals("21")) {
				// type21
				noticeTagView.setVisibility(View.VISIBLE);
				noticeTagView.setText("重要通知");
				noticeTagView
						.setBackgroundResource(R.drawable.important_label_bg);
			}
		} else if (((String) dataManager.shareValues.get("_sfrm")).equals("22")) {
			typeView.setText("校内公众号");
		} else if (((String) dataManager.shareValues.get("_sfrm")).equals("23")) {
			noticeTagView.setVisibility(View.VISIBLE);
			// Shows the name of the BBS sector whose sectorid equals _sid; if none matches, the
			// notice tag keeps its earlier text.
			List<JiaoliuInfo> jiaoliuList = UserService.getInstance().getUser().mSchoolInfo.jiaoliuList;
			Iterator<JiaoliuInfo> it = jiaoliuList.iterator();
			while (it.hasNext()) {
				JiaoliuInfo item = it.next();
				if (TeacherShareNavigator.getInstance().shareValues.get("_sid")
						.equals(item.sectorid)) {
					noticeTagView.setText(item.sectorname);
					break;
				}
			}
			noticeTagView.setBackgroundResource(R.drawable.bbs_label_bg);
			typeView.setText("校内BBS");
		} else if (((String) dataManager.shareValues.get("_sfrm")).isEmpty()) {
			typeView.setText("未选择");
		}
	}

	/**
	 * INVISIBLE keeps each tag's layout space, while the job-tag loop in refreshView uses GONE for
	 * unset characters.
	 */
	private void hideAllTags() {
		for (TextView jobTagView : jobTagViews) {
			jobTagView.setVisibility(View.INVISIBLE);
		}
		noticeTagView.setVisibility(View.INVISIBLE);
		lectureTagView.setVisibility(View.INVISIBLE);
		timeView.setVisibility(View.INVISIBLE);
	}

	final void loadUserInfo() {
		nickName = UserService.getInstance().getUser().nick;
		// Concatenating with "" turns the numeric uid into the string that validateInput and the
		// upload parameters expect.
		userId = "" + UserService.getInstance().getUser().uid;
		departName = UserService.getInstance().getUser().getDepartName();
		schoolName = UserService.getInstance().getUser().school;
		schoolId = UserService.getInstance().getSchoolId();
		deptId = UserService.getInstance().getSdId();
	}

	/**
	 * Spaces and newlines are converted before validation, so the summary is sent as HTML. For
	 * example, "a b\nc" becomes "a&nbspb<br />c".
	 */
	final void submit() {
		content = contentEdit.getText().toString();
		if (content.contains(" ")) {
			content = content.replaceAll(" ", "&nbsp");
		}
		if (content.contains("\n")) {
			content = content.replaceAll("\n", "<br />");
		}
		// Validation runs after the HTML conversion because validateInput tests content.
		if (!validateInput()) {
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("authId", ApiClient.getAuthId());
		params.put("sfrm", (String) dataManager.shareValues.get("_sfrm"));
		params.put("title", (String) dataManager.shareValues.get("_title"));
		params.put("uid", userId);
		params.put("schid", schoolId);
		params.put("school", schoolName);
		params.put("url", url);

		// The summary is left out when empty; validateInput has already required a url in that
		// case.
		if (!content.isEmpty()) {
			params.put("summary", content);
		}

		params.put("showlev", (String) dataManager.shareValues.get("_showlev"));
		params.put("sdid", (String) dataManager.shareValues.get("_sdid"));
		params.put("departname", departName);
		params.put("pname", nickName);

		// Board "21" also sends the type, start date and address, board "23" sends the sector id,
		// and board "22" adds nothing.
		if (((String) dataManager.shareValues.get("_sfrm")).equals("21")) {
			params.put("stype", (String) dataManager.shareValues.get("_stype"));
			params.put("startdate",
					(String) dataManager.shareValues.get("_startdate"));
			params.put("address",
					(String) dataManager.shareValues.get("_address"));
		} else if (((String) dataManager.shareValues.get("_sfrm")).equals("22")) {

		} else if (((String) dataManager.shareValues.get("_sfrm")).equals("23")) {
			params.put("sid", (String) dataManager.shareValues.get("_sid"));
		}

		// The dialog is shown before the upload starts; SharePublishCallback receives the result.
		DialogUtil.showProgressDialog(this, "请稍等");
		UserService.getInstance().uploadFiles(params, coverFile,
				new SharePublishCallback(this));
	}

	/**
	 * Checks fields in a fixed order; the first failure shows its toast and returns false. It can
	 * also change the draft: when _showlev is "02" and _sdid is empty, it fills _sdid with the
	 * user's own department. For example, deptId "7" makes _sdid "7" and the check passes. Board
	 * "21" needs _jobtype for types starting "0", start date and address for types starting "1",
	 * and nothing more for types starting "2".
	 */
	private boolean validateInput() {
		if (url.isEmpty() && content.isEmpty()) {
			Toast.makeText(this, "没有链接和正文，请插入链接或者输入正文",
					Toast.LENGTH_SHORT).show();
			return false;
		}

		if (departName.isEmpty()) {
			Toast.makeText(this, "很抱歉，无法获取您的院系信息",
					Toast.LENGTH_SHORT).show();
			return false;
		}

		if (nickName.isEmpty()) {
			Toast.makeText(this, "很抱歉，无法获取您的校园身份",
					Toast.LENGTH_SHORT).show();
			return false;
		}

		if (((String) dataManager.shareValues.get("_title")).isEmpty()) {
			Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (((String) dataManager.shareValues.get("_sfrm")).isEmpty()) {
			Toast.makeText(this, "请选择发布版块", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (userId.isEmpty()) {
			Toast.makeText(this, "很抱歉，无法验证您的身份信息",
					Toast.LENGTH_SHORT).show();
			return false;
		}

		if (schoolId.isEmpty()) {
			Toast.makeText(this, "很抱歉，无法验证校园信息", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (((String) dataManager.shareValues.get("_showlev")).isEmpty()) {
			Toast.makeText(this, "请选择发布范围", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (((String) dataManager.shareValues.get("_showlev")).equals("02")
				&& ((String) dataManager.shareValues.get("_sdid")).isEmpty()) {
			if (deptId.isEmpty()) {
				Toast.makeText(this, "请选择要发布到的院系",
						Toast.LENGTH_SHORT).show();
				return false;
			} else {
				dataManager.shareValues.put("_sdid", deptId);
			}
		}

		if (((String) dataManager.shareValues.get("_sfrm")).equals("21")) {
			if (((String) dataManager.shareValues.get("_stype")).isEmpty()) {
				Toast.makeText(this, "请选择资讯种类", Toast.LENGTH_SHORT).show();
				return false;
			} else if (((String) dataManager.shareValues.get("_stype"))
					.startsWith("0")) {
//				type0X
				if (((String) dataManager.shareValues.get("_jobtype"))
						.isEmpty()) {
					Toast.makeText(this, "请选择职位标签",
							Toast.LENGTH_SHORT).show();
					return false;
				}
			} else if (((String) dataManager.shareValues.get("_stype"))
					.startsWith("1")) {
//				type1X
				if (((String) dataManager.shareValues.get("_startdate"))
						.isEmpty()) {
					Toast.makeText(this, "请选择开始时间",
							Toast.LENGTH_SHORT).show();
					return false;
				}

				if (((String) dataManager.shareValues.get("_address"))
						.isEmpty()) {
					Toast.makeText(this, "请填写活动地点", Toast.LENGTH_SHORT)
							.show();
					return false;
				}
			} else if (((String) dataManager.shareValues.get("_stype"))
					.startsWith("2")) {
//				type2X
			}
		} else if (((String) dataManager.shareValues.get("_sfrm")).equals("23")) {
			if (((String) dataManager.shareValues.get("_sid")).isEmpty()) {
			Toast.makeText(this, "请选择要发布到的版块", Toast.LENGTH_SHORT)
					.show();
			return false;
			}
		}
		return true;
	}

	/**
	 * @param path
	 *            图片文件路径
	 * @return 解码后的图片，文件不存在时为 null
	 */
	public Bitmap decodeBitmap(String path) {
		Bitmap bitmap = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(path);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed whether or not decoding succeeded; a missing file is printed
			// and gives null.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * Accepts clipboard text starting with "http", which also covers https. It stores the link as
	 * url for submit, shows it, and previews it in the WebView with zoom off, a wide viewport, no
	 * cache, and JavaScript and DOM storage on. Any other text leaves url unchanged.
	 */
	void loadClipboardLink() {
		String link = readClipboardText(this);
		if (link != null && link.startsWith("http")) {
			linkView.setText(link);
			url = link;
			WebSettings ws = webView.getSettings();
			ws.setBuiltInZoomControls(false);
			ws.setSupportZoom(false);
			ws.setUseWideViewPort(true);
			ws.setLoadWithOverviewMode(true);
			ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.loadUrl(link);
		} else {
			linkView.setText("剪贴板中没有合法的链接地址");
		}
	}
}
