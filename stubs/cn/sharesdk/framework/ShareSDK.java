// Stand-in for the ShareSDK framework: no share service; remembers that it was set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static boolean initialized;

    public static void initSDK(Context context) {
        initialized = true;
    }
}
