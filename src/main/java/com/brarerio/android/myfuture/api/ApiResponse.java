/*
 * Holds one JSON reply: parseResponse keeps the whole object as data and maps its top-level
 * "status" onto the constants here. Status starts as STATUS_ERR, so a reply that fails to parse
 * keeps that status with null data, and a missing status key also gives STATUS_ERR.
 */
package com.brarerio.android.myfuture.api;

import org.json.JSONObject;

public class ApiResponse {

    public final static int AUTH_EXPIRED_STATUS = 2;
    public final static int NEED_UPDATE_STATUS = 4;
    public final static int STATUS_OK = 0;
    public final static int NEED_SLOW_DOWN_STATUS = 1;
    public final static int STATUS_ERR = 5;
    private JSONObject data;
    private int status = STATUS_ERR;
    private int resultCount;

    public static ApiResponse parseResponse(String jsonStr) {
        ApiResponse resp = new ApiResponse();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            resp.setData(obj);
            if (obj.has("status")) {
                int status = obj.getInt("status");
                // Only 0, 2 and 4 keep their meaning and any other value becomes STATUS_ERR; for
                // example, {"status":7} parses to status 5.
                if (0 == status)
                    resp.setStatus(STATUS_OK);
                else if (AUTH_EXPIRED_STATUS == status)
                    resp.setStatus(AUTH_EXPIRED_STATUS);
                else if (NEED_UPDATE_STATUS == status)
                    resp.setStatus(NEED_UPDATE_STATUS);
                else
                    resp.setStatus(STATUS_ERR);
            } else
                resp.setStatus(STATUS_ERR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public int getResultCount() {
        return resultCount;
    }

}
