/*
 * Contract for objects that load their content through a single load call.
 */
package com.brarerio.android.myfuture.activity;

public interface Loadable {
   public void load();
}
