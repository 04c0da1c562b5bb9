/*
 * Gift or prize record for display that adds campaign, delivery-state and purchase fields to the
 * fields inherited from GiftInfo. parseJson fills both the inherited fields, through the GiftInfo
 * setters, and this class's own fields from one JSON object. getProvideStateStr turns the stored
 * delivery state into a label. The ACTIONGIFT_PROVIDETYPE_* constants hold the same four codes,
 * "0" to "3", that getProvideStateStr compares against.
 */
package com.brarerio.android.myfuture.model;

import org.json.JSONObject;

/**
 * ui层面针对奖品或虚拟奖品实体
 */
public class UserAwardInfo extends GiftInfo {

	/** 未发放 **/
	public static final String ACTIONGIFT_PROVIDETYPE_UNPROVIDE = "0";
	/** 已领取奖品 **/
	public static final String ACTIONGIFT_PROVIDETYPE_PROVIDED = "1";
	/** 已换成金币 **/
	public static final String ACTIONGIFT_PROVIDETYPE_COIN = "2";
	/** 已自动发放 **/
	public static final String ACTIONGIFT_PROVIDETYPE_AUTOPROVIDED = "3";

	/** 地区类型 **/
	private String regionType;

	/**
	 * 所属活动id
	 */
	private int actionId;

	/**
	 * 所属活动名称
	 */
	private String actionName;

	/**
	 * 活动说明
	 */
	private String actionDesc;

	/**
	 * 用户id
	 */
	private String appuserId;

	/**
	 * 奖品/虚拟奖品真实uuid
	 */
	private String giftUuid;

	/**
	 * 手机端查看奖品详情参数
	 */
	private String extInfo;

	/**
	 * 是否发放 0未发放 1已领取 2已换成金币 3已自动发放
	 */
	private String providState;

	/**
	 * 获取金币时间
	 */
	private String actionTime;

	/**
	 * 发放奖品时间
	 */
	private String provideTime;

	/** 购买链接 **/
	private String purchaseUrl;

	/**
	 * actionGifts表中的id
	 */
	private int actionGiftId;
	
	/**
	 * 0 不是礼券 1 是礼券
	 */
	private boolean gift;
	
	/**
	 * 折扣
	 */
	private int discount;

