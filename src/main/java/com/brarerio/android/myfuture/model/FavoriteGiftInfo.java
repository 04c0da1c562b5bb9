/*
 * Extends GiftInfo with favourite-specific fields and builds one from JSON in parseJson. Inherited
 * gift fields are copied only when their key is present. The own fields are then read with opt
 * calls that supply fallbacks. A null input returns an object with all defaults.
 */
package com.brarerio.android.myfuture.model;

import org.json.JSONObject;

public class FavoriteGiftInfo extends GiftInfo {

	private int voteId;
	private String provideTime;
	private String createTime;
	private boolean available;
	private int oldCoins;
	private float oldPrice;

	public static FavoriteGiftInfo parseJson(JSONObject obj) {
		FavoriteGiftInfo info = new FavoriteGiftInfo();
		if (null == obj)
			return info;

		// One try covers everything, so a getInt failure on a non-numeric value skips all later
		// keys and the own fields. For example, coins of "ten" leaves voteId 0, both times null,
		// available false and oldPrice 0.0.
		try {

			if (obj.has("actionGiftCounts")) {
				info.setActionGiftCounts(obj.getInt("actionGiftCounts"));
			}
			if (obj.has("detailUrl")) {
				info.setDetailUrl(obj.getString("detailUrl"));
			}

			if (obj.has("giftLevel")) {
				info.setGiftLevel(obj.getInt("giftLevel"));
			}

			if (obj.has("coins")) {
				info.setCoins(obj.getInt("coins"));
			}

			if (obj.has("giftDesc")) {
				info.setGiftDesc(obj.getString("giftDesc"));
			}

			if (obj.has("amount")) {
				info.setAmount(obj.getInt("amount"));
			}

			if (obj.has("giftName")) {
				info.setGiftName(obj.getString("giftName"));
			}

			if (obj.has("giftType")) {
				info.setGiftType(obj.getString("giftType"));
			}

			if (obj.has("giftId")) {
				info.setGiftId(obj.getInt("giftId"));
			}

			if (obj.has("spicUrl")) {
				info.setSpicUrl(obj.getString("spicUrl"));
			}

			if (obj.has("price")) {
				info.setPrice(obj.getInt("price"));
			}

			if (obj.has("votes")) {
				info.setVotes(obj.getInt("votes"));
			}
			if (obj.has("lpicUrl")) {
				info.setLpicUrl(obj.getString("lpicUrl"));
			}

			if (obj.has("isGoods")) {
				info.setIsGoods(obj.optInt("isGoods"));
			}

			if (obj.has("expTime")) {
				info.setExpTime(obj.optString("expTime"));
			}

			if (obj.has("extProp")) {
				info.setExtPropFromJson(obj.optString("extProp"));
			}
			// There is no has check here, so a missing voteId or oldCoins gives 0, and a missing
			// provideTime or createTime gives an empty string rather than null.
			info.setVoteId(obj.optInt("voteId"));
			info.setProvideTime(obj.optString("provideTime"));
			info.setCreateTime(obj.optString("createTime"));
			// available is only ever set to true here; any other value leaves it false.
			if ("1".equals(obj.optString("isAvailable"))) {
				info.setAvailable(true);
			}
			info.setOldCoins(obj.optInt("oldCoins"));
			// optDouble returns NaN for a missing key, so an absent oldPrice becomes NaN, not 0.
			// Present values are narrowed to float.
			info.setOldPrice((float) obj.optDouble("oldPrice"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getOldCoins() {
		return oldCoins;
	}

	public float getOldPrice() {
		return oldPrice;
	}

	public String getProvideTime() {
		return provideTime;
	}

	public int getVoteId() {
		return voteId;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setOldCoins(int oldCoins) {
		this.oldCoins = oldCoins;
	}

	public void setOldPrice(float oldPrice) {
		this.oldPrice = oldPrice;
	}

	public void setProvideTime(String provideTime) {
		this.provideTime = provideTime;
	}

	public void setVoteId(int voteId) {
		this.voteId = voteId;
	}

}
