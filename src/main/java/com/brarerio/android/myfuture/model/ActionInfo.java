/*
 * Holds one action's id, names, region, time strings, current flag and gift list, built from JSON
 * by parseActionInfoFromJson. The parser copies each key only when it is present and returns an
 * object even on bad input. Fields it could not read keep their defaults: null strings, id 0,
 * current false and an empty gift list.
 */
package com.brarerio.android.myfuture.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActionInfo {

    private int actionId;
    private String regionType;
    private String actionName;
    private String actionDesc;
    private String beginTime;
    private String endTime;
    private boolean current;
    /**
     * Raw list that the parser never touches. getGiftList returns this same list, so changes made
     * through it alter this object.
     */
    private List giftList = new ArrayList();

    public static ActionInfo parseActionInfoFromJson(JSONObject obj) {
        ActionInfo info = new ActionInfo();
        if (null == obj)
            return info;
        // One try covers every key in the order below, so a failure stops the rest. For example,
        // an actionId of "abc" leaves beginTime, actionDesc and regionType set, while actionName,
        // current and endTime stay at their defaults.
        try {
            if (obj.has("beginTime")) {
                info.setBeginTime(obj.getString("beginTime"));
            }

            if (obj.has("actionDesc")) {
                info.setActionDesc(obj.getString("actionDesc"));
            }
            if (obj.has("regionType")) {
                info.setRegionType(obj.getString("regionType"));
            }

            if (obj.has("actionId")) {
                info.setActionId(obj.getInt("actionId"));
            }
            if (obj.has("actionName")) {
                info.setActionName(obj.getString("actionName"));
            }

            if (obj.has("isCurrent")) {
                String isCurrentStr = obj.getString("isCurrent");
                // Only a string form of exactly "1" sets current; "0", "true" or anything else
                // clears it, and an absent key leaves it false.
                if ("1".equals(isCurrentStr)) {
                    info.setCurrent(true);
                } else {
                    info.setCurrent(false);
                }
            }
            if (obj.has("endTime")) {
                info.setEndTime(obj.getString("endTime"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public int getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List getGiftList() {
        return giftList;
    }

    public String getRegionType() {
        return regionType;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGiftList(List giftList) {
        this.giftList = giftList;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }
}
