package com.brarerio.android.myfuture.model;

/**
 * Info row; only its type matters, it opens the info detail page.
 */
public class Info extends ItemBase {
}
