/*
 * Shows the current user's avatar: onCreateView inflates a fixed layout, then bindAvatar fills its
 * image view from the user that UserService holds, loading the picture URL through the shared
 * ImageLoader with the application's thumbnail options.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

public class AvatarFragment extends BaseFragment
{

    ImageView avatarView;

    public AvatarFragment()
    {
    }

    public static AvatarFragment newInstance()
    {
        return new AvatarFragment();
    }

    void bindAvatar(View view)
    {
        avatarView = (ImageView)view.findViewById(0x7f060313);
        // When UserService has no user, the image view keeps whatever the layout gives it.
        User user = UserService.getInstance().getUser();
        if(user != null)
        {
            String s = user.napicurl;
            // A null or empty URL shows a bundled drawable instead of asking the loader for
            // nothing.
            if(s == null || s.length() == 0)
                avatarView.setImageResource(0x7f02007e);
            else
                ImageLoader.getInstance().displayImage(s, avatarView, MyApplication.getInstance().thumbOptions);
        }
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(0x7f0300a8, null);
        bindAvatar(view);
        return view;
    }
}
