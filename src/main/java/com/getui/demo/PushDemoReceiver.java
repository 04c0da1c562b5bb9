/*
 * Handles broadcasts from the push SDK. Each delivery is acknowledged with a feedback call. A
 * non-null payload is decoded, parsed as JSON and appended to the static payloadLog.
 * onReceiveClientMsg dispatches on "infotype": "02" starts ActivityHelp and stores a prepared
 * ActivityInfoDetail intent in MyApplication.launchIntent; "01" stores an ActivitySchoolNotice
 * intent in shareIntent; "10" increments AppSettings.envIndex. Both "01" and "10" then call
 * notifyChanged() on PushManager2.
 */
package com.getui.demo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.activity.ActivityHelp;
import com.brarerio.android.myfuture.activity.ActivityInfoDetail;
import com.brarerio.android.myfuture.activity.ActivitySchoolNotice;
import com.brarerio.android.myfuture.model.PushSchoolNoticeBean;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDemoReceiver extends BroadcastReceiver {

	/**
	 * 收到的透传消息内容
	 */
	public static StringBuilder payloadLog = new StringBuilder();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		byte[] payload = bundle.getByteArray("payload");//通过键获取字节数组值。
		String taskid = bundle.getString("taskid");//获取任务id
		String messageid = bundle.getString("messageid");//获取消息id
		bundle.getString("title");

		// 发送回执消息
		boolean result = PushManager.getInstance().sendFeedbackMessage(context,
				taskid, messageid, 90001);//第一个参数为上下文，第二个参数为任务id，第三个参数为消息id，第四个参数表示回执的信息
		// The acknowledgement is sent before the payload is examined, so it goes out whether or
		// not the payload parses.
		System.out.println("第三方回执接口调用" + (result ? "成功" : "失败")); 

		if (payload != null) {
			// Decodes the bytes with the platform default charset.
			String payLoad = new String(payload);
			// Parsing runs before logging, and JSONException is caught inside, so a malformed
			// payload is still appended to payloadLog.
			onReceiveClientMsg(payLoad, context);
			payloadLog.append(payLoad);
			payloadLog.append("\n");
		}

		switch (bundle.getInt("action")) {

		case 10002:
			// 获取ClientID(CID)
			bundle.getString("clientid");
			break;
		default:
			break;
		}
	}

	/**
	 * A missing "infotype" or an unrecognised value does nothing. A JSONException, such as from a
	 * non-numeric "sid", is caught and printed, which abandons the rest of the branch.
	 */
	private void onReceiveClientMsg(String jsonStr, Context context) {

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has("infotype")) {
				String type = jsonObject.getString("infotype");
				// The type is compared as text, so {"infotype":2} reads as "2" and matches no
				// branch; only "02", "01" and "10" are handled.
				if (type.equals("02")) {//消息推送
					String title = "";
					String hremail="";
					String commentcnt = "";
					String url = "";
					String opinion = "";
					if (jsonObject.has("summary")) {
						opinion = jsonObject.getString("summary");
					}
					// uid stays 0 when absent; getInt also accepts a numeric string such as "15".
					int uid = 0;
					if(jsonObject.has("uid")){
						uid=jsonObject.getInt("uid");
					}
					// Nothing is launched or stored unless both "sid" and "sfrm" are present.
					if (jsonObject.has("sid")) {
						
						int sid=jsonObject.getInt("sid");						
						if (jsonObject.has("title")) {
							title = jsonObject.getString("title");
						}
						if (jsonObject.has("commentcnt")) {
							commentcnt = jsonObject.getString("commentcnt");
						}
						if (jsonObject.has("sfrm")) {
							String sfrm = jsonObject.getString("sfrm");
							if (jsonObject.has("url")) {
								url = jsonObject.getString("url");
							}
							if (jsonObject.has("hremail")) {
								hremail = jsonObject.getString("hremail");
							}
							int type1 = 0;
							if (sfrm != null) {
								// sfrm "11", "12", "13" or "21" gives type 1; any other value,
								// e.g. "30", gives type 2.
								if (sfrm.equals("21")
										|| sfrm.equals("13")
										|| sfrm.equals("12")
										|| sfrm.equals("11")) {
									type1 = 1;
								} else {
									type1 = 2;
								}
							}
							Intent i;
							// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is
							// not an activity context.
							i = new Intent(context, ActivityHelp.class);
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
							i = new Intent(context, ActivityInfoDetail.class);
							i.putExtra("title", title);
							i.putExtra("url", url);
							i.putExtra("type", type1);
							i.putExtra("opinion", opinion);
							i.putExtra("sfrm", sfrm);
							i.putExtra("sid", sid);
							i.putExtra("uid", uid);
							i.putExtra("hremail", hremail);
							i.putExtra("commentcnt", commentcnt);
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							// The detail intent is not started here; it replaces any intent
							// already held in launchIntent.
							MyApplication.getInstance().launchIntent = i;

						}
					}
				} else if (type.equals("01")) {//校园通知推送
					PushSchoolNoticeBean notice = new PushSchoolNoticeBean();
					if (jsonObject.has("date")) {
						notice.date = jsonObject.getString("date");
					}
					if (jsonObject.has("uid")) {
						notice.uid = jsonObject.getString("uid");
					}
					if (jsonObject.has("infotype")) {
						notice.infotype = jsonObject.getString("infotype");
					}
					if (jsonObject.has("logo")) {
						notice.logo = jsonObject.getString("logo");
					}
					if (jsonObject.has("text")) {
						notice.text = jsonObject.getString("text");
					}

					// shareIntent is set before notifyChanged() is called on PushManager2.
					Intent i1 = new Intent(context, ActivitySchoolNotice.class);
					i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					MyApplication.getInstance().shareIntent = i1;
					PushManager2.getInstance().notifyChanged();

				} else if (type.equals("10")) {//环境标识
					// Each "10" message raises envIndex by one, with no bound applied here.
					AppSettings.envIndex++;
					PushManager2.getInstance().notifyChanged();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
