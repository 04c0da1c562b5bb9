/*
 * Process-wide singleton for a multi-screen share flow. It holds the values gathered so far in
 * shareValues and moves between the flow's activities. Each navigate call first copies any known
 * keys from the given Bundle into shareValues. Then, by page code, it starts a screen, starts one
 * and finishes the current one, or only finishes the current one. The intents built here carry no
 * extras; values gathered from bundles are kept in shareValues.
 */
package com.brarerio.android.myfuture.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.myfuture.activity.ActivityTeacherShareCommunicate;
import com.brarerio.android.myfuture.activity.ActivityTeacherShareDetailActivity;
import com.brarerio.android.myfuture.activity.ActivityTeacherShareDetailInputAddress;
import com.brarerio.android.myfuture.activity.ActivityTeacherShareDetailJob;
import com.brarerio.android.myfuture.activity.ActivityTeacherShareMain;
import com.brarerio.android.myfuture.activity.ActivityTeacherShareNotice;
import com.brarerio.android.myfuture.activity.ActivityTeacherShareSfrm;
import com.brarerio.android.myfuture.activity.ActivityTeacherShareShowlev;
import com.brarerio.android.myfuture.activity.ActivityTeacherShareStdFanWei;
import com.brarerio.android.myfuture.activity.ActivityTeacherShareStype;
import com.brarerio.android.myfuture.activity.ActivityTeacherShareTitle;

import java.util.HashMap;

public class TeacherShareNavigator {
	private static TeacherShareNavigator instance;

	/**
	 * These keys are both seeded in the constructor and copied from bundles. A key missing from
	 * this list is ignored even when a bundle carries it.
	 */
	public String[] bundleKeys = {"_sfrm", "_url", "_title", "_showlev", "_stype", "_jobtype", "_startdate", "_sid", "_sdid", "_address"};
	
	/**
	 * Map from bundle key to String value. Values persist across screens until clearInstance drops
	 * the instance. A key whose bundle value is not a String is stored as null.
	 */
	public HashMap shareValues;
	
	/**
	 * Page codes for navigate. Stype is reached by 2, 16 and 23 with identical effect. Sfrm is
	 * reached by 1, which keeps the caller, and by 17 and 24, which finish it. Codes with no case,
	 * such as 19 and 25, only load the bundle.
	 */
	public final int codeMain = 0;
	public final int codeSfrm = 1;
	public final int codeStype = 2;
	public final int codeDetailJob = 3;
	public final int codeFinishA = 4;
	public final int codeDetail = 5;
	public final int codeFinishB = 6;
	public final int codeFinishC = 9;
	public final int codeShowlev = 10;
	public final int codeFinishD = 11;
	public final int codeTitle = 12;
	public final int codeFinishE = 13;
	public final int codeCommunicate = 14;
	public final int codeFinishF = 15;
	public final int codeStypeB = 16;
	public final int codeSfrmB = 17;
	public final int codeAddress = 18;			// 选地址
	public final int codeReserved2 = 19;
	public final int codeFinishH = 20;
	public final int codeNotice = 21;
	public final int codeFinishI = 22;
	public final int codeStypeC = 23;
	public final int codeSfrmC = 24;
	public final int codeReserved = 25;
	public final int codeFinishK = 26;
	public final int codeStdFanWei = 27;
	
	/**
	 * Seeds each key with an empty string so lookups return a string before any bundle is loaded.
	 * _showlev then gets 01 in place of its empty value.
	 */
	private TeacherShareNavigator(){
		shareValues = new HashMap();
		for(String key : bundleKeys){
			shareValues.put(key, "");
		}
		shareValues.put("_showlev", "01");
	}

	/**
	 * Returns the same object on every call after the first, which lets shareValues outlive
	 * individual screens.
	 */
	public static TeacherShareNavigator getInstance(){
		if(instance == null){
			instance = new TeacherShareNavigator();
		}
		return instance;
	}
	
	/**
	 * Overwrites only the keys present in the bundle, so earlier values survive. For example, a
	 * bundle holding just _title changes that one entry. A null bundle changes nothing.
	 */
	private void loadFromBundle(Bundle bundle){
		if(bundle != null){
			for(String key : bundleKeys){
				if(bundle.containsKey(key)){
					shareValues.put(key, bundle.getString(key));
				}
			}
		}
	}
	
