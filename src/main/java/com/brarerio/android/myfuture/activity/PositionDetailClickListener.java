package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.model.All;

/**
 * 招聘职位详情界面的界面UI点击事件监听器 - 访问企业信息页面点击
 *
 */
class PositionDetailClickListener implements OnClickListener {

    final ActivityPositionDetail activity;

    PositionDetailClickListener(ActivityPositionDetail activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Clicks that arrive while the activity is finishing are ignored.
        if (activity.isFinishing()) {
            return;
        }

        // The company page reads its header from the static company, as the news list sets it.
        All company = new All();
        company.title = activity.positionDetail.corpname;
        ActivityCompanyDetail2.company = company;
        Intent intent = new Intent(activity, ActivityCompanyDetail2.class);
        // The "title" extra is always sent as an empty string.
        intent.putExtra("title", "");
        activity.startActivity(intent);
    }
}
