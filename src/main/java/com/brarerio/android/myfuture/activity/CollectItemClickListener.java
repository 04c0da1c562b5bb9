/*
 * A click on a news-list row takes the favourite's fuid and passes it to
 * UserService.submitFeedback with the fragment's requestCallback, whose success opens that user's
 * job space.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarerio.android.myfuture.model.CollectBean;
import com.brarerio.android.myfuture.service.UserService;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final CollectListFragment owner;
	
	CollectItemClickListener(CollectListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		if((owner.getActivity() != null) && !owner.getActivity().isFinishing()) {
			// Uses the same one-row offset between list position and items index as the detail
			// listener.
			CollectBean bean = (CollectBean)owner.items.get(pos - 1);
			UserService.getInstance().submitFeedback(bean.fuid + "", owner.requestCallback);
		}
	}
}
