/*
 * Holds a row's label, value and hint text views so a recycled row can reuse them.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.TextView;

class TextHolder
{
    TextView label;
    TextView value;
    TextView hint;
}
