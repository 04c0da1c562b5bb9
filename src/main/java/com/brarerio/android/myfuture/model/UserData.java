/*
 * Holds login and device fields; isLogined treats any non-null loginname, even an empty one, as
 * logged in.
 */
package com.brarerio.android.myfuture.model;

public class UserData {

    public String loginname;
    public String password;
    public String imei;
    public String rights;
    public String vision;
    public String dev;
    public String periodTime;
    public String authId;

    public boolean isLogined() {
        return loginname != null;
    }
}
