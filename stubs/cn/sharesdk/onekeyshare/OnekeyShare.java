// Stand-in for ShareSDK's OnekeyShare: records what it was asked to share (the static last* fields) and shows nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class OnekeyShare {
    /** What the last show() was asked to share; null/false before any. */
    public static String lastTitle, lastText, lastImagePath, lastUrl, lastPlatform, lastCustomerLabel;
    public static boolean lastSilent, lastSsoDisabled;
    public static View.OnClickListener lastCustomerListener;
    public static int shownCount;

    private String title, text, imagePath, url, platform, customerLabel;
    private boolean silent, ssoDisabled;
    private View.OnClickListener customerListener;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** An extra button in the share sheet; its listener is kept so the button can be pressed. */
    public void setCustomerLogo(Bitmap enabledLogo, Bitmap disabledLogo, String label, View.OnClickListener listener) {
        customerLabel = label;
        customerListener = listener;
    }

    public void show(Context context) {
        synchronized (OnekeyShare.class) {
            lastTitle = title;
            lastText = text;
            lastImagePath = imagePath;
            lastUrl = url;
            lastPlatform = platform;
            lastSilent = silent;
            lastSsoDisabled = ssoDisabled;
            lastCustomerLabel = customerLabel;
            lastCustomerListener = customerListener;
            shownCount++;
        }
    }
}
