/*
 * Class with only a no-argument constructor and no state or behaviour.
 */
package com.brarerio.android.myfuture.activity;

public class PlaceholderView {

   public PlaceholderView() {
      // default constructor
   }

}
