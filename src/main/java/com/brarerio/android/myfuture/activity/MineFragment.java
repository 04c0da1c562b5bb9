/*
 * Builds the user screen: onCreateView inflates fragment_settings_2, bindViews gives each row its
 * own listener object holding a back-reference to this fragment, and onResume rebinds the user
 * info and the settings badge. Those listeners share state through package-private fields:
 * clipboard and clipData for copying the account text, and checkingUpdate, which
 * UpdateClickListener sets and UpdateListener reads and clears. onCreateView must run before
 * onResume, because refreshUser and the badge code use views that bindViews assigns.
 */
package com.brarerio.android.myfuture.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.update.UmengUpdateAgent;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

public class MineFragment extends BaseFragment {
	public static MineFragment newInstance() {
		MineFragment result = new MineFragment();
		return result;
	}

	/**
	 * Settings badge, shown until AppSettings records that the settings row was tapped.
	 */
	ImageView badge;
	ImageView avatar;
	TextView nameView;
	TextView accountView;
	/**
	 * Set in onCreateView and used by CopyTextClickListener, while clipData keeps the most
	 * recently copied clip.
	 */
	ClipboardManager clipboard;
	ClipData clipData;

	/**
	 * True from a tap on the update row until UpdateListener handles a status-1 result, so only
	 * checks started from that row open ActivityAbout.
	 */
	boolean checkingUpdate = false;

	/**
	 * No findViewById result here is checked for null, so the layout must contain every one of
	 * these ids.
	 */
	void bindViews(View view) {
		badge = (ImageView) view.findViewById(R.id.user_info_badge);
		avatar = (ImageView) view.findViewById(R.id.avatar);
		nameView = (TextView) view.findViewById(R.id.name);
		accountView = (TextView) view.findViewById(R.id.account);
		RelativeLayout btnUpdate = (RelativeLayout) view.findViewById(R.id.btn_update);
		RelativeLayout btnSousuo = (RelativeLayout) view.findViewById(R.id.btn_sousuo);
		RelativeLayout btnShoucang = (RelativeLayout) view.findViewById(R.id.btn_shoucang);
		RelativeLayout btnFS = (RelativeLayout) view.findViewById(R.id.btn_fs);
		btnSousuo.setOnClickListener(new SearchClickListener(this));
		btnUpdate.setOnClickListener(new UpdateClickListener(this));
		btnShoucang.setOnClickListener(new FavoritesClickListener(this));
		// btn_fs, btn_atten_1, btn_atten_2 and btn_guanzhu each get a separate listener class, and
		// all four call DialogUtil.ensureLoggedIn the same way.
		btnFS.setOnClickListener(new GuardPromptClickListener(this));
		RelativeLayout btnSettings = (RelativeLayout) view.findViewById(R.id.btn_yqfs);
		btnSettings.setOnClickListener(new ShowDialogClickListener2(this));
		RelativeLayout btnAttenLoginRL = (RelativeLayout) view.findViewById(R.id.btn_atten_1);
		btnAttenLoginRL.setOnClickListener(new LoginPromptClickListener(this));
		RelativeLayout btnAttenSignInRL = (RelativeLayout) view.findViewById(R.id.btn_atten_2);
		btnAttenSignInRL.setOnClickListener(new SignInPromptClickListener(this));
		RelativeLayout btnAttenRL = (RelativeLayout) view.findViewById(R.id.btn_guanzhu);
		btnAttenRL.setOnClickListener(new AccountPromptClickListener(this));
		RelativeLayout btnSettingsRL = (RelativeLayout) view.findViewById(R.id.btn_setting);
		btnSettingsRL.setOnClickListener(new SettingsClickListener(this));
		ImageView customerService = (ImageView) view.findViewById(R.id.btn_customer_service);
		customerService.setOnClickListener(new CustomerServiceClickListener(this));
		RelativeLayout btnFeedbackRL = (RelativeLayout) view.findViewById(R.id.btn_feedback);
		btnFeedbackRL.setOnClickListener(new FeedbackClickListener2(this));
	}

	/**
	 * A certified user sees name, login name and avatar, with taps going to ProfileClickListener.
	 * Anyone else sees the placeholder portrait and label, with taps going to
	 * RefreshUserClickListener, which calls back here after a true login check. Each call attaches
	 * fresh listeners that replace the previous pair.
	 */
	void refreshUser() {
		if (UserService.getInstance().isCertified()) {
			User user = UserService.getInstance().getUser();
			nameView.setText(user.nick);
			accountView.setText(user.loginname);
			accountView.setVisibility(View.VISIBLE);
			ProfileClickListener profileClickListener = new ProfileClickListener(this);
			// A null or empty nipicurl falls back to the bundled bg_portrait drawable.
			if (user.nipicurl != null && user.nipicurl.length() != 0)
				ImageLoader.getInstance().displayImage(user.nipicurl, avatar, MyApplication.getInstance().logoOptions);
			else
				avatar.setImageResource(R.drawable.bg_portrait);
			avatar.setOnClickListener(profileClickListener);
			nameView.setOnClickListener(profileClickListener);
		} else {
			avatar.setImageResource(R.drawable.bg_portrait);
			nameView.setText(R.string.text_my_profile);
			accountView.setVisibility(View.GONE);
			RefreshUserClickListener refreshUserClickListener = new RefreshUserClickListener(this);
			avatar.setOnClickListener(refreshUserClickListener);
			nameView.setOnClickListener(refreshUserClickListener);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		// With the automatic popup off, the update dialog appears only when UpdateListener calls
		// showUpdateDialog for status 0.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
		View view = inflater.inflate(R.layout.fragment_settings_2, null);
		bindViews(view);
		// This is the same R.id.account view already held in accountView, and the copy listener is
		// attached only if that view exists.
		final TextView textview = (TextView) view.findViewById(R.id.account);
		// CLIPBOARD_SERVICE is the static Context constant, reached here through the activity
		// instance.
		clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
		if (textview != null) {
			textview.setOnClickListener(new CopyTextClickListener(this, textview));
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from the login or profile screens shows the current
		// user state.
		refreshUser();
		// SettingsClickListener sets this flag before opening ActivitySetting, so the badge is
		// hidden from the first return after settings onward.
		boolean clicked = AppSettings.isSettingClicked(getActivity());
		if (clicked)
			badge.setVisibility(View.GONE);
		else
			badge.setVisibility(View.VISIBLE);
	}
}
