/*
 * Shows the comments for one source, identified by the SFRM and SID intent extras, in a
 * pull-to-refresh list. The list's single items Vector mixes two label strings with CommentBean
 * rows. initViews wires the widgets and calls refreshAll, which requests the hot list and one page
 * of newest comments; each request's callback receives this activity. mergeAndShow rebuilds items
 * as hot label, hot comments, new label and current page, then posts a UI refresh. bindTabView and
 * bindCommentView render the label rows and the comment rows. submitComment and praiseComment post
 * the user's comment or like through RequestDispatcher with the shared authId.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.model.CommentBean;
import com.brarerio.android.myfuture.service.RequestDispatcher;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

import org.apache.http.message.BasicNameValuePair;

public class ActivityComment extends Activity {

	private final int tabMode = 0;

	/**
	 * Holds the bean of the row most recently bound in bindCommentView; each bind overwrites it,
	 * so it is not tied to any one row.
	 */
	CommentBean commentBean;
	CommentAdapter commentAdapter;
	EditText commentInput;
	Button sendButton;
	PullToRefreshListView commentListView;

	private final String hotTabLabel = "热门评论";
	private final String newTabLabel = "最新评论";

	private String sourceForm = "";
	private String sourceId = "";
	/**
	 * Backing rows: after mergeAndShow the order is hotTabLabel, the hot comments, newTabLabel,
	 * then the current page of new comments. Label entries are Strings and comment entries are
	 * CommentBean, so bindCommentView casts an entry to CommentBean while bindTabView only uses
	 * toString.
	 */
	Vector items = new Vector();
	Vector hotItems = new Vector();
	Vector newItems = new Vector();
	/**
	 * loadHotComments sends nothing while this is true, and onTabSelected merges only while both
	 * this and headerShown are true.
	 */
	boolean loading = false;
	int pageNo = 1;
	/**
	 * Upper page bound: loadComments sends a page request while pageNo is at most this value, and
	 * once pageNo passes it starts DelayedRefreshThread instead.
	 */
	int maxPage = 9999999;
	boolean headerShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comments);
		Intent intent = getIntent();
		if (!intent.hasExtra("SFRM") || !intent.hasExtra("SID")) {
			Toast.makeText(this, "没有传入参数", Toast.LENGTH_SHORT).show();
		}
		sourceForm = intent.getStringExtra("SFRM");
		// SID is an int extra turned into a string, so a missing SID becomes "0", whereas a
		// missing SFRM leaves sourceForm null. The toast above does not stop either case from
		// going on to initViews.
		sourceId = "" + intent.getIntExtra("SID", 0);
		initViews();
	}

	/**
	 * Returns null when posting is allowed, else the message to show. An uncertified user gets the
	 * login message; a user whose nipicsurl is null or empty gets the avatar message.
	 * submitComment compares the result with the login text, so changing that string changes where
	 * it navigates.
	 */
	public String getPostError() {
		if (!UserService.getInstance().isCertified()) {
			return "请先登录";
		}
		boolean nullImg = UserService.getInstance().getUser().nipicsurl == null;
		// The || short-circuits, so isEmpty is only called when nipicsurl is non-null.
		nullImg = nullImg
				|| UserService.getInstance().getUser().nipicsurl.isEmpty();
		if (nullImg)
			return "请设置昵称头像";
		return null;
	}

	

	/**
	 * Recycles convertView through its CommentViewHolder tag and inflates comment_item only when
	 * no view is given. position must index a CommentBean in items, since a label String here
	 * would fail the cast.
	 */
	View bindCommentView(View convertView, int position) {
		CommentViewHolder holder;
		if (convertView == null) {
			holder = new CommentViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(this);
			convertView = inflater.inflate(R.layout.comment_item, null);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.comment_avatar);
			holder.praiseView = (TextView) convertView
					.findViewById(R.id.comment_praise);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.comment_pub_time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.comment_content);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.comment_name);
			holder.praiseIcon = (ImageView) convertView
					.findViewById(R.id.comment_parise_icon);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		commentBean = (CommentBean) items.get(position);
		holder.praiseView.setText(commentBean.praisecnt);
		holder.timeView.setText(formatTime(commentBean.createdate));
		holder.contentView.setText(commentBean.comment);
		holder.nameView.setText(commentBean.nick);
		// The listener is set on every bind before the liked check, so a recycled icon that was
		// disabled for another row gets a listener again, and the liked branch below can then
		// remove it.
		holder.praiseIcon.setOnClickListener(new PraiseClickListener(this,position));

		// 判断评论是否已被赞过
		if (UserService.getInstance().getUser() != null) {
			if (AppSettings.isPrised(this, "COMMENT_"
					+ UserService.getInstance().getUser().uid
					+ ((CommentBean) items.get(position)).lid)) {
				holder.praiseIcon.setImageResource(R.drawable.comment_praise_icon_done);
				holder.praiseIcon.setOnClickListener(null);
				holder.praiseIcon.setClickable(false);
				holder.praiseIcon.setEnabled(false);
			} else {
				holder.praiseIcon.setImageResource(R.drawable.comment_praise_icon);
				holder.praiseIcon.setClickable(true);
				holder.praiseIcon.setEnabled(true);
			}

		} else {
			if (AppSettings.isPrised(this, "COMMENT_GUEST"
					+ ((CommentBean) items.get(position)).lid)) {
				holder.praiseIcon.setImageResource(R.drawable.comment_praise_icon_done);
				holder.praiseIcon.setOnClickListener(null);
				holder.praiseIcon.setClickable(false);
				holder.praiseIcon.setEnabled(false);
			} else {
				holder.praiseIcon.setImageResource(R.drawable.comment_praise_icon);
				holder.praiseIcon.setClickable(true);
				holder.praiseIcon.setEnabled(true);
			}
		}
		ImageLoader.getInstance().displayImage(
				commentBean.nipicurl, // 显示图片的路径
				holder.avatar, // 指向显示图片的imageView对象
				MyApplication.getInstance().logoOptions); // 其他参数对象
		return convertView;
	}

	// 计算时间格式
	private String formatTime(String time) {
		String string = "";
		Calendar c = Calendar.getInstance();
		int yearInt = c.get(Calendar.YEAR);
		int monthInt = c.get(Calendar.MONTH) + 1;
		int dayInt = c.get(Calendar.DAY_OF_MONTH);
		Calendar yc = (Calendar) c.clone();
		yc.add(Calendar.DAY_OF_MONTH, -1);
		// Reads fixed positions: characters 0-3 are the year, 5-6 the month, 8-9 the day and 11-15
		// the hour and minute. The text must be at least 16 characters with digits there, or
		// substring or parseInt throws. The day before comes from a clone moved back one day, so
		// month and year boundaries work. Results are " 今天" plus time, " 昨天" plus time, month and
		// day without leading zeros (a month field 07 prints as 7), or only the year. The last
		// branch takes everything left, so the empty start value is never returned.
		String createYear = time.substring(0, 4);
		String createMonth = time.substring(5, 7);
		String createDate = time.substring(8, 10);
		String createTime = time.substring(11, 16);
		int y = Integer.parseInt(createYear);
		int m = Integer.parseInt(createMonth);
		int d = Integer.parseInt(createDate);
		if (yearInt == y && monthInt == m && dayInt == d) {
			string = " 今天" + createTime;
		} else if (yc.get(Calendar.YEAR) == y && yc.get(Calendar.MONTH) + 1 == m && yc.get(Calendar.DAY_OF_MONTH) == d) {
			string = " 昨天" + createTime;
		} else if (yearInt == y) {
			string = " " + m + "月" + d + "日";
		} else if (yearInt != y) {
			string = " " + y + "年";
		}
		return string;
	}

	// 点赞
	void praiseComment(int position, View v) {
		// Sends the like for the comment at position, keyed by its lid as lsid; this activity, v
		// and position are handed to PraiseCallback.
		ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));

		list.add(new BasicNameValuePair("lsid",
				((CommentBean) items.get(position)).lid));
		DialogUtil.showProgressDialog((Context) this, "请稍等");
		RequestDispatcher.submitRequest(list, AppSettings.cmtPraiseUrl,
				new PraiseCallback(this, v,position));
	}

	/**
	 * Only position 0 does anything, and it merges only when loading and headerShown are both
	 * true; any other position is ignored.
	 */
	void onTabSelected(int position, boolean reset) {
		switch (position) {
		case 0:
			if (loading && headerShown)
				mergeAndShow(reset);
			break;
		default:
			break;
		}
	}

	/**
	 * The hot request is sent first, then the paged one; both pass reset through to their
	 * callbacks.
	 */
	void refreshAll(boolean reset) {
		loadHotComments(reset);
		loadComments(reset);
	}

	/**
	 * Renders a label row from items using toString. The hot label is coloured with bule_text and
	 * the new label with red_text; any other text keeps the colour the view already has.
	 */
	final View bindTabView(View convertView, int position) {
		CommentTextHolder holder;
		if (convertView == null) {
			holder = new CommentTextHolder(this);
			LayoutInflater inflater = LayoutInflater.from(this);
			convertView = inflater.inflate(R.layout.tab_item, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.text_tab);
			convertView.setTag(holder);
		} else {
			holder = (CommentTextHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position).toString());
		if (items.get(position).toString().equals(hotTabLabel)) {
			holder.textView.setTextColor(getResources().getColor(
					R.color.bule_text));
		}
		if (items.get(position).toString().equals(newTabLabel)) {
			holder.textView.setTextColor(getResources().getColor(
					R.color.red_text));
		}
		return convertView;
	}
	/**
	 * 初始化界面并加载评论
	 */
	private void initViews() {
		//获得views的root
		commentListView = (PullToRefreshListView) findViewById(R.id.CommentListView);
		TextView titleView = (TextView) findViewById(R.id.TitleText);
		ImageButton backButton = (ImageButton) findViewById(R.id.BackButton);
		sendButton = (Button) findViewById(R.id.SubmitButton);
		commentInput = (EditText) findViewById(R.id.CommentInput);
		//设置监听器
		sendButton.setOnClickListener(new SubmitClickListener(this));
		//设置text
		titleView.setText("评论");
		//back监听事件
		backButton.setOnClickListener(new BackClickListener(this));
		//刷新模式
		commentListView.setMode(Mode.PULL_FROM_END);
		//为listview设置adapter
		commentAdapter = new CommentAdapter(this);
		commentListView.setAdapter(commentAdapter);
		//设置刷新监听函数
		commentListView.setOnRefreshListener(new PullRefreshListener(this));
		//清除焦点

		commentInput.clearFocus();
		//设置函数回调
		commentInput.addTextChangedListener(new CommentInputWatcher(this));
		//显示等待框
		DialogUtil.showProgressDialog((Context) this, "请稍等");
		// reset true sets pageNo to 1 and removes any merged page before the first requests go
		// out.
		refreshAll(true);
	}

	/**
	 * Skipped entirely while loading is true; unlike loadComments, the hot list is requested
	 * without a page number.
	 */
	private void loadHotComments(boolean reset) {
		if (!loading) {
			ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
			//添加对象,将值规划成约定的名称
			list.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
			list.add(new BasicNameValuePair("sid", sourceId));
			list.add(new BasicNameValuePair("sfrm", sourceForm));
			list.add(new BasicNameValuePair("stamp", ""));
			RequestDispatcher.submitRequest(list,
					AppSettings.heatCommentsUrl,
					new CommentLoadCallback(this, reset));
		}
	}

	/**
	 * 提交评论
	 */
	final void submitComment() {
		// Empty input only clears focus and hides the keyboard; nothing is sent.
		if (commentInput.getText().toString().isEmpty()) {
			commentInput.clearFocus();
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(commentInput.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			// A null user opens the login screen and returns before getPostError is consulted. A
			// non-null but uncertified user instead gets the login message from getPostError
			// below.
			if (UserService.getInstance().getUser() == null) {
				Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
				commentInput.clearFocus();
				Intent intent = new Intent(this, ActivityLoginNew.class);
				startActivity(intent);
				return;
			}
			if (getPostError() != null) {
				Toast.makeText(this, getPostError(), Toast.LENGTH_LONG).show();
				if(getPostError().equals("请先登录")){
					Intent intent = new Intent(this, ActivityLoginNew.class);
					startActivity(intent);
				}
			} else {
				// The uid comes from the current user, and the comment text is sent exactly as
				// typed.
				ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
				list.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
				list.add(new BasicNameValuePair("sfrm", sourceForm));
				list.add(new BasicNameValuePair("sid", sourceId));
				list.add(new BasicNameValuePair("uid", UserService
						.getInstance().getUser().uid + ""));
				list.add(new BasicNameValuePair("comment", commentInput
						.getText().toString()));
				DialogUtil.showProgressDialog((Context) this, "请稍等");
				RequestDispatcher.submitRequest(list,
						AppSettings.addCommentUrl,
						new SubmitCallback(this));
			}
		}

	}

	/**
	 * On reset the previous page is taken out of items before newItems is cleared below, so the
	 * removal still matches it. Reversing that order would leave the old page in items.
	 */
	private void loadComments(boolean reset) {
		if (reset) {
			pageNo = 1;
			items.removeAll(newItems);
		}
		if (pageNo > maxPage) {
			new DelayedRefreshThread(this).start();
		} else {
			// newItems is emptied just before each request, so it holds only the page about to
			// arrive.
			newItems.removeAllElements();
			ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
			list.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
			list.add(new BasicNameValuePair("sfrm", sourceForm));
			list.add(new BasicNameValuePair("sid", sourceId));
			list.add(new BasicNameValuePair("pageNo", pageNo + ""));
			list.add(new BasicNameValuePair("stamp", ""));
			RequestDispatcher.submitRequest(list,
					AppSettings.commentsListUrl,
					new PagedCommentLoadCallback(this, reset));
		}
	}

	/**
	 * Labels are added once, and hot items only when not all are already present. The page in
	 * newItems is taken out before it is appended, so merging the same page twice shows it once.
	 */
	private void mergeAndShow(boolean reset) {
		if (!items.contains(hotTabLabel)) {
			items.add(hotTabLabel);
		}
		// When hotItems is empty, containsAll is true and nothing is added.
		if (!items.containsAll(hotItems)) {
			items.addAll(hotItems);
		}
		if (!items.contains(newTabLabel)) {
			items.add(newTabLabel);
		}
		items.removeAll(newItems);
		items.addAll(newItems);
		// runOnUiThread makes the redraw run on the UI thread even when this method is reached
		// from a request callback.
		runOnUiThread(new RefreshUiRunnable(this, reset));
	}

}
