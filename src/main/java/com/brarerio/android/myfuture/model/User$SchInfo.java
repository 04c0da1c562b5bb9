package com.brarerio.android.myfuture.model;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class User$SchInfo {

	public String schname;
	public String identy;
	public String activeflg;
	public String logo;

	public Vector departList;

	public Vector jiaoliuList;

	public static User$SchInfo createFromJSON(JSONObject jsonObj) {
		User$SchInfo instance = new User$SchInfo();
		try {
			JSONObject jsonObject = jsonObj.getJSONObject("SchInfo");
			if (jsonObject != null) {
				instance.schname = jsonObject.getString("schname");
				instance.identy = jsonObject.getString("identy");
				instance.activeflg = jsonObject.getString("activeflg");
				instance.logo = jsonObject.getString("logo");
			}

			JSONArray jsonArray = jsonObj.getJSONArray("Schdeptlist");
			if (jsonArray != null) {
				instance.departList = new Vector();
				int i = 0;
				for (; i < jsonArray.length(); ++i) {
					User$SchInfo$DepartInfo departInfo = new User$SchInfo$DepartInfo();
					departInfo.sdid = jsonArray.getJSONObject(i).getString(
							"sdid");
					departInfo.department = jsonArray.getJSONObject(i)
							.getString("department");
					instance.departList.add(departInfo);
				}
			}

			JSONArray jsonArray2 = jsonObj.getJSONArray("Schjiaoliulist");
			if (jsonArray2 != null) {
				instance.jiaoliuList = new Vector();
				int i = 0;
				for (; i < jsonArray2.length(); ++i) {
					User$SchInfo$JiaoliuInfo jiaoliuInfo = new User$SchInfo$JiaoliuInfo();
					jiaoliuInfo.sectorname = jsonArray2.getJSONObject(i)
							.getString("sectorname");
					jiaoliuInfo.sectorid = jsonArray2.getJSONObject(i)
							.getString("sectorid");
					instance.jiaoliuList.add(jiaoliuInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			instance = null;
		}
		return instance;
	}

	public String getJiaoliuNameByID(String sectorid) {
		if (jiaoliuList != null && sectorid != null) {
			int i = 0;
			for (; i < jiaoliuList.size(); ++i) {
				if (sectorid
						.equalsIgnoreCase(((User$SchInfo$JiaoliuInfo) jiaoliuList
								.get(i)).sectorid)) {
					return ((User$SchInfo$JiaoliuInfo) jiaoliuList.get(i)).sectorname;
				}
			}
		}
		return null;
	}

	public String getDepartNameByID(String sdid) {
		if (departList != null && sdid != null) {
			int i = 0;
			for (; i < departList.size(); ++i) {
				if (sdid.equalsIgnoreCase(((User$SchInfo$DepartInfo) departList
						.get(i)).sdid)) {
					return ((User$SchInfo$DepartInfo) departList.get(i)).department;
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
}
