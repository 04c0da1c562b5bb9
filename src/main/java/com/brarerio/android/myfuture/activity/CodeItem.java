/*
 * Pairs a code string with its display name as one lookup entry.
 */
package com.brarerio.android.myfuture.activity;

public class CodeItem {
	public String code;
	public String name;

	CodeItem(String code, String name) {
		this.code = code;
		this.name = name;
	}
}
