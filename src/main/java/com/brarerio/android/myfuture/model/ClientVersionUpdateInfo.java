/*
 * Holds the version-update fields of a JSON reply: readme text, server, maximum and suggested
 * version strings, a download link and a force flag. parseClientVersionUpdateInfoByJson copies
 * each present key and always returns an object, so a null input leaves nulls and false.
 */
package com.brarerio.android.myfuture.model;

import org.json.JSONObject;

public class ClientVersionUpdateInfo {
    private boolean forceUpdate; // Force update current version, set as true, or
    // not or errors ignored as false
    private String swReadme;
    private String serverVersion;
    private String maxVersion;
    private String suggestVersion;
    private String swLink;

    public static ClientVersionUpdateInfo parseClientVersionUpdateInfoByJson(
            JSONObject obj) {
        ClientVersionUpdateInfo info = new ClientVersionUpdateInfo();
        if (null == obj)
            return info;
        // Keys are read in this order inside one try, so an exception on any key skips all the
        // keys after it.
        try {
            if (obj.has("swReadme")) {
                info.setSwReadme(obj.getString("swReadme"));
            }
            if (obj.has("suggestVersion")) {
                info.setSuggestVersion(obj.getString("suggestVersion"));
            }
            if (obj.has("forceUpdate")) {
                String forceUpdateStr = obj.getString("forceUpdate");
                // Only a string form of "1" forces the update; "0", "true" and other values give
                // false, as does an absent key.
                if ("1".equals(forceUpdateStr)) {
                    info.setForceUpdate(true);
                } else {
                    info.setForceUpdate(false);
                }
            }
            if (obj.has("maxVersion")) {
                info.setMaxVersion(obj.getString("maxVersion"));
            }
            if (obj.has("serverVersion")) {
                info.setServerVersion(obj.getString("serverVersion"));
            }

            if (obj.has("swLink")) {
                // optString returns a fallback instead of throwing, unlike the getString calls
                // above.
                info.setSwLink(obj.optString("swLink"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public String getSuggestVersion() {
        return suggestVersion;
    }

    public String getSwLink() {
        return swLink;
    }

    public String getSwReadme() {
        return swReadme;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public void setSuggestVersion(String suggestVersion) {
        this.suggestVersion = suggestVersion;
    }

    public void setSwLink(String swLink) {
        this.swLink = swLink;
    }

    public void setSwReadme(String swReadme) {
        this.swReadme = swReadme;
    }
}
