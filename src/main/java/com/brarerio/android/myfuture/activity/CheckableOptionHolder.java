package com.brarerio.android.myfuture.activity;

import android.widget.EditText;

/**
 * Holder of the custom row, whose text box can take focus only while the row is checked.
 */
class CheckableOptionHolder extends OptionHolder {
	EditText input;
}
