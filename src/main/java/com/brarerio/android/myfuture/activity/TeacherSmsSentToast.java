/*
 * Posted by TeacherSmsCallback on success. When run, it shows a fixed confirmation toast, unless
 * the activity has begun finishing since the post.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class TeacherSmsSentToast implements Runnable {

    final TeacherSmsCallback owner;

    TeacherSmsSentToast(TeacherSmsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            Toast.makeText(owner.activity, "验证码已经发送到您刚刚输入的手机号码，请注意查收！",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
