/*
 * Builds a share post from text, a link or images. onCreate builds the views, then
 * handleIncomingIntent copies data from ACTION_SEND or ACTION_SEND_MULTIPLE intents into the text
 * editor or the image slot list, which holds at most nine items. resetState then restyles the
 * selector buttons and clears the link state. loadClipboardUrl previews an http link read from the
 * clipboard in the WebView. shareType decides which capture helper receives activity results, what
 * hasContent counts, and whether the back key finishes at once or asks first.
 */
package com.brarerio.android.myfuture.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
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

public class ActivityJBCreateShare extends BaseActivity {

	EditText contentEdit;
	
	EditText linkEdit;
	
	TextView statusText;
	
	WebView webView;
	
	Button leftButton;
	
	Button rightButton;
	
	LinearLayout bottomLayout;
	
	GridView imageGrid;
	
	ShareImageAdapter imageAdapter;
	
	ImageView coverImage;
	
	ImageCaptureHelper linkHelper;
	
	ImageCaptureHelper imageHelper;
	
	/**
	 * Set false by resetState; hasValidLink and hasContent read it through isContentReady.
	 */
	boolean contentReady;
	
	String clipboardUrl;
	
	/**
	 * Set true at the end of every loadClipboardUrl call, whether or not a page was loaded.
	 */
	boolean pageLoaded = false;
	
	/**
	 * 0 by default; shared images set it to 3. hasContent and getDiscardMessage branch on 0, 1 and
	 * 2, while onActivityResult sends 1 to linkHelper and every other nonzero value to
	 * imageHelper.
	 */
	int shareType = 0;
	
	/**
	 * ShareImageItem entries for the grid; fillImageSlots never grows it past nine, and it keeps a
	 * trailing empty slot while there are fewer than nine.
	 */
	Vector imageSlots  = new Vector();
	
	private ServiceCallback listener = new ShareListener(this);
	
	/**
	 * Uses the text-only clipboard before Honeycomb and the first item of the primary clip after
	 * it. Any exception, including one from a clip item without text, is printed and the result is
	 * "".
	 */
	@SuppressLint("NewApi") 
	public static String readClipboardText(Context ctx) {
		
		int sdk = Build.VERSION.SDK_INT;	
		try {
			if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
				if (clipboard.hasText()) {
					return clipboard.getText().toString();
				}
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ctx.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
				if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {  
					return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
				}
			}
		} catch (Exception excp) {
			excp.printStackTrace();
		}
		
