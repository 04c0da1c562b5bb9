/*
 * Base screen for detail pages that show a web page, an opinion hint, a comment bar and share,
 * collect and like actions. onCreate runs initData (the subclass must set layoutId here), then
 * inflates that layout, reads the Intent extras into fields, and calls load. load runs the
 * subclass header and bottom-bar hooks, binds listeners, and embeds a DetailWebFragment for the
 * url. The single popupWindow field holds whichever DropdownPopup is current, and onPop wires its
 * views according to its layout id. The email-style dialogs share one Dialog held in dialog, which
 * is cancelled before a new one is built and again in onDestroy.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.ActionCallback;
import com.brarerio.android.myfuture.widget.DropdownPopup;
import com.brarerio.android.myfuture.widget.PopupCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ActivityDetailBase extends BaseActivity implements PopupCallback {
	int layoutId;
	String title;
	String url;
	String opinion;
	String sourceFrom;
	int serviceId;
	int userId;
	String hrEmail;
	boolean showTitle = true;
	boolean showBack = true;
	String opinionText2 = "";
	String sourceText = "";
	String shareKey;
	String commentCount;
	DropdownPopup popupWindow;
	/**
	 * A negative value hides the comment_count view in load, and the value is also passed to the
	 * web fragment as "comments".
	 */
	int comments = -1;
	ImageButton backButton;
	ImageButton menuButton; 
	EditText commentEdit;
	EditText replyEdit;
	TextView opinionView;
	TextView opinionText;
	ImageView menuImage;
	RelativeLayout opinionLayout;
	ImageView opinionClose;
	TextView hrMailView;
	boolean collected;
	/**
	 * Static, so every detail screen shares it; onPop reloads it from AppSettings.isCollected each
	 * time the share popup is wired.
	 */
	public static boolean collectedFlag = false;
	TextView titleView;
	boolean sharing;
	int type;
	ScrollView contentScroll;
	DetailWebFragment commentFragment;
	ScaleAnimation zoomInAnim;
	ScaleAnimation zoomOutAnim;
	TextView collectView;
	Dialog dialog;
	/**
	 * Selects the title and hint shown by the recommend popup.
	 */
	int popupMode;
	
	/**
	 * Given to UserService.submitFeedback in readIntentExtras, and only when the extras carry a
	 * positive uid.
	 */
	private ServiceCallback userListener = new UserInfoCallback(this);
	
	ServiceCallback detailListener = new UserLoadCallback(this);
	
	ServiceCallback replyListener = new CollectCallback(this);
	
	ServiceCallback collectListener = new EmptyServiceCallback(this);
	ServiceCallback shareListener = new FavoriteCallback(this);
	
	/**
	 * Called in this order: initData before setContentView, then initHeader and initBottomBar
	 * inside load, after the extras have been read into fields.
	 */
	abstract void initHeader();
	abstract void initBottomBar();
	abstract void initData();
	
	public static boolean showHint = true;
	
	/**
	 * Runs a ShowKeyboardRunnable for the activity on the given handler after delay milliseconds.
	 */
	public static void postDelayedAction(Handler handler, 
			final Activity activity, long delay) {
		handler.postDelayed(new ShowKeyboardRunnable(activity), delay);
	}
	
	public static void hideSoftInput(Activity activity) {
		// A finishing activity is skipped, and the keyboard is hidden only when the input method
		// is active.
		if(!activity.isFinishing()) {
			InputMethodManager m = (InputMethodManager) activity.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// no focused view means there is no window token to hide from
			View focus = activity.getCurrentFocus();
			if(m.isActive() && focus != null) {
				m.hideSoftInputFromWindow(focus.
						getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * The header and bottom bar are set up before bindClickListeners, so the subclass hooks run on
	 * views that do not have their listeners yet.
	 */
	private void load() {
		initHeader();
		initBottomBar();
		
		commentEdit = (EditText) findViewById(R.id.commentEdit);
		if(commentEdit != null) {
			commentEdit.setText(url);
		}
		TextView titleView = (TextView) findViewById(R.id.title);
		if(titleView != null && title != null) {
			titleView.setText(title);
		}
		
		
		contentScroll = (ScrollView) findViewById(R.id.contentScroll);
		
		TextView commentView = (TextView) findViewById(R.id.comment_count);
		if(commentView != null) {
			// A count of -1 (the default when nothing set it) hides the view; 0 or more is shown
			// as text, for example 5 shows "5".
			if(comments < 0) {
				commentView.setVisibility(View.GONE);
			} else {
				commentView.setVisibility(View.VISIBLE);
				commentView.setText(Integer.toString(comments));
			}
		}
		
		// Requires opinion_bar, opinion_text and rec_count in the layout, because these are
		// dereferenced without null checks; the other views are optional.
		bindClickListeners();
		
		if(findViewById(R.id.comment_fragment) != null) {
			Bundle b = new Bundle();
			b.putString("url", url);
			b.putBoolean("rotate", false);
			b.putBoolean("zoom", false);
			// The fragment is told to set its height only when the layout has a contentScroll to
			// host it.
			b.putBoolean("set_height", contentScroll != null);
			b.putInt("comments", comments);
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction trans = fm.beginTransaction();
			commentFragment = DetailWebFragment.newInstance();
			// Set directly on the fragment before the commit; it stays null if the layout has no
			// web_progress_bar.
			commentFragment.progressBar = 
					(ProgressBar) findViewById(R.id.web_progress_bar);
			commentFragment.setArguments(b);
			trans.replace(R.id.comment_fragment, commentFragment);
			// commitAllowingStateLoss keeps the commit from throwing if the activity state was
			// already saved.
			trans.commitAllowingStateLoss();
		}
	}
	
	/**
	 * Picks the pressed or the normal prize drawable. setCompoundDrawables draws nothing unless
	 * bounds are set, so the bounds are taken from the drawable's minimum size, and the icon goes
	 * on the left.
	 */
	void setLikeIconState(TextView v, boolean highlight) {
		Resources r = getResources();
		Drawable d = r.getDrawable(
				highlight ? R.drawable.prize_press : R.drawable.prize_btn);
		d.setBounds(0, 0, d.getMinimumWidth(), 
				d.getMinimumHeight());
		v.setCompoundDrawables(d, null, null, null);
	}
	
	/**
	 * Same as setLikeIconState, but uses the collect drawables.
	 */
	void setIconState(TextView v, boolean highlight) {
		Resources r = getResources();
		Drawable d = r.getDrawable(
				highlight ? R.drawable.collect_press : R.drawable.collect_btn);
		d.setBounds(0, 0, d.getMinimumWidth(), 
				d.getMinimumHeight());
		v.setCompoundDrawables(d, null, null, null);
	}
	
	void bindClickListeners() {
		RelativeLayout opinionBar = (RelativeLayout) findViewById(R.id.opinion_bar);
		RelativeLayout.OnClickListener l = new HidePanelClickListener(this);
		opinionBar.setOnClickListener(l);
		
		opinionText = (TextView) findViewById(R.id.opinion_text);
		opinionText.setOnClickListener(l);
		opinionLayout = (RelativeLayout) findViewById(
				R.id.opinion_layout);
		opinionClose = (ImageView) findViewById(R.id.close_hint);
		if (opinionClose != null && opinionLayout != null) {
			// With no opinion text, both the hint layout and its close button are hidden and get
			// no listeners.
			if (opinion == null || opinion.isEmpty() || opinionText == null) {
				opinionClose.setVisibility(View.GONE);
				opinionLayout.setVisibility(View.GONE);
			} else {
				opinionText.setText(opinion);
				opinionLayout.setOnClickListener(new NoOpClickListener(this));
				opinionClose.setOnClickListener(new ShowPanelClickListener(this));
			}
		}
		
		titleView = (TextView) findViewById(R.id.detail_title);
		
		backButton = (ImageButton) findViewById(R.id.back);
		if (backButton != null) {
			backButton.setOnClickListener(new FinishClickListener(this));
		}
		
		menuImage = (ImageView) findViewById(R.id.menu_image);
		menuButton = (ImageButton) findViewById(R.id.menu);
		if (menuButton != null) {
			menuButton.setOnClickListener(new ActionClickListener(this));
		}
		opinionView = (TextView) findViewById(R.id.opinion);
		if (opinionView != null) {
			// Type 1 relabels the opinion button and swaps its icon; other types, including the
			// default 2 from readIntentExtras, keep the layout's own label.
			if (type == 1) {
				opinionView.setText("感兴趣/投简历");
				Resources r = getResources();
				Drawable d = r.getDrawable(R.drawable.interest_btn);
				d.setBounds(0, 0, d.getMinimumWidth(), 
						d.getMinimumHeight());
				opinionView.setCompoundDrawables(d, null, null, null);
			}
			opinionView.setOnClickListener(new ToggleClickListener(this));
		}
		
		ImageButton commentButton = (ImageButton) findViewById(R.id.btn_sendcomment);
		if(commentButton != null) {
			commentButton.setOnClickListener(new OpenCommentClickListener(this));
		}
		TextView commentsView = (TextView) findViewById(R.id.rec_count);
		// Hidden when the extra is missing or exactly "0"; any other string, such as "12", is
		// shown as given.
		if(commentCount == null || commentCount.equals("0")) {
			commentsView.setVisibility(View.GONE);
		} else {
			commentsView.setText(commentCount);
		}
		ImageButton prizeButton = (ImageButton) findViewById(R.id.btn_prize);
		if(prizeButton != null) {
			prizeButton.setOnClickListener(new FavoriteClickListener(this));
		}
		
		ImageButton shareButton = (ImageButton) findViewById(R.id.btn_share);
		if(shareButton != null) {
			shareButton.setOnClickListener(new RefreshClickListener(this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		
		setContentView(layoutId);
		
		readIntentExtras();
		
		load();
	}
	
	@Override
	protected void onDestroy() {
		try {
			if(dialog != null && dialog.isShowing()) {
				dialog.cancel();
				dialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onDestroy();
	}
	
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is handled on key release: a showing popup is dismissed and the event consumed.
		// Otherwise normal back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && 
				popupWindow != null && popupWindow.dismissIfShowing()) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

	@Override
	public boolean canDismiss() {
		return popupWindow == null || 
				popupWindow.getLayoutId() != R.layout.custom_dialog_with_hr || 
				replyEdit.getText().toString().length() <= 0;
	}
	
	/**
	 * A popup with any other layout is thrown away, so at most one popup exists and it is reused
	 * only when it is the share popup. Its height is three item heights; for example, a 48px item
	 * gives 144px. toggle shows the popup or hides it, anchored to the root view.
	 */
	void showPopupMenu(View target) {
		if (isFinishing()) {
			return;
		}
		if (popupWindow != null && 
				popupWindow.getLayoutId() != R.layout.popup_share) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		if (popupWindow == null) {
			int w = getResources().getDimensionPixelSize(R.dimen.popup_width);
			int l = getResources().getDimensionPixelSize(R.dimen.popup_item_height) * 3;
			popupWindow = new DropdownPopup(getLayoutInflater(), 
					this, R.layout.popup_share, 0, w, l);
		}
		View root = findViewById(R.id.root);
		popupWindow.toggle((WindowManager) getSystemService(Context.WINDOW_SERVICE), 
				root, ActivitySplash.screenWidth, 0);
	}
	
	@Override
	public void onDismissed() { 
	}
	 
	/**
	 * Returns null and leaves the fields at their defaults when there is no Intent or no extras.
	 * Missing keys default to type 2, uid -1 and sid 0.
	 */
	Bundle readIntentExtras() {
		Intent i = getIntent();
		if(i == null) {
			return null;
		}
		
		Bundle b = i.getExtras();
		if(b == null) {
			return null;
		}
		
		title = b.getString("title");
		url = b.getString("url");
		type = b.getInt("type", 2);
		opinion = b.getString("opinion");
		sourceFrom = b.getString("sfrm");
		serviceId = b.getInt("sid");
		userId = b.getInt("uid", -1);
		hrEmail = b.getString("hremail");
		commentCount = b.getString("commentcnt");
		if(userId > 0) {
			UserService.getInstance().submitFeedback(Integer.toString(userId),
					userListener);
		}
		
		return b;
	}
	
	/**
	 * Inflates custom_dialog_with_hr. Type 2 shows the HR section and type 1 the leave-message
	 * section; other types keep the layout's visibility. Passing notice as false then hides the HR
	 * section. Any exception while building is printed, and no dialog is shown.
	 */
	public void showEmailDialog(final Activity activity, int titleResId, int hintResId, 
			String defaultText, boolean notice, boolean cancelable, final ActionCallback onSend, final ActionCallback onCancel) {
		if (activity == null) {
			return;
		}
		try {
			LayoutInflater inflater = activity.getLayoutInflater();
			View view = inflater.inflate(R.layout.custom_dialog_with_hr, null);
			RelativeLayout hrLayout = (RelativeLayout) view.findViewById(R.id.hr_layout);
			RelativeLayout leaveMessage = (RelativeLayout) view.findViewById(R.id.leave_message);
			if (type == 2) {
				hrLayout.setVisibility(View.VISIBLE);
				leaveMessage.setVisibility(View.GONE);
			} else if(type == 1) {
				hrLayout.setVisibility(View.GONE);
				leaveMessage.setVisibility(View.VISIBLE);
			}
			TextView title = (TextView) view.findViewById(R.id.title);
			final EditText content = (EditText) view.findViewById(R.id.content);
			ImageView cancelButton = (ImageView) view.findViewById(R.id.cancel_button);
			final ImageView lastButton = (ImageView) view.findViewById(R.id.last_hr);
			hrMailView = (TextView) view.findViewById(R.id.hr_mail);
			hrMailView.setText("HR邮箱 " + hrEmail);
			
			title.setText(titleResId);
			content.setHint(hintResId);
			content.setText(defaultText);
			TextView sendButton = (TextView) view.findViewById(R.id.send_button);
			sendButton.setOnClickListener(new SendMailClickListener(this, onSend, content, lastButton));
			cancelButton.setOnClickListener(new ToggleIconClickListener(this, cancelButton));
			// With no HR email, the address text is replaced and the last-HR button shows the
			// un_image drawable.
			if (hrEmail == null || hrEmail.isEmpty()) {
				hrMailView.setText("该资讯未提供HR邮箱");
				lastButton.setImageResource(R.drawable.un_image);
			} 
			lastButton.setOnClickListener(new ToggleSubscribeClickListener(this, lastButton));
			if(!notice) {
				hrLayout.setVisibility(View.GONE);
			}
			// Cancels the previous dialog first, so the field never leaves an older dialog open
			// and unreachable.
			if (dialog != null) {
				try {
					dialog.cancel();
					dialog = null;
				} catch (Exception e) {
				}
			}
			dialog = new Dialog(activity, R.style.MyDialog);
			dialog.setContentView(view);
			dialog.setCancelable(cancelable);
			// The cancel and key listeners are attached only for cancelable dialogs.
			if (cancelable) {
				dialog.setOnCancelListener(new CancelInputListener(this, onCancel, content));
				dialog.setOnKeyListener(new BackKeyListener(this, onCancel, content));
			}
			Window w = dialog.getWindow();
			WindowManager.LayoutParams lp = w.getAttributes();
			// The dialog sits at the bottom and spans the full screen width, which is read from
			// ActivitySplash.
			w.setGravity(Gravity.BOTTOM);
			lp.x = 0;
			lp.y = 0;
			lp.width = ActivitySplash.screenWidth;
			lp.alpha = 1.0f;
			w.setAttributes(lp);
			// Pans the window and opens the keyboard, so the content field is visible while
			// typing.
			w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
					| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	void showRecommendDialog(View target) {
		if (isFinishing()) {
			return;
		}
		// The recommend, HR-email and notice variants differ only in title and hint strings, the
		// saved text from AppSettings used to prefill the field, the notice flag and the
		// callbacks.
		showEmailDialog(this, R.string.recommend_dialog_title, 
				R.string.recommend_dialog_hint, AppSettings.getSavedComments(this), 
				true, true, new SetTitleCallback(this), new EmptyStringCallback(this));
	}
	
	void showHrEmailDialog(View target) {
		if (isFinishing()) {
			return;
		}
		showEmailDialog(this, R.string.send_email_dialog_title, 
				R.string.send_email_dialog_hint, AppSettings.getSavedResumes(this), 
				true, true, new SetSubtitleCallback(this), new EmptyStringCallbackTwo(this));
	}
	
	void showNoticeDialog(View target) {
		if (isFinishing()) {
			return;
		}
		// notice is false here, so this dialog never shows the HR section.
		showEmailDialog(this, R.string.notice_dialog_title, 
				R.string.notice_dialog_hint, AppSettings.getSavedReports(this),
				false, true, new SetDescriptionCallback(this), new EmptyStringCallbackThree(this));
	}

	
	@Override
	public void onPop(View target) {
		
		if (popupWindow == null) {
			return;
		}
		// The popup's layout id decides how target's child views are wired.
		int id = popupWindow.getLayoutId();
		
		if (id == R.layout.popup_resume) {
			TextView chat = (TextView) target.findViewById(R.id.like);
			TextView resume = (TextView) target.findViewById(R.id.send_resume);
			TextView report = (TextView) target.findViewById(R.id.collect);
			chat.setOnClickListener(new DetailChatClickListener(this));
			resume.setOnClickListener(new ToggleClickListener(this));
			report.setOnClickListener(new ToolbarClickListener(this));
		} else if (id == R.layout.custom_dialog_with_hr) {
			final TextView title = (TextView) target.findViewById(R.id.title);
			replyEdit = (EditText) target.findViewById(R.id.content);
			replyEdit.performClick();
			// Mode 1, and any mode other than 2 or 3, keeps the title and hint from the layout.
			if (popupMode != 1) {
				if (popupMode == 2) {
					title.setText(R.string.notice_dialog_title);
					replyEdit.setHint(R.string.notice_dialog_hint);
				} else if (popupMode == 3) {
					title.setText(R.string.send_email_dialog_title);
					replyEdit.setHint(R.string.send_email_dialog_hint);
				}
			}
		} else if (id == R.layout.popup_share) {
			TextView like = (TextView) target.findViewById(R.id.like);
			// The key joins the source and the service id, e.g. "job" and 42 give "job42"; a null
			// sourceFrom gives "null42" through string concatenation.
			shareKey = sourceFrom + serviceId;
			// collected tracks the like (prize) state, while collectedFlag tracks the collect
			// state under the same key.
			collected = AppSettings.isPrised(this, shareKey);
			setLikeIconState(like, collected);
			like.setOnClickListener(new LikeClickListener(this, like));
			
			
			collectView = (TextView) target.findViewById(R.id.collect);
			shareKey = sourceFrom + serviceId;
			collectedFlag = AppSettings.isCollected(this, shareKey);
			setIconState(collectView, collectedFlag);
			collectView.setOnClickListener(new CollectClickListener(this));
			
			TextView shareView = 
					(TextView) target.findViewById(R.id.share_wechat);
			shareView.setOnClickListener(new CollectRefreshClickListener(this));
		}
	}
	
	public void share() {
		shareWithCopyLink();
	}
	
	/**
	 * Uses the same title, text, image and url as the copy-link share, but sets silent mode and
	 * limits the share to the WechatMoments platform.
	 */
	final void shareToWechatMoments() {
		 ShareSDK.initSDK(this);
		 OnekeyShare oks = new OnekeyShare();
		 //关闭sso授权
		 oks.disableSSOWhenAuthorize(); 

		 oks.setTitle(title);
		 oks.setText(url);
		 // Each share calls saveShareImage, which copies the asset only if the file is not there
		 // yet.
		 oks.setImagePath(saveShareImage());
		 oks.setUrl(url);
		 
		 oks.setSilent(true);
		 oks.setPlatform(WechatMoments.NAME);
		 // 启动分享GUI
		 oks.show(this);
	}
	
	private void shareWithCopyLink() {
		 ShareSDK.initSDK(this);
		 OnekeyShare oks = new OnekeyShare();
		 //关闭sso授权
		 oks.disableSSOWhenAuthorize(); 

		 oks.setTitle(title);
		 oks.setText(url);
		 oks.setImagePath(saveShareImage());
		 oks.setUrl(url);
		 
		 // Adds a custom "copy link" entry that uses the copy_link bitmap for both of its icons.
		 Bitmap customerLogo = BitmapFactory.decodeResource(getResources(), R.drawable.copy_link);
		 // 自定义的“复制链接”分享按钮
		 oks.setCustomerLogo(customerLogo, customerLogo, "复制链接", new CopyLinkClickListener(this));

		 // 启动分享GUI
		 oks.show(this);
	}
	
	/**
	 * Copies the share image from assets to external storage on first use.
	 * @return path of the share image
	 */
	private String saveShareImage(){
	    String path = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"myfuture"+File.separator+"share_to_weixin.png";
	    String parentPath = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"myfuture";
	    File parent = new File(parentPath);
	    // The parent directory must exist before createNewFile can succeed.
	    if(!parent.exists()){
	        parent.mkdirs();
	    }
	    File vFile = new File(path);
	    // An existing file is reused as it is, with no check of its contents.
	    if(!vFile.exists()){
	        try {
	            // If creation fails, the error is printed and the copy is still tried through
	            // FileOutputStream.
	            vFile.createNewFile();
	        } catch (IOException e1) {
	            e1.printStackTrace();
	        }
	 
	        AssetManager am = getAssets();
	        InputStream is = null;
	        FileOutputStream os = null;
	        boolean copied = false;
	        try{
	            //获取assets资源目录下的资源
	            is = am.open("share_to_weixin.png");
	            BufferedInputStream bis = new BufferedInputStream(is);
	            os = new FileOutputStream(vFile);
	            BufferedOutputStream bos = new BufferedOutputStream(os);
	            int count ;
	            byte[] buffer = new byte[2048];
	            // Copies in 2048-byte chunks until read reports the end of the stream.
	            while((count = bis.read(buffer)) > 0){
	                bos.write(buffer,0,count);
	            }
	            bos.flush();
	            // Closing the buffered wrappers also closes the inner streams. The finally block
	            // covers the paths where an exception skipped these closes, and closing an already
	            // closed stream again is allowed.
	            bis.close();
	            bos.close();
	            copied = true;
	        }catch(Exception e){
	            e.printStackTrace();
	        }finally{
	            closeQuietly(is);
	            closeQuietly(os);
	        }
	        // A failed copy deletes the partial file so the next share tries again; the path is
	        // returned even if no file exists there.
	        if(!copied){
	            vFile.delete();
	        }
	    }
	    return path;
	}

	/**
	 * Ignores null, and prints any IOException instead of throwing it.
	 */
	private static void closeQuietly(Closeable c) {
	    if (c != null) {
	        try {
	            c.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	}
}
