package com.brarerio.android.myfuture.activity;

import android.widget.CheckBox;

/**
 * Row holder of the checkable option lists (ActivityInputSelJob, ActivityInputSelWithCustom),
 * kept as the row's tag so a row click can toggle its box.
 */
class OptionHolder {
	CheckBox checkBox;
}
