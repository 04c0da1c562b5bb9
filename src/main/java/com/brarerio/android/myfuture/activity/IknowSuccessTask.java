/*
 * UI-thread task that LoadDetailCallback runs after the request for one notice row succeeds: it
 * stores a flag through AppSettings.setKnown, lowers the shared AppSettings.envIndex counter,
 * greys out the row's button and marks that notice's iknow field.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.TextView;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.SchoolNoticeBean;
import com.brarerio.android.myfuture.service.UserService;

class IknowSuccessTask implements Runnable {

    final LoadDetailCallback handler;
    private final String key;
    private final TextView view;
    private final int position;

    IknowSuccessTask(LoadDetailCallback handler, String key, TextView view, int position) {
        this.handler = handler;
        this.key = key;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        if (!handler.activity.isFinishing()) {
            // The stored key is the user's uid with the notice key appended, so the flag is kept
            // per user.
            AppSettings.setKnown(handler.activity, UserService.getInstance().getUser().uid + key);
            AppSettings.envIndex--;
            view.setBackgroundResource(R.drawable.btn_round_claim_gray);
            view.setTextColor(0xFF444444);

            // position must still point at the same notice; the bean is changed in place and
            // written back at that same index.
            final SchoolNoticeBean notice = handler.activity.notices.get(position);

            notice.iknow = "01";
            handler.activity.notices.set(position, notice);
        }
    }

}
