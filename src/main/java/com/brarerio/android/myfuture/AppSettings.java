/*
 * Holds app-wide mutable state in public static fields and wraps small SharedPreferences reads and
 * writes. setServerUrl builds every endpoint URL by appending a method name to serverUrl, so those
 * fields stay null until it runs; MyApplication.onCreate calls it once the base has been chosen.
 * Most saved values live in the default preferences file, while the like, collect and known flags
 * each live in their own private file keyed by a version or topic id. Every write goes through
 * commit, so the value is on disk before the method returns.
 */
package com.brarerio.android.myfuture;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Environment;
import android.preference.PreferenceManager;

public final class AppSettings {
    public static boolean debugEnabled = false;

    public static boolean firstRun = false;

    public static int retryCount = 0;

    public static String defaultTag = "default";

    /**
     * Set to true by MyApplication.initServerConfig when the online "model" parameter equals
     * "debug" in any letter case. While it is true, the first line of settings.txt in the cache
     * directory can replace serverUrl. Nothing here sets it back to false.
     */
    public static boolean debugMode = false;

    /**
     * Default base for every endpoint. Method names are appended with no separator, so a
     * replacement base must keep its trailing slash, or "login" would run straight into the last
     * path segment.
     */
    public static String serverUrl = "http://api.app-server.example/wlws2/";

    /**
     * These stay null until setServerUrl runs, so reading them earlier yields null rather than a
     * URL.
     */
    public static String shareListUrl, comListUrl,
            zjListUrl, jobListUrl, hjListUrl, summaryListUrl,
            teacherNewsUrl, schNewsUrl, scBbsUrl, scJlUrl,
            careerTalkListUrl, hostUrl, apiUrl,
            msgNoticeUrl, iknowUrl, firstMsgNoticeUrl,
            schStateUrl;

    public static String addDynamicUrl, concernUrl, schBbsSubscribeUrl;

    public static String careerDetailUrl, jobDetailUrl,
            hintUrl, upvoteUrl, addCommentUrl,
            commentsListUrl, upFavoriteUrl,
            favoritesListUrl, schBbsListUrl,
            leaveMsgUrl, leaveMsgListUrl, cmtPraiseUrl,
            unreadCountUrl, umengTokenUrl, loginUrl, logoutUrl;

    public static String smsUrl, verifyCodeUrl, schNameSearchUrl, schDepartUrl,
            registerUrl, supplyUserUrl, editUserUrl,
            uploadPicUrl, registerStdUrl, retrievePwdUrl, privacySetUrl, onekeyUrl;

    public static String addSchApplyUrl, userHomeUrl, userHomeByVgUrl, userHomeByHxUrl,
            userHomeByUidUrl, pdfUrl, refreshAuthUrl;

    /**
     * setServerUrl assigns ipLookupUrl, heatCommentsUrl and suggestionUrl but not unusedUrl.
     */
    public static String ipLookupUrl, unusedUrl, heatCommentsUrl, suggestionUrl;

    public static String publicNoListUrl;

    public static int envIndex = 0;

    // sent as "dev" at login
    public static String deviceType = "android";

    // shared secret TokenUtil signs captcha checks with (a placeholder, like the AES key)
    public static String captchaTokenKey = "YOUR_CAPTCHA_TOKEN_KEY";

    // the captcha host CaptchaVerifyTask posts to (outside the app's backend)
    public static String captchaVerifyUrl = "https://audit.sample-host.example/app/index.php/captcha/verify";

    /**
     * Startup value only: MyApplication.initServerConfig replaces it with the image loader's cache
     * directory plus a separator.
     */
    public static String storageDir = Environment.getExternalStorageDirectory()
            .getPath() + "//myfuture//";

    public static boolean isReady(Context context) {
        return true;
    }

    /**
     * commit writes synchronously on the calling thread, so the address is stored before this
     * returns.
     */
    public static void saveIpAddress(Context context, String value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("ip_address", value);
        editor.commit();
    }

    public static String getIpAddress(Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Returns an empty string when nothing was saved, unlike the saved_* getters below, which
        // return null.
        return preferences.getString("ip_address", "");
    }

    public static void clearAutoLogin(Context context, boolean clearSchool) {
    }

