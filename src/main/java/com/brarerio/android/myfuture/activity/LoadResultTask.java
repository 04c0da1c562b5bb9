/*
 * Applies one page of favourites on the UI thread. It reads the "list" and "max" entries of the
 * result map, appends the rows to the vector for types 11 and 12, refreshes the adapter, ends the
 * refresh spinner and advances pageNo.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Vector;

class LoadResultTask implements Runnable {
	final CollectListFragment owner;
	private final Object result;
	
	LoadResultTask(CollectListFragment owner, Object result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public void run() {
		if(owner.getActivity() != null && !owner.getActivity().isFinishing()) {
			HashMap data = (HashMap)result;
			if(data  != null) {
				Vector newDatas = (Vector)data.get("list");
				// max is read before list is checked, so a reply without a list still updates the
				// page limit.
				owner.maxPage = (Integer)data.get("max");
				if(newDatas == null)
					Toast.makeText(owner.getActivity(), 
							"请求数据出错", Toast.LENGTH_SHORT).show();
				else {
					switch(owner.type) {
					case 11:
						owner.newsItems.addAll(newDatas);
						break;
					case 12:
						owner.summaryItems.addAll(newDatas);
						break;
					}

					owner.adapter.notifyDataSetChanged();
					owner.listView.onRefreshComplete();

					// pageNo advances only when a list arrived, so a failed page is requested
					// again on the next pull.
					owner.pageNo ++;
				}
			}
		}
	}
}
