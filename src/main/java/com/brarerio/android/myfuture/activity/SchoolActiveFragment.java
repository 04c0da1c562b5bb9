/*
 * Paged list of school activities that opens a detail screen when an item is tapped. A tap counts
 * only while ActivityDetailBase.showHint is true: the handler sets it false before launching, and
 * onResume sets it true again, so later taps are ignored while it stays false. Each accepted tap
 * also calls UserService.fetchPage with source "22" and the item's bid, then refreshes the
 * adapter.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarerio.android.myfuture.model.ItemBase;
import com.brarerio.android.myfuture.model.SchoolActive;
import com.brarerio.android.myfuture.service.SchoolActiveSpec;
import com.brarerio.android.myfuture.service.UserService;

public class SchoolActiveFragment extends PagedListFragment
{
	/**
	 * Copied from the last accepted item just before its detail screen is launched.
	 */
	String link;
	String partnerName;
	String summary;

	public SchoolActiveFragment()
	{
	}

	public static SchoolActiveFragment newInstance()
	{
		return new SchoolActiveFragment();
	}

	@Override
	public void initData()
	{
		this.headerCount = 0;
		this.adapter = new SchoolActiveAdapter(this);
		this.dataService = SchoolActiveSpec.getInstance();
		this.loadDelay = 1000;
		super.initData();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		if ((getActivity() != null) && (!getActivity().isFinishing()))
		{
			// A null item skips the launch, and showHint stays as it was.
			ItemBase serv = getItemAt(position);
			if ((serv != null) && (ActivityDetailBase.showHint))
			{
				ActivityDetailBase.showHint = false;
				this.adapter.getItemViewType(position);
				this.link = serv.link;
				// The item is cast to SchoolActive, so every item at a position that can be tapped
				// must be one.
				this.partnerName = ((SchoolActive) serv).pname;
				this.summary = ((SchoolActive) serv).summary;
				UserService usv = UserService.getInstance();
				String source = "22";
				usv.fetchPage(source, ((SchoolActive) serv).bid, null);
				this.adapter.notifyDataSetChanged();
				Intent it = new Intent(getActivity(), ActivitySchoolActiveDetail.class);
				String url = this.link;
				it.putExtra("url", url);
				String uid = ((SchoolActive) serv).uid;
				// uid is parsed to an int; a null or non-numeric uid throws NumberFormatException
				// here, before startActivity.
				it.putExtra("uid", Integer.parseInt(uid));
				String opinion = this.summary;
				it.putExtra("opinion", opinion);
				String title = ((SchoolActive) serv).title;
				it.putExtra("title", title);
				String sfrm = "22";
				it.putExtra("sfrm", sfrm);
				int bidval = ((SchoolActive) serv).bid;
				it.putExtra("sid", bidval);
				int comval = ((SchoolActive) serv).commentcnt;
				// commentcnt goes out as a String, while sid goes out as an int.
				it.putExtra("commentcnt", "" + comval);
				startActivity(it);
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Re-arms tap handling each time the fragment returns to the foreground.
		ActivityDetailBase.showHint = true;
	}
}
