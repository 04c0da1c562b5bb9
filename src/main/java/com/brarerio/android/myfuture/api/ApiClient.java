/*
 * Sends URL-encoded form POSTs and turns JSON replies into ApiResponse objects, keeping one
 * session token in a static field shared by all instances. postFormWithRetry builds a fresh HTTP
 * client per call, appends the token as an "authId" field, retries failed sends and then acts on
 * the reply status. An auth-expired reply triggers refreshAuthId, which posts through a second
 * ApiClient and stores the decrypted new token before the request is resent. A need-update reply
 * schedules the help screen and exits the app.
 */
package com.brarerio.android.myfuture.api;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.activity.ActivityHelp;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class ApiClient {
    public static String cachedAuthId = null;
    /**
     * Shared by all instances; null until setAuthId runs, while clearAuthId sets it to an empty
     * string, not null.
     */
    private static String authId;

    public static void clearAuthId() {
        authId = "";
    }

    public static void setAuthId(String authId) {
        String s = "";
        synchronized (s) {
            ApiClient.authId = authId;
        }
    }

    public static String getAuthId() {
        return ApiClient.authId;
    }

    public ApiResponse postForm(String uri, List<? extends NameValuePair> nameValuePairList) {
        return postFormWithRetry(uri, nameValuePairList, true, true);
    }

    /**
     * Returns null for a null or empty uri. Otherwise it returns the parsed reply or throws, and
     * checked failures pass through rethrow unchanged.
     */
    public ApiResponse postFormWithRetry(String uri, List<? extends NameValuePair> nameValuePairList, boolean withAuthId, boolean retryOnAuthExpired) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }

        // Define Connection Timeout
        HttpParams httpParameters = new BasicHttpParams();
        // Used for both the connect and read timeouts: 30000 ms on a direct connection, 45000 ms
        // when a proxy host is set.
        int timeoutConnection = null == MyApplication.getProxyHost() ? 30000 : 45000;

        HttpConnectionParams.setConnectionTimeout(httpParameters,
                timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutConnection);
        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        // If connect to the internet through proxy host : port (like as 10.0.0.172:80)
        if (null != MyApplication.getProxyHost()) {
            httpClient.getParams()
                    .setParameter(ConnRoutePNames.DEFAULT_PROXY, MyApplication.getProxyHost());
        }
        HttpPost httpPost = new HttpPost(uri);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        if (null != nameValuePairList && 0 < nameValuePairList.size())
            nameValuePairs.addAll(nameValuePairList);

        NameValuePair nv = null;
        // The token pair follows the caller's pairs and is kept in nv so that an auth refresh can
        // swap exactly that entry.
        if (withAuthId)
            nv = new BasicNameValuePair("authId", getAuthId());
        if (null != nv) {
            nameValuePairs.add(nv);
        }
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

            String s = null;
            ResponseHandler<String> handler = new BasicResponseHandler();
            Exception ex = null;
            // Shared by every resend in this call. The post-decrement test in the catch lets
            // values 2 and 1 through, so a send is tried up to three times with 1 s pauses. Sends
            // after an auth refresh use whatever count remains.
            int retry = 2;
            boolean authRefreshed = false;

            do {
                do {
                    try {
                        s = httpClient.execute(httpPost, handler);
                        ex = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ex = e;

                        if (0 < retry--) {
                            Thread.sleep(1000);
                            continue;
                        } else
                            break;
                    }
                    break;
                } while (true);

                // The last send error leaves through the outer catch, and the finally block still
                // shuts the client down.
                if (null != ex)
                    throw ex;

                ApiResponse resp = ApiResponse.parseResponse(s);
                // Without auth retry the reply is returned as is, so no status handling runs,
                // including the update restart.
                if (!retryOnAuthExpired) // If not need to retry on auth expired
                    return resp;

                // A first auth-expired reply and slow-down replies loop back and resend the same
                // httpPost. Every other status returns.
                switch (resp.getStatus()) {
                    case ApiResponse.AUTH_EXPIRED_STATUS:
                        // A second auth-expired reply in one call is returned, which caps each
                        // call at one refresh.
                        if (authRefreshed)
                            return resp;
                        authRefreshed = true;
                        Thread.sleep(500);
                        this.refreshAuthId();
                        // Swaps the stale token pair for the refreshed one and rebuilds the
                        // entity; without withAuthId the same entity is resent.
                        if (withAuthId) {
                            if (null != nv)
                                nameValuePairs.remove(nv);
                            nv = new BasicNameValuePair("authId", getAuthId());
                            nameValuePairs.add(nv);
                            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                                    HTTP.UTF_8));
                        }
                        break;
                    case ApiResponse.NEED_SLOW_DOWN_STATUS:
                        // getResultCount serves as the pause in milliseconds before resending.
                        Thread.sleep(resp.getResultCount());
                        break;
                    case ApiResponse.NEED_UPDATE_STATUS: // Need version update
                        // Show help screen
                        this.scheduleHelpRestart();
                        return resp;
                    default:
                        return resp;
                }// switch(resp.getStatus())
            } while (true);
        } catch (Exception t) {
            throw ApiClient.<RuntimeException>rethrow(t);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Sets an RTC alarm to start ActivityHelp about 1000 ms from now, then calls exitApp(true).
     * Any exception is printed and swallowed, and the caller still returns the reply.
     */
    void scheduleHelpRestart() {
        try {
            Intent helpIntent = new Intent(MyApplication.getInstance()
                    .getApplicationContext(), ActivityHelp.class);
            PendingIntent pintent = PendingIntent.getActivity(MyApplication
                            .getInstance().getApplicationContext(), 0, helpIntent,
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            AlarmManager mgr = (AlarmManager) MyApplication
                    .getInstance().getSystemService(
                            Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
                    pintent);

            MyApplication.getInstance().exitApp(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks this instance, so refreshes made through one ApiClient run one at a time. A failure, a
     * non-zero status or a missing field leaves the stored token unchanged.
     */
    public synchronized void refreshAuthId() {

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("authId", authId));
        ApiClient client = new ApiClient();
        try {
            // retryOnAuthExpired is false so that an auth-expired reply to this request cannot
            // start another refresh.
            ApiResponse resp = client.postFormWithRetry(AppSettings.refreshAuthUrl,
                    nameValuePairs, true, false);

            JSONObject obj = resp.getData();
            // Checks the raw JSON rather than resp.getStatus. Only a top-level status of 0 with
            // data.authId present changes the token, and that value is decrypted before setAuthId
            // stores it.
            if (null == obj || !obj.has("status") || 0 != obj.getInt("status"))
                return;

            if (obj.has("data")) {
                JSONObject dataObj = obj.getJSONObject("data");
                if (dataObj.has("authId")) {
                    String authId = dataObj.getString("authId");
                    setAuthId(MyApplication.getInstance().decryptString(
                            authId));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the erased cast throws the
        // original Throwable. The return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
