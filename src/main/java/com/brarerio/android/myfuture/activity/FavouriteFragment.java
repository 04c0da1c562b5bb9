/*
 * Favourites list backed by the FavouriteCache service, with one header row and a
 * FavouriteAdapter. Loading more, refreshing and scroll setup are overridden with empty bodies.
 * The root view is built in onCreateView and passed to the inherited initViews.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.myfuture.service.FavouriteCache;
import com.brarerio.android.myfuture.R;

public class FavouriteFragment extends PagedListFragment {
	public FavouriteFragment() {
	}

	public static FavouriteFragment newInstance() {
		return new FavouriteFragment();
	}

	@Override
	public void initData() {
		this.headerCount = 1;
		this.adapter = new FavouriteAdapter(this);
		this.dataService = FavouriteCache.getInstance();
		// No loadDelay is assigned, so the base class keeps its own value; the base call comes
		// after the fields are set.
		super.initData();
	}

	@Override
	protected void onLoadMore() {
	}

	@Override
	protected void onRefresh() {
	}

	@Override
	protected void setupScroll() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The root is inflated from the favourite row layout itself, then passed to initViews.
		View v = inflater.inflate(R.layout.list_item_favorite_article, null);
		initViews(v);
		return v;
	}
}
