/*
 * Resolves six-character area codes to names by prefix-matching them against three static lists of
 * CodeItem for provinces, cities and districts. The lists start out null. While they are null, a
 * lookup returns null and, when given an Activity, calls loadCodeTables, which hands a
 * LevelXmlLoader with the caller's callback to the shared TaskExecutor. A name comes only from a
 * call made once the lists are set, and "" rather than null means the lists are set but nothing
 * matched.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;

import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.TaskExecutor;

import java.util.ArrayList;

// Area codes are 6 digits: 2 for the province, 2 more for the city, 2 more for the district.
public class AreaCodeLookup {
	/**
	 * Each list holds CodeItem entries scanned in order, and the first match wins; null means not
	 * yet loaded, which the lookups test before scanning.
	 */
	static ArrayList provinces;
	static ArrayList cities;
	static ArrayList districts;

	/**
	 * Passes no Activity, so if the tables are not set this only returns null and queues no load.
	 */
	public static String getCityName(String code) {
		return getCityName(code, null, null);
	}

	public static String getCityName(String code, Activity parent,
			ServiceCallback callback) {
		String str = null;
		// Anything other than exactly six characters gives null; the characters themselves are not
		// checked to be digits.
		if (code == null || code.length() != 6)
			return str;

		if (cities == null) {
			loadCodeTables(parent, callback);
			return str;
		}

		str = "";
		// The first four digits select the city, e.g. "110105" gives key "1101".
		String key = code.substring(0, 4);
		for (int i = 0; i < cities.size(); i++)
			if (((CodeItem) (cities.get(i))).code.startsWith(key)
					|| ((CodeItem) (cities.get(i))).code.startsWith(code)) {
				str += ((CodeItem) (cities.get(i))).name;
				break;
			}

		return str;
	}

	static void loadCodeTables(Activity parent, ServiceCallback callback) {
		// No load is queued without an Activity to read resources from, or once provinces is
		// already set.
		if (parent == null || provinces != null)
			return;

		TaskExecutor.getExecutor().execute(
				new LevelXmlLoader(parent, callback));
	}

	public static String getProvinceName(String code) {
		return getProvinceName(code, null, null);
	}

	public static String getProvinceName(String code, Activity parent,
			ServiceCallback callback) {
		String str = null;
		if (code == null || code.length() != 6)
			return str;

		if (provinces == null) {
			loadCodeTables(parent, callback);
			return str;
		}

		str = "";
		// Only the two province digits matter, so "110105" and "119999" resolve to the same
		// province.
		String key = code.substring(0, 2);
		for (int i = 0; i < provinces.size(); i++)
			if (((CodeItem) (provinces.get(i))).code.startsWith(key)) {
				str += ((CodeItem) (provinces.get(i))).name;
				break;
			}

		return str;
	}

	public static String getFullAreaName(String code) {
		return getFullAreaName(code, null, null);
	}

	public static String getFullAreaName(String code, Activity parent,
			ServiceCallback callback) {
		String str = null;
		if (code == null || code.length() != 6)
			return str;

		if (provinces == null) {
			loadCodeTables(parent, callback);
			return str;
		}

		// count tracks how many levels matched, and nameLen records where the province name ends,
		// for the trimming at the end.
		int i, count = 0, nameLen = 0;
		str = "";
		String key = code.substring(0, 2);

		// province
		for (i = 0; i < provinces.size(); i++)
			if (((CodeItem) (provinces.get(i))).code.startsWith(key)) {
				str += ((CodeItem) (provinces.get(i))).name;
				count++;
				// Example: with names A, B and C matched for "110105", str grows "A", "A-B",
				// "A-B-C"; nameLen is 1, so the final substring from index 2 leaves "B-C", while
				// with only two matches "A-B" is kept.
				nameLen = str.length();
				break;
			}

		// city
		boolean found = false;
		// A city starting with the whole six-character code is tried first; only if none does is
		// the four-digit key used.
		for (i = 0; i < cities.size(); i++)
			if (((CodeItem) (cities.get(i))).code.startsWith(code)) {
				str += "-" + ((CodeItem) (cities.get(i))).name;
				count++;
				found = true;
				break;
			}

		if (!found) {
			key = code.substring(0, 4);
			for (i = 0; i < cities.size(); i++)
				if (((CodeItem) (cities.get(i))).code.startsWith(key)) {
					str += "-" + ((CodeItem) (cities.get(i))).name;
					count++;
					break;
				}
		}

		// district
		for (i = 0; i < districts.size(); i++)
			if (((CodeItem) (districts.get(i))).code.startsWith(code)) {
				str += "-" + ((CodeItem) (districts.get(i))).name;
				count++;
				break;
			}

		// with all three levels found, the province name is dropped
		if (count == 3)
			str = str.substring(nameLen + "-".length(), str.length());

		return str;
	}

	public static ArrayList getCities(String code) {
		return getCities(code, null, null);
	}

	public static ArrayList getCities(String code, Activity parent,
			ServiceCallback callback) {
		ArrayList list = null;
		if (code == null || code.length() != 6)
			return list;

		if (cities == null) {
			loadCodeTables(parent, callback);
			return list;
		}

		list = new ArrayList();
		// Keyed on two digits, so every city in the code's province is returned; an empty list,
		// not null, means loaded but nothing matched.
		String key = code.substring(0, 2);
		for (int i = 0; i < cities.size(); i++)
			if (((CodeItem) (cities.get(i))).code.startsWith(key)) {
				list.add((CodeItem) (cities.get(i)));
			}

		return list;
	}

	public static ArrayList getDistricts(String code) {
		return getDistricts(code, null, null);
	}

	public static ArrayList getDistricts(String code, Activity parent,
			ServiceCallback callback) {
		ArrayList list = null;
		if (code == null || code.length() != 6)
			return list;

		if (districts == null) {
			loadCodeTables(parent, callback);
			return list;
		}

		list = new ArrayList();
		// Matched on the four city digits, so all districts of that city are returned.
		String key = code.substring(0, 4);
		for (int i = 0; i < districts.size(); i++)
			if (((CodeItem) (districts.get(i))).code.startsWith(key)) {
				list.add((CodeItem) (districts.get(i)));
			}

		return list;
	}
}
