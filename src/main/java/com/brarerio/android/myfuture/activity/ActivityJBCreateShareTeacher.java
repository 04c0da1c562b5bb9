/*
 * Builds a share-creation screen that takes text, a clipboard link or up to nine images and asks
 * before discarding unsent input. onCreate inflates the layout, wires the views in initViews, then
 * lets handleIntent load content shared from another app and call resetState. shareType selects
 * which checks canShare applies, which picker handles activity results and which highlight
 * runnable resetState posts. imageItems backs the grid adapter, and the back key routes to
 * confirmExit.
 */
package com.brarerio.android.myfuture.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Must run initViews before handleIntent, because the intent handlers write into contentEdit and
 * imageAdapter and resetState touches the buttons, web view and grid.
 */
public class ActivityJBCreateShareTeacher extends BaseActivity{
	EditText contentEdit;
	TextView linkTip;
	WebView webView;
	Button leftButton;
	Button rightButton;
	LinearLayout imageBar;
	GridView imageGrid;
	ImageGridAdapter imageAdapter;
	ImageView coverImage;
	EditText descEdit;
	ImageCaptureHelper cropPicker, cameraPicker;
	
	/**
	 * Only ever set to false in the code shown; canShare and hasValidLink fall back to it when no
	 * text decides the result.
	 */
	boolean ready;
	boolean linkLoaded = false;
	/**
	 * Holds the last clipboard read; resetState sets it to an empty string, so hasValidLink's
	 * "http" check fails until loadClipboardLink runs again.
	 */
	String clipboardText;
	
	// 0: text, 1: link, 2: image, 3: images received from another app
	int shareType = 0;
	/**
	 * Holds ShareImageItem2 entries for the grid; addImages keeps it at nine or fewer, with a
	 * trailing entry whose url is null when there is room for another image.
	 */
	Vector imageItems = new Vector();
	
