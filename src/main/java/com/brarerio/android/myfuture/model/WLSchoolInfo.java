/*
 * Provides a static slot, mSchoolInfo, for a school record parsed from JSON, with identification
 * and activation flags and a list of exchange schools. The exchange-school list is a static field
 * of SchInfo, so every createFromJSON call that finds "Schjiaoliulist" replaces it for all
 * instances. The static getJiaoliuNameByID reads that list without needing an instance.
 */
package com.brarerio.android.myfuture.model;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class WLSchoolInfo {
	public static SchInfo mSchoolInfo;

	public static class SchInfo {
		public String schname;//学校名称

		public String identy;//学校是否认证 00为认证

		public String activeflg;//学校是否激活，00为激活

		public Vector departList;//院系所结果集

		public static Vector jiaoliuList;//所交流的院校结果集

		/**
		 * Unlike User.SchInfo, every key here is optional. optString gives "" for a missing flag,
		 * so isIdentied and isActived then return false, and an absent "SchInfo" object leaves the
		 * fields null. jiaoliuList is assigned before its loop, so a malformed element makes the
		 * method return null yet keeps the entries read so far in the shared list. When the array
		 * is absent, the previous list stays.
		 */
		public static SchInfo createFromJSON(JSONObject jsonObj) {
			SchInfo instance = new SchInfo();
			try {
				// The same SchInfo object User.SchInfo reads; identy is read when logged out
				// (UpdateIdentityViewRunnable).
				JSONObject jsonObject = jsonObj.optJSONObject("SchInfo");
				if (jsonObject != null) {
					instance.schname = jsonObject.optString("schname");
					instance.identy = jsonObject.optString("identy");
					instance.activeflg = jsonObject.optString("activeflg");
				}

				JSONArray jsonArray2 = jsonObj.optJSONArray("Schjiaoliulist");
				if (jsonArray2 != null) {
					jiaoliuList = new Vector();
					int i = 0;
					for (; i < jsonArray2.length(); ++i) {
						JiaoliuInfo jiaoliuInfo = new JiaoliuInfo();
						jiaoliuInfo.sectorname = jsonArray2.getJSONObject(i)
								.getString("sectorname");
						jiaoliuInfo.sectorid = jsonArray2.getJSONObject(i)
								.getString("sectorid");
						jiaoliuList.add(jiaoliuInfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				instance = null;
			}

			return instance;
		}

		public static String getJiaoliuNameByID(String sectorid) {
			if (jiaoliuList != null && sectorid != null) {
				for (int i = 0; i < jiaoliuList.size(); i++) {
					if (sectorid
							.equalsIgnoreCase(((JiaoliuInfo) jiaoliuList
									.get(i)).sectorid)) {
						return ((JiaoliuInfo) jiaoliuList.get(i)).sectorname;
					}
				}
			}
			return null;
		}

		public String getDepartNameByID(String sdid) {
			if (departList != null && sdid != null) {
				int i = 0;
				for (; i < departList.size(); ++i) {
					if (sdid.equalsIgnoreCase(((DepartInfo) departList
							.get(i)).sdid)) {
						return ((DepartInfo) departList.get(i)).department;
					}
				}
			}
			return null;
		}

		public boolean isActived() {
			if (activeflg != null) {
				return activeflg.equalsIgnoreCase("00");
			}
			return false;
		}

		public boolean isIdentied() {
			if (identy != null) {
				return identy.equalsIgnoreCase("00");
			}
			return false;
		}

		public static class DepartInfo {
			public String sdid;
			public String department;
		}

		public static class JiaoliuInfo {
			public String sectorname;
			public String sectorid;
		}
	}
}
