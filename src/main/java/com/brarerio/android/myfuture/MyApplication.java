/*
 * An Application subclass that starts the app's services and keeps process-wide state reachable
 * through getInstance. onCreate fetches online config, settles the server base and storage
 * directory, and builds every endpoint with AppSettings.setServerUrl. It then starts push and chat
 * only in the main process, followed by location tracking and the image loader with its display
 * option sets. Activities passed to addActivity and removeActivity form a list that getTopActivity
 * and exitApp work from. Other helpers read package and device info, choose an HTTP proxy from the
 * preferred APN when Wi-Fi is unavailable, and decrypt strings with AESUtil.
 */
package com.brarerio.android.myfuture;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.easemob.chatuidemo.DemoHelper;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.brarerio.android.myfuture.model.PhoneInfo;
import com.brarerio.android.myfuture.util.AESUtil;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpHost;

public class MyApplication extends Application {

    static {
        // No Java code declares a native method, so a build without libconfig.so still runs.
        try {
            System.loadLibrary("config");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    private static MyApplication instance;
    public String versionName;
    public int versionCode;
    PackageInfo packageInfo;
    /**
     * Created while the framework constructs the Application on the main thread, so tasks posted
     * here, such as the image retry tasks, run on the main looper.
     */
    Handler mainHandler = new Handler();

    /**
     * The most recently added activity counts as the top. Entries are held until removeActivity
     * drops them.
     */
    private List activityStack = new LinkedList();

    private static HttpHost proxyHost;

    private static ConnectivityManager connectivityManager;

    public Intent shareIntent;

    public Intent launchIntent;


    public static MyApplication getInstance() {
        return instance;
    }

    public static HttpHost getProxyHost() {
        return proxyHost;
    }

    /**
     * Assigning the instance in the constructor lets getInstance return it as soon as the
     * framework creates the Application, before onCreate runs.
     */
    public MyApplication() {
        super();
        instance = this;
    }

    /**
     * Returns an empty string if the package lookup throws.
     */
    public String getVersionName() {
        String version = "";
        try {
            PackageManager packageManager = getInstance().getApplicationContext()
                    .getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getInstance()
                    .getApplicationContext().getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns null whenever AESUtil.decrypt throws. The bytes are turned into text with the
     * platform default charset.
     */
    public String decryptString(String encrypted) {
        String decrypted = null;
        try {
            decrypted = new String(AESUtil.decrypt(encrypted, "YOUR_AES_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The PackageInfo is looked up once and cached. If that lookup fails, versionName and
     * versionCode keep their previous values.
     */
    public void loadPhoneInfo(Context context) {
        if (null == packageInfo) {
            try {
                PackageManager manager = context.getPackageManager();
                packageInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != packageInfo) {
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        }
        // Unlike the version fields, deviceId is fetched again on every call.
        deviceId = PhoneInfo.getPhoneInfoInstance(context).getDeviceID();
    }

    /**
     * Finishes each listed activity that is not already finishing, skipping null entries.
     */
    public void exitApp(boolean isContinue) {
        try {
            for (Iterator it = activityStack.iterator(); it.hasNext(); ) {
                Activity activity = (Activity) it.next();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this sits in finally, the process is killed whenever isContinue is true,
            // even if finishing an activity threw.
            if (isContinue) {
                System.exit(0);
            }
        }
    }

    /**
     * The update runs in the background. The listener gives initServerConfig a second chance once
     * data arrives, in case serverUrl is empty by then.
     */
    void initOnlineConfig() {
        OnlineConfigAgent.getInstance().updateOnlineConfig(this);

        OnlineConfigAgent.getInstance().setOnlineConfigListener(new OnlineConfigListener(this));
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public String deviceId;

    public String appTitle;

    /**
     * Chooses the server base in rising priority: the current value, then the online "servurl"
     * parameter, then in debug mode the first line of settings.txt. It does not rebuild the
     * endpoints, so callers must run AppSettings.setServerUrl afterwards.
     */
    void initServerConfig() {
        String model = OnlineConfigAgent.getInstance().getConfigParams(this, "model");
        if (null != model && !model.isEmpty()) {
            // Example: a "model" value of "DEBUG" also turns debug mode on, because the comparison
            // ignores case.
            if (model.equalsIgnoreCase("debug")) {
                AppSettings.debugMode = true;
            }
        }

        String url = OnlineConfigAgent.getInstance().getConfigParams(this, "servurl");
        if (null != url && !url.isEmpty()) {
            AppSettings.serverUrl = url;
        }

        File file = StorageUtils.getCacheDirectory(this.getApplicationContext());
        // storageDir must be set before the debug check, because settings.txt is read from this
        // directory.
        AppSettings.storageDir = file.getAbsolutePath() + File.separator;

        if (AppSettings.debugMode) {
            String content = DialogUtil.readFirstLine(AppSettings.storageDir, "settings.txt");
            if (content != null && !content.isEmpty()) {
                AppSettings.serverUrl = content;
            }
        }
    }

    /**
     * Application.onCreate runs in every process of the app. This check limits push and chat
     * start-up to the process whose name equals the package name.
     */
    void initPush() {
        String packageName = getProcessName(android.os.Process.myPid());
        if (null != packageName) {
            if (packageName.equalsIgnoreCase("com.brarerio.android.myfuture")) {
                PushManager.getInstance().initialize(this.getApplicationContext());
                DemoHelper.getInstance().init(this);
            }
        }
    }

    /**
     * Scans the running processes for the given pid. It returns null when no entry matches or when
     * the matching name does not resolve to an installed package, as with a secondary process name
     * carrying a suffix.
     */
    private String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            try {
                if (info.pid == pid) {
                    // Throws when the process name is not an installed package, skipping the entry
                    pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));

                    return info.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public LocationClient locationClient = null;

    public BDLocationListener locationListener = new AppLocationListener(this);

    /**
     * The client is registered with AppLocationListener and started immediately. finalize stops it
     * if it is still running.
     */
    void initLocation() {
        locationClient = new LocationClient(this.getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationMode.Battery_Saving);
        option.setScanSpan(900);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    public DisplayImageOptions cardOptions, thumbOptions, bannerOptions, imageOptions, logoOptions;

    /**
     * The loader must be initialised before any display call that uses these options. Each option
     * set shows its own drawable while loading and for an empty URI.
     */
    void initImageLoader() {
        ImageLoaderConfiguration loaderConfig = ImageLoaderConfiguration.createDefault(this.getApplicationContext());
        ImageLoader.getInstance().init(loaderConfig);

        ImageDisplayListener displayListener = new ImageDisplayListener(this);

        int logoImageRes = R.drawable.company_logo;
        logoOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(logoImageRes)
                .showImageForEmptyUri(logoImageRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        int cardImageRes = R.drawable.btn_xuanzhuan;
        cardOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(cardImageRes)
                .showImageForEmptyUri(cardImageRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        int thumbImageRes = R.drawable.default_picture;
        thumbOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(thumbImageRes)
                .showImageForEmptyUri(thumbImageRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        int bannerImageRes = R.drawable.eight;
        bannerOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(bannerImageRes)
                .showImageForEmptyUri(bannerImageRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        int imageRes = R.drawable.default_picture;
        // imageOptions is the only set that routes display through ImageDisplayListener; the other
        // four use the loader's default displayer.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(imageRes)
                .showImageForEmptyUri(imageRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .displayer(displayListener)
                .build();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (null != locationClient && locationClient.isStarted()) {
            locationClient.stop();
        }
        locationClient = null;
    }

    /**
     * Returns null when the list is empty.
     */
    public Activity getTopActivity() {
        if (activityStack.size() > 0) {
            return (Activity) activityStack.get(activityStack.size() - 1);
        }
        return null;
    }

    /**
     * The ConnectivityManager is fetched once and cached in a static field. A null Wi-Fi
     * NetworkInfo counts as false.
     */
    public boolean isWifiConnected() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.isAvailable();
    }

    public void initProxy() {
        // Clearing the proxy first leaves no proxy on Wi-Fi, when no APN row is found, when the
        // proxy column is blank, or when the query throws.
        proxyHost = null;
        if (!isWifiConnected()) {
            Uri uri = Uri.parse("content://telephony/carriers/preferapn");
            Cursor mCursor = null;
            try {
                mCursor = this.getContentResolver().query(uri, null, null, null,
                        null);
                if (mCursor != null && mCursor.moveToNext()) {
                    String proxyStr = mCursor.getString(mCursor
                            .getColumnIndex("proxy"));
                    // A blank or whitespace-only proxy column means the APN defines no proxy, so
                    // no HttpHost is created and the port is never read.
                    if (proxyStr != null && proxyStr.trim().length() > 0) {
                        proxyHost = new HttpHost(proxyStr, mCursor.getInt(mCursor.getColumnIndex("port")));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mCursor != null) {
                    mCursor.close();
                }
            }
        }
    }

    public String pendingUrl, pendingTitle;

    @Override
    public void onCreate() {
        // Online config is started first so its listener is registered before the server base is
        // chosen.
        initOnlineConfig();
        initServerConfig();
        // This must follow initServerConfig so every endpoint is built from the final base.
        AppSettings.setServerUrl(AppSettings.serverUrl);
        super.onCreate();
        initPush();
        MobclickAgent.openActivityDurationTrack(false);
        initLocation();
        initImageLoader();
    }
}
