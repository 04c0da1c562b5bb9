/*
 * Opens ActivityInfoDetail for the clicked favourite and passes the bean's fields as extras. The
 * type extra comes from the bean's sfrm code: 1 for the codes 21, 13, 12 and 11, 2 for any other
 * code, and 0 when sfrm is null.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarerio.android.myfuture.model.CollectBean;

class CollectDetailClickListener implements AdapterView.OnItemClickListener {
	final CollectListFragment owner;
	
	CollectDetailClickListener(CollectListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		if((owner.getActivity() != null) && !owner.getActivity().isFinishing()) {
			// The list's row positions run one ahead of the indexes in items, so position 1 maps
			// to the first bean.
			CollectBean bean = (CollectBean)owner.items.get(pos - 1);
			
			int type = 0;
			if(bean.sfrm != null) {
				if(bean.sfrm.equals("21") || bean.sfrm.equals("13") || 
						bean.sfrm.equals("12") || bean.sfrm.equals("11"))
					type = 1;
				else
					type = 2;
			} else
				type = 0;
			
			Intent intent = new Intent(owner.getActivity(), ActivityInfoDetail.class);
			intent.putExtra("title", bean.title);
			intent.putExtra("url", bean.url);
			intent.putExtra("type", type);
			intent.putExtra("opinion", bean.summary);
			intent.putExtra("sfrm", bean.sfrm);
			// sid and uid are held as strings on the bean and parsed here; a non-numeric value
			// throws NumberFormatException.
			intent.putExtra("sid", Integer.parseInt(bean.sid));
			intent.putExtra("uid", Integer.parseInt(bean.uid));
			intent.putExtra("hremail", bean.hremail);
			intent.putExtra("commentcnt", bean.commentcnt);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			owner.startActivity(intent);
		}
	}
}