	/**
	 * The bundle is loaded before the switch, so finish-only and unmatched codes still record the
	 * passed values. Each matched case dereferences currentActivity.
	 */
	public void navigate(int destPageCode, Activity currentActivity, Bundle bundle){
		loadFromBundle(bundle);
		Intent intent = new Intent();
		
		switch(destPageCode){
		case codeMain:
			intent.setClass(currentActivity, ActivityTeacherShareMain.class);
			currentActivity.startActivity(intent);
			break;
		case codeSfrm:
			intent.setClass(currentActivity, ActivityTeacherShareSfrm.class);
			currentActivity.startActivity(intent);
			break;
		case codeStype:
			intent.setClass(currentActivity, ActivityTeacherShareStype.class);
			// Finishing after starting removes the current screen from the back stack, so Back
			// from the new screen skips it.
			currentActivity.startActivity(intent);
			currentActivity.finish();
			break;
		case codeDetailJob:
			intent.setClass(currentActivity, ActivityTeacherShareDetailJob.class);
			currentActivity.startActivity(intent);
			currentActivity.finish();
			break;
		case codeDetail:
			intent.setClass(currentActivity, ActivityTeacherShareDetailActivity.class);
			currentActivity.startActivity(intent);
			currentActivity.finish();
			break;
		case codeShowlev:
			intent.setClass(currentActivity, ActivityTeacherShareShowlev.class);
			currentActivity.startActivity(intent);
			break;
		case codeTitle:
			intent.setClass(currentActivity, ActivityTeacherShareTitle.class);
			currentActivity.startActivity(intent);
			break;
		case codeCommunicate:
			intent.setClass(currentActivity, ActivityTeacherShareCommunicate.class);
			currentActivity.startActivity(intent);
			currentActivity.finish();
			break;
		case codeStypeB:
			intent.setClass(currentActivity, ActivityTeacherShareStype.class);
			currentActivity.startActivity(intent);
			currentActivity.finish();
			break;
		case codeSfrmB:
			intent.setClass(currentActivity, ActivityTeacherShareSfrm.class);
			currentActivity.startActivity(intent);
			currentActivity.finish();
			break;
		case codeAddress:
			intent.setClass(currentActivity, ActivityTeacherShareDetailInputAddress.class);
			currentActivity.startActivity(intent);
			break;	
			
		case codeStdFanWei:
			intent.setClass(currentActivity, ActivityTeacherShareStdFanWei.class);
			currentActivity.startActivity(intent);
			break;	
			
		case codeNotice:
			intent.setClass(currentActivity, ActivityTeacherShareNotice.class);
			currentActivity.startActivity(intent);
			currentActivity.finish();
			break;
		case codeStypeC:
			intent.setClass(currentActivity, ActivityTeacherShareStype.class);
			currentActivity.startActivity(intent);
			currentActivity.finish();
			break;
		case codeSfrmC:
			intent.setClass(currentActivity, ActivityTeacherShareSfrm.class);
			currentActivity.startActivity(intent);
			currentActivity.finish();
			break;
		// Finish-only codes close the current screen and return to whatever is beneath it; they
		// differ only in their number.
		case codeFinishA:
			currentActivity.finish();
			break;
		case codeFinishB:
			currentActivity.finish();
			break;
		case codeFinishC:
			currentActivity.finish();
			break;
		case codeFinishD:
			currentActivity.finish();
			break;
		case codeFinishE:
			currentActivity.finish();
			break;
		case codeFinishF:
			currentActivity.finish();
			break;
		case codeFinishH:
			currentActivity.finish();
			break;
		case codeFinishI:
			currentActivity.finish();
			break;
		case codeFinishK:
			currentActivity.finish();
			break;
		}
	}
	
	/**
	 * Although this is an instance method, it resets the static slot. The next getInstance builds
	 * a navigator with default values, dropping every gathered entry in shareValues.
	 */
	public void clearInstance(){
		instance = null;
	}
}