	public String getExtInfo() {
		return extInfo;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public String getActionDesc() {
		return actionDesc;
	}

	public void setActionDesc(String actionDesc) {
		this.actionDesc = actionDesc;
	}

	public String getGiftUuid() {
		return giftUuid;
	}

	public void setGiftUuid(String giftUuid) {
		this.giftUuid = giftUuid;
	}

	public String getRegionType() {
		return regionType;
	}

	public void setRegionType(String regionType) {
		this.regionType = regionType;
	}

	/**
	 * 判断是否是金币或摇奖机会
	 */
	public boolean isCoinOrCredit() {
		// Classifies by text: returns true when the gift name contains the word for coins (金币) or
		// for a lottery draw (摇奖). The name must already be set, because contains is called on it
		// directly.
		String name = getGiftName();
		if (name.contains("金币") || name.contains("摇奖")) {
			return true;
		} else {
			return false;
		}
	}

	public int getActionId() {
		return actionId;
	}

	public void setActionId(int actionId) {
		this.actionId = actionId;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getAppuserId() {
		return appuserId;
	}

	public void setAppuserId(String appuserId) {
		this.appuserId = appuserId;
	}

	public String getProvidState() {
		return providState;
	}

	public void setProvidState(String providState) {
		this.providState = providState;
	}

	/**
	 * Maps the codes to their Chinese labels: "0" not issued, "1" prize received, "2" converted to
	 * coins, "3" issued automatically. Null or any other code returns null. These literals match
	 * the ACTIONGIFT_PROVIDETYPE_* constants and must change together with them.
	 */
	public String getProvideStateStr() {
		if ("0".equals(providState)) {
			return "未发放";
		} else if ("1".equals(providState)) {
			return "已领取奖品";
		} else if ("2".equals(providState)) {
			return "已换成金币";
		} else if ("3".equals(providState)) {
			return "已自动发放";
		}

		return null;
	}

	public String getActionTime() {
		return actionTime;
	}

	public void setActionTime(String actionTime) {
		this.actionTime = actionTime;
	}

	public String getProvideTime() {
		return provideTime;
	}

	public void setProvideTime(String provideTime) {
		this.provideTime = provideTime;
	}

	public String getPurchaseUrl() {
		return purchaseUrl;
	}

	public void setPurchaseUrl(String purchaseUrl) {
		this.purchaseUrl = purchaseUrl;
	}

	public int getActionGiftId() {
		return actionGiftId;
	}

	public void setActionGiftId(int actionGiftId) {
		this.actionGiftId = actionGiftId;
	}

	public boolean isGift() {
		return gift;
	}
	
	public void setGift(boolean gift) {
		this.gift = gift;
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}
	
	/**
	 * 从JSONObject中解析数据
	 * 
	 * @param json
	 */
	public void parseJson(JSONObject json) {
		// Copies each present key onto this object through its setter and leaves fields for absent
		// keys untouched, so it can also refresh an existing instance. A null json does nothing.
		// Keys are handled in order under one try: when a getInt or getString fails, for example
		// on a non-numeric "coins", the keys after it are skipped while those before it stay set,
		// and the exception is only printed.
		if (json != null) {
			try {
				if (json.has("actionGiftCounts")) {
					setActionGiftCounts(json.getInt("actionGiftCounts"));
				}
				if (json.has("detailUrl")) {
					setDetailUrl(json.getString("detailUrl"));
				}
				if (json.has("giftLevel")) {
					setGiftLevel(json.getInt("giftLevel"));
				}
				if (json.has("coins")) {
					setCoins(json.getInt("coins"));
				}
				if (json.has("giftDesc")) {
					setGiftDesc(json.getString("giftDesc"));
				}
				if (json.has("amount")) {
					setAmount(json.getInt("amount"));
				}
				if (json.has("giftName")) {
					setGiftName(json.getString("giftName"));
				}
				if (json.has("giftType")) {
					setGiftType(json.getString("giftType"));
				}
				if (json.has("giftId")) {
					setGiftId(json.getInt("giftId"));
				}
				if (json.has("spicUrl")) {
					setSpicUrl(json.getString("spicUrl"));
				}
				if (json.has("price")) {
					setPrice(json.getInt("price"));
				}
				if (json.has("votes")) {
					setVotes(json.getInt("votes"));
				}
				if (json.has("lpicUrl")) {
					setLpicUrl(json.getString("lpicUrl"));
				}
				if (json.has("isGoods")) {
					// optInt does not throw on a wrong type and falls back to 0, so a bad
					// "isGoods" or "actionGiftId" becomes 0 instead of ending the parse.
					setIsGoods(json.optInt("isGoods"));
				}
				if (json.has("expTime")) {
					setExpTime(json.optString("expTime"));
				}
				if (json.has("extProp")) {
					setExtPropFromJson(json.optString("extProp"));
				}
				if (json.has("regionType")) {
					setRegionType(json.getString("regionType"));
				}
				if (json.has("actionId")) {
					setActionId(json.getInt("actionId"));
				}
				if (json.has("actionName")) {
					setActionName(json.getString("actionName"));
				}
				if (json.has("actionDesc")) {
					setActionDesc(json.getString("actionDesc"));
				}
				if (json.has("appuserId")) {
					setAppuserId(json.getString("appuserId"));
				}
				if (json.has("giftUuid")) {
					setGiftUuid(json.getString("giftUuid"));
				}
				if (json.has("extInfo")) {
					setExtInfo(json.getString("extInfo"));
				}
				if (json.has("isProvided")) {
					// The JSON key isProvided feeds providState, which is the code
					// getProvideStateStr reads.
					setProvidState(json.getString("isProvided"));
				}
				if (json.has("actionTime")) {
					setActionTime(json.optString("actionTime"));
				}
				if (json.has("provideTime")) {
					setProvideTime(json.optString("provideTime"));
				}
				if (json.has("purchaseUrl")) {
					setPurchaseUrl(json.getString("purchaseUrl"));
				}
				if (json.has("actionGiftId")) {
					setActionGiftId(json.optInt("actionGiftId"));
				}
				if (json.has("isGift")) {
					// gift becomes true only when isGift reads as the string "1"; any other value
					// sets it false.
					setGift("1".equals(json.getString("isGift")));
				}
				if (json.has("discount")) {
					setDiscount(json.getInt("discount"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
