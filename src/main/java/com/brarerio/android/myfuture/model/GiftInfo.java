/*
 * Holds a gift's server fields as plain getter and setter pairs plus a map of extra string
 * properties. Only setExtPropFromJson has logic: it replaces the map's contents from a JSON object
 * string, storing each value as text.
 */
package com.brarerio.android.myfuture.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * A gift or virtual prize as the server describes it; subclasses add their own fields and parse
 * the JSON.
 */
public class GiftInfo {

	private int actionGiftCounts;
	private int amount;
	private int coins;
	private String detailUrl;
	private String expTime;
	private String giftDesc;
	private int giftId;
	private int giftLevel;
	private String giftName;
	private String giftType;
	private int isGoods;
	private String lpicUrl;
	private int price;
	private String spicUrl;
	private int votes;

	/** Extra gift properties, sent as a JSON object string. */
	private Map<String, String> extProp = new HashMap<String, String>();

	public int getActionGiftCounts() {
		return actionGiftCounts;
	}

	public void setActionGiftCounts(int actionGiftCounts) {
		this.actionGiftCounts = actionGiftCounts;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public String getExpTime() {
		return expTime;
	}

	public void setExpTime(String expTime) {
		this.expTime = expTime;
	}

	public String getGiftDesc() {
		return giftDesc;
	}

	public void setGiftDesc(String giftDesc) {
		this.giftDesc = giftDesc;
	}

	public int getGiftId() {
		return giftId;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public int getGiftLevel() {
		return giftLevel;
	}

	public void setGiftLevel(int giftLevel) {
		this.giftLevel = giftLevel;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftType() {
		return giftType;
	}

	public void setGiftType(String giftType) {
		this.giftType = giftType;
	}

	public int getIsGoods() {
		return isGoods;
	}

	public void setIsGoods(int isGoods) {
		this.isGoods = isGoods;
	}

	public String getLpicUrl() {
		return lpicUrl;
	}

	public void setLpicUrl(String lpicUrl) {
		this.lpicUrl = lpicUrl;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getSpicUrl() {
		return spicUrl;
	}

	public void setSpicUrl(String spicUrl) {
		this.spicUrl = spicUrl;
	}

	public int getVotes() {
		return votes;
	}

	public void setVotes(int votes) {
		this.votes = votes;
	}

	/**
	 * Returns the map itself, so a caller's changes to it change this gift.
	 */
	public Map<String, String> getExtProp() {
		return extProp;
	}

	/**
	 * Reads the object string into extProp. An empty or malformed string leaves it empty.
	 */
	public void setExtPropFromJson(String json) {
		// Clearing before the checks means each call replaces the old properties rather than
		// merging, even when the new string is null.
		extProp.clear();
		if (json == null || json.length() == 0)
			return;
		try {
			// The constructor parses the whole string before any key is stored, so a malformed
			// string leaves the map as cleared above.
			JSONObject obj = new JSONObject(json);
			Iterator<String> keys = obj.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// optString turns any value into text, e.g. {"size":3} stores "3" under "size".
				extProp.put(key, obj.optString(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
