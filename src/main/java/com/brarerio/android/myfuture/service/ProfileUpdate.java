package com.brarerio.android.myfuture.service;

/**
 * The profile fields one edit sends; applyProfile copies them onto the user on success.
 */
public class ProfileUpdate {
	public String nick;
	public String sex;
	public String birthday;
	public String location;
	public String schid;
	public String professions;
	public String gradate;
	public String description;
	public String contphone;
	public String name;
	public String stdno;
}
