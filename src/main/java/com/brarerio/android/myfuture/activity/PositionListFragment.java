/*
 * Position list fragment that also provides getPositionView, a static row binder that
 * PositionListAdapter calls. The binder reuses a view whose tag holds a PositionViewHolder,
 * otherwise inflates a new row. It then fills the row from the Position at the given index:
 * thumbnail, company, badges chosen by the digits of jobtype, a coloured salary, pusher, days and
 * location. initData wires one header row, the adapter, the PositionSpec service and a 1000 load
 * delay.
 */
package com.brarerio.android.myfuture.activity;

import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.model.Position;
import com.brarerio.android.myfuture.service.PositionSpec;

import java.util.Vector;
import com.brarerio.android.myfuture.R;

public class PositionListFragment extends PagedListFragment
{
	/**
	 * Overload that always hides the top badge.
	 */
	public static View getPositionView(int position, View view, ViewGroup parent, Fragment fg, Vector items)
	{
		return getPositionView(position, view, parent, fg, items, false);
	}

	public static View getPositionView(int position, View view, ViewGroup parent, Fragment fg, Vector items, boolean viewhot)
	{
		PositionViewHolder view_hold;
		Position pos;
		String img;

		// A view without a holder tag, such as the adapter's header row, is not reused.
		if ((view == null) || (view.getTag() == null))
		{
			LayoutInflater lif = fg.getLayoutInflater(null);
			view = lif.inflate(R.layout.list_item_position, null);
			view_hold = new PositionViewHolder();
			view_hold.thumbnail = ((ImageView) view.findViewById(R.id.item_thumb));
			view_hold.topBadge = ((TextView) view.findViewById(R.id.pos_top_badge));
			view_hold.company = ((TextView) view.findViewById(R.id.pos_company));
			view_hold.thousandsBadge = ((TextView) view.findViewById(R.id.pos_badge_1000));
			view_hold.hundredsBadge = ((TextView) view.findViewById(R.id.pos_badge_100));
			view_hold.tensBadge = ((TextView) view.findViewById(R.id.pos_badge_10));
			view_hold.onesBadge = ((TextView) view.findViewById(R.id.pos_badge_1));
			view_hold.location = ((TextView) view.findViewById(R.id.item_date));
			view_hold.subtitle = ((TextView) view.findViewById(R.id.pos_subtitle));
			view_hold.salary = ((TextView) view.findViewById(R.id.pos_salary));
			view_hold.pusher = ((TextView) view.findViewById(R.id.pos_pusher));
			view_hold.days = ((TextView) view.findViewById(R.id.pos_days));
			view.setTag(view_hold);
		} else
		{
			view_hold = (PositionViewHolder) view.getTag();
		}
		// No bounds check here; callers must pass a valid index into items.
		pos = (Position) items.get(position);
		String company = pos.company;
		String pusher = pos.pusher;
		img = pos.img;
		ImageLoader imgloader = ImageLoader.getInstance();
		MyApplication app = MyApplication.getInstance();

		// Unlike the event and visit rows, the thumbnail is never hidden here, and img goes to the
		// loader as it is, null or empty included.
		imgloader.displayImage(img, view_hold.thumbnail, app.thumbOptions);
		// viewhot shows the top badge (VISIBLE); otherwise it is GONE.
		if (viewhot)
			view_hold.topBadge.setVisibility(View.VISIBLE);
		else
		{
			view_hold.topBadge.setVisibility(View.GONE);
		}

		view_hold.company.setText(company);
		// thousands, hundreds and tens digits of jobtype each show a badge; the ones badge only for a 1
		int bdgcode = pos.jobtype;
		if (bdgcode >= 1000)
			view_hold.thousandsBadge.setVisibility(View.VISIBLE);
		else
			view_hold.thousandsBadge.setVisibility(View.GONE);
		// bdg100 is jobtype mod 1000. For jobtype 1101: the thousands badge shows, bdg100 is 101,
		// so hundreds shows; bdg10 is 1, so tens hides; its last digit is 1, so ones shows.
		int bdg100 = bdgcode - bdgcode / 1000 * 1000;
		if (bdg100 >= 100)
			view_hold.hundredsBadge.setVisibility(View.VISIBLE);
		else
			view_hold.hundredsBadge.setVisibility(View.GONE);
		int bdg10 = bdg100 - bdg100 / 100 * 100;
		if (bdg10 >= 10)
			view_hold.tensBadge.setVisibility(View.VISIBLE);
		else
			view_hold.tensBadge.setVisibility(View.GONE);
		// The other places show their badge for any digit of 1 or more, so 2000 still shows
		// thousands; the ones badge needs the digit to be exactly 1.
		if (bdg10 - bdg10 / 10 * 10 == 1)
			view_hold.onesBadge.setVisibility(View.VISIBLE);
		else
			view_hold.onesBadge.setVisibility(View.GONE);

		// The cast truncates any fraction, so 4500.9 becomes "  4500". The two leading spaces fall
		// inside the coloured span.
		String strs = "  " + (int) pos.salary;
		SpannableStringBuilder ssb = new SpannableStringBuilder("薪资：" + strs);
		int fcolor = fg.getResources().getColor(R.color.salary_text);
		SalarySpan fcspan = new SalarySpan(fcolor);
		// The span starts after the three-character label. For "  4500" it covers characters 3 to
		// 9, colouring the spaces and the number.
		ssb.setSpan(fcspan, "薪资：".length(), "薪资：".length() + strs.length(), 33);
		view_hold.salary.setText(ssb);

		String pstr = "发布人：" + pusher;
		view_hold.pusher.setText(pstr);
		// Days appear as the number followed by "天", so 7 shows "7天".
		String dayval = String.valueOf(pos.days);
		dayval += "天";
		view_hold.days.setText(dayval);
		String mylocval = pos.location;
		view_hold.location.setText(mylocval);
		return view;
	}

	public PositionListFragment()
	{
	}

	public static PositionListFragment newInstance()
	{
		return new PositionListFragment();
	}

	@Override
	public void initData()
	{
		// The single header row matches the adapter's header at position 0.
		this.headerCount = 1;
		this.adapter = new PositionListAdapter(this);
		this.dataService = PositionSpec.getInstance();
		this.loadDelay = 1000;
		super.initData();
	}
}