		return "";
	}
	
	private void initHook() {
		
	}
	
	private void handleIncomingIntent() {
		
		// Runs after initViews because the handlers write into contentEdit and imageAdapter. A
		// null type matches no branch.
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		
		if (Intent.ACTION_SEND.equals(action) && type != null) {
		    if ("text/plain".equals(type)) {
		        handleSharedText(intent); // Handle text being sent
		    } else if (type.startsWith("image/")) {
		        handleSharedImage(intent); // Handle single image being sent
		    }
		} else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
		    if (type.startsWith("image/")) {
		        handleSharedImages(intent); // Handle multiple images being sent
		    }
		}
		
		// resetState runs after the shared data is applied, so shared text and image slots survive
		// it. It does hide the image grid and clear the link state, and it posts a highlight
		// runnable for any nonzero shareType, including 3.
		this.resetState();
		
	}
	
	private void initViews() {
		
		// init title
		TextView mtext = (TextView) findViewById(R.id.title_bar_title);
		mtext.setText("创建分享");
		
		// initialize buttons
		TextView saveButton = (TextView) findViewById(R.id.title_bar_right);
		saveButton.setOnClickListener(new ShareCreateEmptyClickListener(this));
		
		ImageButton backButton = (ImageButton) findViewById(R.id.title_bar_back);
		backButton.setOnClickListener(new ShareCreateSaveClickListener(this));
		
		contentEdit = (EditText) findViewById(R.id.input_editable);
		
		this.statusText = (TextView) findViewById(R.id.sc_section2_text);
		this.webView = (WebView) findViewById(R.id.sc_webview);
		this.leftButton = (Button) findViewById(R.id.sc_left_selector);
		this.leftButton.setOnClickListener(new ShareCreateToggleClickListener(this));
		this.rightButton = (Button) findViewById(R.id.sc_right_selector);
		this.rightButton.setOnClickListener(new ShareCreateToggle2ClickListener(this));
		this.bottomLayout = (LinearLayout) findViewById(R.id.sc_bottom_selector);
		
		this.imageGrid = (GridView)findViewById(R.id.sc_image_grid);
	    this.imageAdapter = new ShareImageAdapter(this);
	    this.imageGrid.setAdapter(this.imageAdapter);
		
		this.coverImage = (ImageView) findViewById(R.id.sc_section3_img);
		this.coverImage.setOnClickListener(new ShareCreateUploadClickListener(this));
		
		this.linkEdit = (EditText) findViewById(R.id.sc_right_inputor);
		
		// linkHelper receives activity results when shareType is 1; imageHelper receives them for
		// every other nonzero type.
		this.linkHelper = new ImageCaptureHelper(this, 
				                          true,
				                          184,
				                          136,
				                          23,
				                          17);
		
		this.imageHelper = new ImageCaptureHelper(this, false, 0, 0, 1, 1);
		
		// Starts the grid with a single empty slot.
		this.addEmptySlot();
	    
	    ActivityDetailBase.postDelayedAction(handler, this, 998L);
	}
	
	void fillImageSlots(int slot, Vector images) {
		
		// A negative start slot leaves the list unchanged.
		if (slot < 0) {
			return;
		}
		
		int index = 0;
	    for (int i = 0; i < images.size(); i ++) {
	    	// Existing slots are overwritten first. From the initial single empty slot, two images
	    	// fill index 0, add index 1, then gain a trailing empty slot, for three entries in
	    	// total.
	    	index = i + slot;
	    	if (index < imageSlots.size()) {
	    		ShareImageItem item = (ShareImageItem) imageSlots.get(index);
	    		item.path = (String) images.get(i);
	    		item.isRemote = true;
	    	} else if (index < 9) {
	    		ShareImageItem item = new ShareImageItem(this);
	    		item.path = (String) images.get(i);
	    		item.isRemote = true;
	    		imageSlots.add(item);
	    	} else {
	    		// Indexes of nine or more stop the loop, so any images beyond nine are dropped.
	    		break;
	    	}
	    }
	    
	    if (imageSlots.size() < 9)
	    	addEmptySlot();
	    
	    imageAdapter.notifyDataSetChanged();
	}
	
	void handleSharedText(Intent intent) {
		
		String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
	    String sharedTitle = intent.getStringExtra(Intent.EXTRA_TITLE);
	    
	    // Only EXTRA_TEXT is copied into the content editor; a null extra leaves it unchanged.
	    if (sharedText != null) {
	        // Update UI to reflect text being shared
	    	this.contentEdit.setText(sharedText);
	    }
	}
	
	/**
	 * Returns "" for any shareType other than 0, 1 or 2, including 3.
	 */
	String getDiscardMessage() {
		String msg = "";
		if (shareType == 0) {
			msg = "是否放弃插入文字？";
		} else if (shareType == 1) {
			msg = "是否放弃插入链接？";
		} else if (shareType == 2) {
			msg = "是否放弃插入图片？";
		}
		
		return msg;
	}
	
	void handleSharedImage(Intent intent) {
		
		Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
	    if (imageUri != null) {
	        // Update UI to reflect image being shared	    	
	    	this.shareType = 3;
	    	Vector paths = new Vector();
	    	paths.add(imageUri.toString());	    	
	    	fillImageSlots(0, paths);
	    }
	    
	}
	
	void handleSharedImages(Intent intent) {
		
		ArrayList imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
	    if (imageUris != null) {
	        // Update UI to reflect multiple images being shared
	    	this.shareType = 3;
	    	Vector paths = new Vector();
	    	for (int i = 0; i < imageUris.size(); i ++) {
	    		// URIs keep their order; fillImageSlots keeps only the first nine.
	    		paths.add(((Uri)imageUris.get(i)).toString());	
	    	}
	    	fillImageSlots(0, paths);
	    }
	}
	
	boolean isContentReady() {
		return this.contentReady;
	}
	
	boolean hasValidLink() {
		// True when the link field has text, when clipboardUrl starts with "http", or when
		// contentReady is set, checked in that order.
		boolean result = false;
		if (linkEdit != null && linkEdit.getText().toString().length() > 0)
			result = true;
		
		if (!result && clipboardUrl != null && clipboardUrl.startsWith("http"))
			result = true;

		if (!result && isContentReady()) {
			result = true;
		}

		return result;
	}
	
	boolean hasContent() {
		
		boolean result = false;
		// Editor text counts in every mode. Otherwise mode 1 falls back to hasValidLink and mode 2
		// to contentReady, while mode 3 counts only editor text, so images alone return false.
		if (contentEdit != null && contentEdit.getText().toString().length() > 0)
			result = true;
		
		if (!result && shareType != 0) {
			if (shareType == 1) {
				result = hasValidLink();
			} else if (shareType == 2) {
				result = isContentReady();
			}
		}
		
		return result;
	}
	
	void confirmDiscard() {
		// With nothing entered it finishes at once; otherwise it shows a dialog whose two
		// callbacks finish the screen or do nothing.
		if (!hasContent()) {
			finish();	
		} else {
			DialogUtil.showConfirmDialogWithButtons(this, "", "是否放弃创建分享？", true, true, 
										 null, null,
										 new ShareCreateFinishCallback(this), 
									     new ShareCreateNoopCallback(this));
		}
	}
	
	void loadClipboardUrl() {
		this.clipboardUrl = readClipboardText(this);
		// Only text starting with "http" is loaded, with JavaScript and DOM storage on, no cache
		// and zoom disabled; anything else puts an error message in the status line.
		if (this.clipboardUrl != null && this.clipboardUrl.startsWith("http")) {
			this.statusText.setText(this.clipboardUrl);
			WebSettings webSettings = this.webView.getSettings();
	        webSettings.setBuiltInZoomControls(false);
	        webSettings.setSupportZoom(false);
	        webSettings.setUseWideViewPort(true);
	        webSettings.setLoadWithOverviewMode(true);
	        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	        this.webView.getSettings().setJavaScriptEnabled(true);
	        webView.getSettings().setDomStorageEnabled(true);
	        this.webView.loadUrl(this.clipboardUrl);
		} else {
			this.statusText.setText("剪贴板中没有合法的链接地址");
		}
		
		this.pageLoaded = true;
	}
	
	/**
	 * Does not clear contentEdit or imageSlots, so text and shared images survive it.
	 */
	void resetState() {
		this.leftButton.setBackgroundResource(R.drawable.button_corner_5dp);
		this.leftButton.setTextColor(getResources().getColor(R.color.grey_command));
		this.rightButton.setBackgroundResource(R.drawable.button_corner_5dp);
		this.rightButton.setTextColor(getResources().getColor(R.color.grey_command));
		this.contentReady = false;
		this.bottomLayout.setVisibility(View.GONE);
		
		// Resetting to "" also makes hasValidLink ignore the clipboard until loadClipboardUrl runs
		// again.
		this.clipboardUrl = "";
		webView.loadUrl(this.clipboardUrl);
		
		this.linkEdit.setText("");
		this.coverImage.setImageResource(R.drawable.ic_add_photo);
		this.imageGrid.setVisibility(View.GONE);
		
		if (this.shareType == 0) {
		} else if (this.shareType == 1) {
			// Closes the keyboard before posting the highlight; the runnable runs later on the
			// inherited handler.
			ActivityDetailBase.hideSoftInput(this);
			handler.post(new ShareCreateSecondHighlightRunnable(this));
		} else {
			ActivityDetailBase.hideSoftInput(this);
			handler.post(new ShareCreateHighlightRunnable(this));
		}
	}
	
	void addEmptySlot() {
		ShareImageItem item = new ShareImageItem(this);
		item.path = null;
		item.isRemote = false;
		imageSlots.add(item);
	}
	
	void clearImageSlots() {
		// Leaves one empty slot, the same state initViews creates.
		this.imageSlots.clear();
		this.addEmptySlot();
		this.imageAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are ignored in text mode.
		if (this.shareType == 0) {
			return;
		} else if (this.shareType == 1) {
			this.linkHelper.handleActivityResult(requestCode, resultCode, data);
		} else {
			this.imageHelper.handleActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jb_share_create);
		
		// Views must exist before handleIncomingIntent writes shared data into them and resetState
		// restyles them.
		this.initHook();
		this.initViews();
		this.handleIncomingIntent();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consuming the back key on key-up stops the default finish, so nothing entered is
			// lost without the discard check.
			this.confirmDiscard();
			return true;
		}
		
		return super.onKeyUp(keyCode, event);
	}

}