    public static void saveResumes(Context context, String value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("saved_resumes", value);
        editor.commit();
    }

    public static String getSavedResumes(Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Null means nothing has been saved, so callers must check for it before parsing.
        return preferences.getString("saved_resumes", null);
    }

    public static void saveComments(Context context, String value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("saved_comments", value);
        editor.commit();
    }

    public static String getSavedComments(Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        return preferences.getString("saved_comments", null);
    }

    public static void saveReports(Context context, String value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("saved_reports", value);
        editor.commit();
    }

    public static String getSavedReports(Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        return preferences.getString("saved_reports", null);
    }

    /**
     * A one-way flag: this class only ever writes true for it, so once set it stays set.
     */
    public static void setMineClicked(Context context) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putBoolean("mine_clicked", true);
        editor.commit();
    }

    public static boolean isMineClicked(Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        return preferences.getBoolean("mine_clicked", false);
    }

    public static void setSettingClicked(Context context) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putBoolean("setting_clicked", true);
        editor.commit();
    }

    public static boolean isSettingClicked(Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        return preferences.getBoolean("setting_clicked", false);
    }

    /**
     * Uses its own private preferences file, in which each version string is an independent
     * boolean key.
     */
    public static void togglePrise(Context context, String version) {

        SharedPreferences preferences = context.getSharedPreferences(
                "prise_preference", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        // A missing key reads as false, so the first call stores true and a second call stores
        // false again.
        if (preferences.getBoolean(version, false)) {
            editor.putBoolean(version, false);
        } else {
            editor.putBoolean(version, true);
        }
        editor.commit();
    }

    /**
     * False both for versions never toggled and for those toggled an even number of times.
     */
    public static boolean isPrised(Context context, String version) {
        SharedPreferences preferences = context.getSharedPreferences(
                "prise_preference", Context.MODE_PRIVATE);
        return preferences.getBoolean(version, false);
    }

    /**
     * The same flip-flop as togglePrise, but stored per topic id in the separate
     * collect_preference file, so ids cannot clash with version keys.
     */
    public static void toggleCollect(Context context, String topicId) {

        SharedPreferences preferences = context.getSharedPreferences(
                "collect_preference", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (preferences.getBoolean(topicId, false)) {
            editor.putBoolean(topicId, false);
        } else {
            editor.putBoolean(topicId, true);
        }
        editor.commit();
    }

    public static boolean isCollected(Context context, String topicId) {
        SharedPreferences preferences = context.getSharedPreferences(
                "collect_preference", Context.MODE_PRIVATE);
        return preferences.getBoolean(topicId, false);
    }

    public static void saveUmengToken(Context context, String value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("saved_umeng_token", value);
        editor.commit();
    }

    public static String getUmengToken(Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        return preferences.getString("saved_umeng_token", null);
    }

    /**
     * Only ever stores true. Unlike the toggles, a second call leaves the topic marked.
     */
    public static void setKnown(Context context, String topicId) {

        SharedPreferences preferences = context.getSharedPreferences(
                "known_preference", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean(topicId, true);
        editor.commit();
    }

    /**
     * Must run after the base has been chosen. It assigns serverUrl first and then derives each
     * endpoint from it, so calling it again fully rebuilds every derived field.
     */
    public static void setServerUrl(String url) {
        serverUrl = url;
        // Example: with the default base this gives the base followed directly by
        // findAllSharelistByPage.
        shareListUrl = serverUrl + "findAllSharelistByPage";

        comListUrl = serverUrl + "findAllComlistByPage";
        zjListUrl = serverUrl + "findAllZjlistByPage";
        jobListUrl = serverUrl + "findAllJoblistByPage";
        hjListUrl = serverUrl + "findAllHjlistByPage";

        summaryListUrl = serverUrl + "findAllSummarylistByPage";
        teacherNewsUrl = serverUrl + "findAllTeacnewsByPage";
        schNewsUrl = serverUrl + "findAllSchnewsByPage";
        scBbsUrl = serverUrl + "findAllScbbsByPage";
        scJlUrl = serverUrl + "findAllScjlByPage";
        careerTalkListUrl = serverUrl + "findAllCareertalklistByPage";

        // Both fields hold the bare base, with no method name appended.
        hostUrl = serverUrl;
        apiUrl = serverUrl;

        msgNoticeUrl = serverUrl + "findAllMsgNotice";
        iknowUrl = serverUrl + "iknow";
        firstMsgNoticeUrl = serverUrl + "findFirstMsgNotice";

        addDynamicUrl = serverUrl + "addDynamic";

        concernUrl = serverUrl + "upConcern";
        schStateUrl = serverUrl + "findSchoolStateById";
        schBbsSubscribeUrl = serverUrl + "upschBbsSubscription";

        careerDetailUrl = serverUrl + "findCareerDetail";
        jobDetailUrl = serverUrl + "findJobDetail";

        hintUrl = serverUrl + "uphintBySid";
        upvoteUrl = serverUrl + "upvoteBySid";

        addCommentUrl = serverUrl + "addComment";
        commentsListUrl = serverUrl + "findAllCommentsByPage";

        upFavoriteUrl = serverUrl + "upFavorite";
        favoritesListUrl = serverUrl + "findAllFavoritesListByPage";

        schBbsListUrl = serverUrl + "findAllschBbssidByPage";

        leaveMsgUrl = serverUrl + "addLeaveMsg";
        leaveMsgListUrl = serverUrl + "findLeavemsgBySid";

        cmtPraiseUrl = serverUrl + "upCmtPraisecnt";

        unreadCountUrl = serverUrl + "countUnread";
        umengTokenUrl = serverUrl + "updateUMDevToken";

        loginUrl = serverUrl + "login";
        logoutUrl = serverUrl + "logout";
        smsUrl = serverUrl + "signAndSendSMS";
        verifyCodeUrl = serverUrl + "verifyCheckCode";
        schNameSearchUrl = serverUrl + "findSchnameListByKey";
        schDepartUrl = serverUrl + "findSchdepartListById";
        registerUrl = serverUrl + "registerWL";
        supplyUserUrl = serverUrl + "supplyUserAndRegisterStd";

        editUserUrl = serverUrl + "editUserData";

        uploadPicUrl = serverUrl + "uploadpic";

        registerStdUrl = serverUrl + "registerStd";

        retrievePwdUrl = serverUrl + "retrievePWD";

        privacySetUrl = serverUrl + "privacySet";

        onekeyUrl = serverUrl + "onekeyZijian";

        addSchApplyUrl = serverUrl + "addschapply";

        userHomeUrl = serverUrl + "showUserHome";
        userHomeByVgUrl = serverUrl + "findUserHomeByVg";
        userHomeByHxUrl = serverUrl + "findUserHomeByHx";
        userHomeByUidUrl = serverUrl + "findUserHomeByUid";

        pdfUrl = serverUrl + "sendcreathtmlPDF";

        refreshAuthUrl = serverUrl + "refreshAuthId";

        suggestionUrl = serverUrl + "addSuggestion";

        heatCommentsUrl = serverUrl + "findHeatComments";

        publicNoListUrl = serverUrl + "findAllPublicNoByPage";

        // An absolute address, not derived from serverUrl, so it stays the same whatever base is
        // passed in.
        ipLookupUrl = "http://int.dpool.sina.com.cn/iplookup/iplookup.php";
    }

    /**
     * Rebuilds every endpoint from the default base. The literal repeats the serverUrl field's
     * initializer, so changing the default means editing both places.
     */
    public static void resetServerUrl() {
        String url = "http://api.app-server.example/wlws2/";


        setServerUrl(url);
    }

    /**
     * When autoLogin is false, the name and password are written as null, which SharedPreferences
     * treats as removing those keys.
     */
    public static void saveAutoLogin(Context context, boolean autoLogin,
                                     String login, String password) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putBoolean("auto_login", autoLogin);
        editor.putString("auto_login_name", autoLogin ? login : null);
        editor.putString("auto_login_pw", autoLogin ? password : null);
        editor.commit();
    }

    /**
     * A null name returns before any write, so a previously saved school name stays in place.
     */
    public static void saveAutoLoginSchoolName(Context context, String schName) {
        if (schName == null) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("auto_login_school_name", schName);
        editor.commit();
    }

    public static String getAutoLoginSchoolName(Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Returns an empty string when no school name has been saved.
        return preferences.getString("auto_login_school_name", "");
    }
}
