/*
 * Inflates a layout and makes its contact_layout area clickable, so a tap opens the dialog from
 * ButtonClickListener; initData does nothing.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.brarerio.android.myfuture.R;

public class ContactFragment extends BaseFragment
{
  public static ContactFragment newInstance()
  {
    return new ContactFragment();
  }

  @Override
  public void initData()
  {
  }

  RelativeLayout layout;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The null parent means the container's layout params are not applied to the root view.
    View v = inflater.inflate(R.layout.fragment_list_my_event, null);
    this.layout = ((RelativeLayout)v.findViewById(R.id.contact_layout));
    this.layout.setOnClickListener(new ButtonClickListener(this));
    return v;
  }
}
