/*
 * Service callback for the teacher screen's SMS request. On either outcome it dismisses the
 * progress dialog, then posts TeacherSmsErrorToast with the error text or TeacherSmsSentToast to
 * activity.handler. If the activity is already finishing, nothing runs, including the dismissal.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

class TeacherSmsCallback implements ServiceCallback {

    final ActivityJBCreateShareTeacher activity;

    TeacherSmsCallback(ActivityJBCreateShareTeacher activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceExecuteFailed(Object error) {
        if (activity.isFinishing()) {
            return;
        }
        DialogUtil.dismissProgressDialog();
        // The failure payload is cast to String, so a non-text error throws ClassCastException
        // here.
        String errMsg = (String) error;
        activity.handler.post(new TeacherSmsErrorToast(this, errMsg));
    }

    @Override
    public void onServiceExecuteSuccess(Object data) {
        if (activity.isFinishing()) {
            return;
        }
        DialogUtil.dismissProgressDialog();
        activity.handler.post(new TeacherSmsSentToast(this));
    }
}
