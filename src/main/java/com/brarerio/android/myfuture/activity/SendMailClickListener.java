/*
 * Click handler for the dialog's confirm button. It hands the typed text to a callback and cancels
 * the activity's dialog, then acts on the activity type. For type 1, eligible users open
 * ActivitySendMail; for type 2, it calls shareToWechatMoments. Uncertified users get only a login
 * toast.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.ActionCallback;

class SendMailClickListener implements View.OnClickListener {
    final ActivityDetailBase activity;
    private final ActionCallback callback;
    private final EditText input;
    private final ImageView icon;

    SendMailClickListener(ActivityDetailBase activity, ActionCallback callback, EditText input, ImageView icon) {
        this.activity = activity;
        this.callback = callback;
        this.input = input;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before the login check, so the text is delivered even for uncertified
        // users.
        if (this.callback != null) {
            this.callback.onResult(input.getText().toString());
        }

        if (activity.dialog != null) {
            // If cancel throws, the exception is ignored and the null assignment is skipped, so
            // the field keeps its reference.
            try {
                activity.dialog.cancel();
                activity.dialog = null;
            } catch (Exception ex) {
            }
        }

        if (UserService.getInstance().isCertified()) {
            // Verified users and agents get a toast and the icon is reset; only the remaining
            // users reach the mail check.
            if (activity.type == 1) {
                if (UserService.getInstance().isVerified()) {
                    icon.setImageResource(R.drawable.ic_icon);
                    Toast.makeText(activity, "老师，您就别跟这儿凑热闹了", Toast.LENGTH_LONG).show();
                } else if (UserService.getInstance().isAgent()) {
                    icon.setImageResource(R.drawable.ic_icon);
                    Toast.makeText(activity, "HR，您就别跟这儿凑热闹了", Toast.LENGTH_LONG).show();
                } else {
                    // Comparing drawable constant states tells whether the icon currently shows
                    // ic_checkbox_on, the drawable that ToggleSubscribeClickListener sets when
                    // showBack becomes true; the typed text and hrEmail go to the mail screen.
                    if (icon.getDrawable().getConstantState().equals(activity.getResources().getDrawable(R.drawable.ic_checkbox_on).getConstantState())) {
                        String mEmail = activity.hrEmail;
                        String mContent = input.getText().toString();
                        Intent mIntent = new Intent(activity, ActivitySendMail.class);
                        mIntent.putExtra("content", mContent);
                        mIntent.putExtra("hremail", mEmail);
                        activity.startActivity(mIntent);
                    } else {
                        Toast.makeText(activity, "此功能将在下版开放敬请期待", Toast.LENGTH_LONG).show();
                    }

                }
            } else if (activity.type == 2) {
                // ToggleIconClickListener flips showTitle, and sharing happens only while
                // showTitle is false.
                if (!activity.showTitle) {
                    activity.shareToWechatMoments();
                }
            }

        } else {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
        }
    }
}