	/**
	 * Uses the legacy text ClipboardManager below Honeycomb and the content ClipboardManager
	 * otherwise, returning the first clip item's text or an empty string.
	 */
	@SuppressLint("NewApi")
	public static String getClipboardText(Context ctx) {
		int sdkVer = android.os.Build.VERSION.SDK_INT; 
		 
		try {
			if(sdkVer < android.os.Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager c = (android.text.ClipboardManager) ctx.getSystemService(ctx.CLIPBOARD_SERVICE);
				 if (c.hasText()) {
		                return c.getText().toString();
		         }
			}
			else {
				android.content.ClipboardManager c = (android.content.ClipboardManager) ctx.getSystemService(ctx.CLIPBOARD_SERVICE);
			
				if (c.hasPrimaryClip()) {
					if(c.getPrimaryClip().getItemCount() > 0) {
						// A clip item without text makes toString throw; the catch below logs it
						// and the method returns an empty string.
						return c.getPrimaryClip().getItemAt(0).getText().toString();
					}
		        }
			}		
	    } catch(Exception e){
	    	e.printStackTrace();
	    }
	    return "";
	}
	private void initHelpers() {
		
	}
	private void handleIntent() {
		Intent intent = getIntent();
	    String action = intent.getAction();
	    String type = intent.getType();

	    // Plain text fills the content box and any image type goes to the grid; other actions or a
	    // null type only reach resetState.
	    if (Intent.ACTION_SEND.equals(action) && type != null) {
	        if ("text/plain".equals(type)) {
	            handleTextIntent(intent); // Handle text being sent
	        } else if (type.startsWith("image/")) {
	            handleImageIntent(intent); // Handle single image being sent
	        }
	    } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
	        if (type.startsWith("image/")) {
	            handleMultipleImagesIntent(intent); // Handle multiple images being sent
	        }
	    }
	    resetState();
	}
	/**
	 * Also creates two pickers, a cropping one with the numbers 184, 136, 23 and 17 and a plain
	 * one, and seeds the grid with one empty slot.
	 */
	private void initViews() {
		TextView title = (TextView)findViewById(R.id.txt_topbar_title);
		title.setText("创建分享");
		title.setTextColor(getResources().getColor(R.color.white));
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.topbar_font_size));
		
		ImageButton back = (ImageButton)findViewById(R.id.imgbtn_topbar_left);
		back.setOnClickListener(new TeacherShareBackClickListener(this));
		
		TextView send = (TextView)findViewById(R.id.txt_topbar_right);
		send.setVisibility(View.VISIBLE);
		send.setText(R.string.txt_zt_btn_send);
		send.setTextColor(getResources().getColor(R.color.white));
		send.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.topbar_right_font_size));
		send.setOnClickListener(new TeacherShareEmptyClickListener(this));
		
		contentEdit = (EditText)this.findViewById(R.id.edit_content);
		
		linkTip = (TextView)this.findViewById(R.id.txt_link_tip);
		
		webView = (WebView)this.findViewById(R.id.authorDetailContent);
		
		leftButton = (Button)this.findViewById(R.id.btn_left);
		leftButton.setOnClickListener(new TeacherShareToggleClickListener(this));
		
		rightButton = (Button)this.findViewById(R.id.btn_right);
		rightButton.setOnClickListener(new TeacherShareToggle2ClickListener(this));
		
		imageBar = (LinearLayout)this.findViewById(R.id.bar_image);
		
		imageGrid = (GridView)this.findViewById(R.id.gridLayout);
		imageAdapter = new ImageGridAdapter(this);
		imageGrid.setAdapter(imageAdapter);
		coverImage = (ImageView)this.findViewById(R.id.imageView1);
		coverImage.setOnClickListener(new TeacherShareUploadClickListener(this));
		
		descEdit = (EditText)this.findViewById(R.id.edit_desc);
		
		cropPicker = new ImageCaptureHelper(this, true, 184, 136, 23, 17);
		cameraPicker = new ImageCaptureHelper(this, false, 0, 0, 1, 1);
		
		addEmptyItem();
		
		// Hands this activity's handler to ActivityDetailBase with a delay value of 998.
		ActivityDetailBase.postDelayedAction(this.handler, this, 998L);
	}
	
	
	/**
	 * Fills existing slots from position onward, then appends new items until nine exist. For
	 * example, one empty slot plus two urls at position 0 fills slot 0, appends slot 1, then adds
	 * an empty slot, leaving three.
	 */
	void addImages(int position, Vector urls) {
		
		if(position >=0) {
			for(int i = 0; i < urls.size(); i++) {
				int location = position + i;
				if(location < imageItems.size()) {
					ShareImageItem2 item0 = (ShareImageItem2)imageItems.get(location);
					item0.url = (String)urls.get(i);
					item0.uploaded = true;
				}
				else {
					// Urls that would land at index 9 or beyond are dropped.
					if(location < 9) {
						ShareImageItem2 item1 = new ShareImageItem2(this);
						item1.url = (String)urls.get(i);
						item1.uploaded = true;
						imageItems.add(item1);
					}
					else {
						break;
					}
				}
			}
			// An empty placeholder is re-added only while there is room, so a full grid of nine
			// shows no add slot.
			if(imageItems.size() < 9) {
				addEmptyItem();
			}
		}
		else {
			return;
		}
		
		imageAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Only EXTRA_TEXT is copied into the content box; the title extra is read but not shown.
	 */
	void handleTextIntent(Intent intent) {
		String link = intent.getStringExtra(Intent.EXTRA_TEXT);
		String description = intent.getStringExtra(Intent.EXTRA_TITLE);
		if (link != null) {
			contentEdit.setText(link);
		}
	}
	
	/**
	 * Returns an empty string for type 3 or any other value.
	 */
	String getPromptMessage() {
		String message = "";
		if(shareType == 0) {
			message = "是否放弃插入文字？";
		}
		else if(shareType == 1) {
			message = "是否放弃插入链接？";
		}
		else if(shareType == 2) {
			message = "是否放弃插入图片？";
		}
		
		return message;
	}
	/**
	 * Type 3 marks images received from another app; the single stream uri starts the grid at slot
	 * 0.
	 */
	void handleImageIntent(Intent intent) {
		Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
		if (imageUri != null) {
			shareType = 3;
	        // Update UI to reflect image being shared
			Vector imageUrls = new Vector();
			imageUrls.add(imageUri.toString());
			addImages(0, imageUrls);
	    }
	}
	
	/**
	 * Each Uri in the stream list becomes its string form before going to addImages, which keeps
	 * at most nine.
	 */
	void handleMultipleImagesIntent(Intent intent) {
		ArrayList imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		if (imageUris != null) {
			shareType = 3;
			Vector imageUrls = new Vector();
			for(int i = 0; i < imageUris.size(); i++) {
				imageUrls.add(((Uri)imageUris.get(i)).toString());
			}
	        // Update UI to reflect multiple images being shared
			addImages(0, imageUrls);
	    }
	}
	
	boolean isReady() {
		return ready;
	}
	
	/**
	 * Checks in order: any text typed in descEdit, then a clipboard string starting with "http",
	 * then the ready flag. The first true check wins.
	 */
	boolean hasValidLink() {
		boolean result = false;
		
		if(descEdit != null && descEdit.getText().toString().length() > 0) {
			result = true;
		}
		
		if(result == false) {
			if(clipboardText != null && clipboardText.startsWith("http")) {
				result = true;
			}	
		}
		
		if(result == false) {
			result = this.isReady();
		}
		
		return result;
	}
	
	/**
	 * Typed content allows sharing for any type; otherwise type 1 uses hasValidLink, type 2 uses
	 * ready, and types 0 and 3 give false.
	 */
	boolean canShare() {
		boolean can = false;
		
		if(contentEdit != null && contentEdit.getText().toString().length() > 0) {
			can = true;
		}
		
		if(can == false && shareType != 0) {
			if(shareType == 1) {
				can = this.hasValidLink();
			}
			else if(shareType == 2) {
				can = this.isReady();
			}
		}
		
		return can;
	}
	
	/**
	 * Asks for confirmation only when canShare reports something to lose; otherwise the activity
	 * closes at once.
	 */
	void confirmExit() {
		if(canShare()) {
			DialogUtil.showConfirmDialogWithButtons(this, "", "是否放弃创建分享？", true, true, null, null, new TeacherShareFinishCallback(this), new TeacherShareNoopCallback(this));
		}
		else {
			this.finish();
		}
	}
	
	/**
	 * Only a clipboard string starting with "http" is shown and loaded into the web view, with
	 * zoom off, wide viewport, no cache, JavaScript and DOM storage on; anything else shows a
	 * fixed tip.
	 */
	void loadClipboardLink() {
		clipboardText = getClipboardText(this);
		
		if(clipboardText!=null && clipboardText.startsWith("http")) {
			linkTip.setText("" + clipboardText);
			
			WebSettings settings = webView.getSettings();
			settings.setBuiltInZoomControls(false);
			
			settings.setSupportZoom(false);
			
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			
			
			
			webView.loadUrl(clipboardText);
		}
		else {
			linkTip.setText("剪贴板中没有合法的链接地址");
		}
		
		// Set even when no valid link was found, so it records that a load was attempted.
		linkLoaded = true;
	}
	
	/**
	 * Greys out both bottom buttons, clears ready, the clipboard text, the description and the
	 * cover image, and hides the image bar and grid; imageItems itself is left as is.
	 */
	void resetState() {
		leftButton.setBackgroundResource(R.drawable.bottom_button_disabled);
		leftButton.setTextColor(getResources().getColor(R.color.gray));
		
		rightButton.setBackgroundResource(R.drawable.bottom_button_disabled);
		rightButton.setTextColor(getResources().getColor(R.color.gray));
		
		ready = false;
		
		imageBar.setVisibility(View.GONE);
		
		clipboardText = "";
		// Loading the now empty clipboardText clears the web view's previous page.
		webView.loadUrl(clipboardText);
		
		descEdit.setText("");
		
		coverImage.setImageResource(R.drawable.share_image_add);
		imageGrid.setVisibility(View.GONE);
		
		if(shareType == 0) {
			
		}
		else if(shareType == 1) {
			ActivityDetailBase.hideSoftInput(this);
			handler.post(new TeacherShareSecondHighlightRunnable(this));
		}
		else {
			ActivityDetailBase.hideSoftInput(this);
			handler.post(new TeacherShareHighlightRunnable(this));
		}
	}
	
	void addEmptyItem() {
		ShareImageItem2 item = new ShareImageItem2(this);
		item.url = null;
		item.uploaded = false;
		imageItems.add(item);
	}

	/**
	 * Leaves a single empty slot so the grid still offers an add position.
	 */
	void clearItems() {
		imageItems.clear();
		addEmptyItem();
		imageAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode,final Intent intent){
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Type 1 results go to the cropping picker; types 2 and 3 go to the plain picker, and type
		// 0 ignores results.
		if(shareType == 0){
			
			
		}else if(shareType == 1){
			
			cropPicker.handleActivityResult(requestCode, resultCode, intent);
			
			
		}else {
			cameraPicker.handleActivityResult(requestCode, resultCode, intent);
		}
		
	}
	
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_jb_createshare_teacher);
		
		initHelpers();
		initViews();
		handleIntent();
	}
	
	private ServiceCallback shareListener = new TeacherSmsCallback(this);
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean rc = false;
		
		// The back key is consumed here so confirmExit can decide whether to prompt or finish.
		if(keyCode==KeyEvent.KEYCODE_BACK) {
			confirmExit();
			rc = true;
		}
		else {
			rc = super.onKeyUp(keyCode, event);
		}
		
		return rc;
	}
}
