// Stand-in for the app's own backend, which can't be had: a small working replacement on loopback.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The endpoints the app posts to (form-encoded, UTF-8 JSON replies with a status), each doing its
 * work on in-memory state seeded from seed.json. The SMS gateway behind it only logs the codes it
 * would send; images and item pages are served back by GET.
 */
public class BackendServer {
    static final String AES_KEY = "YOUR_AES_KEY";
    static final String[] USER_KEYS = {"uid", "loginname", "rid", "birthday", "phone", "contphone", "sex", "concernscnt",
            "delflg", "sharecnt", "location", "nipicurl", "nipicsurl", "napicurl", "napicsurl", "marsta", "orgid", "weixin",
            "bbslev", "name", "funscnt", "oseaexp", "logincnt", "qq", "hometown", "poliout", "status", "nick", "friendscnt",
            "weibo", "nationality", "email", "infocomflg", "hiddenflg"};
    static final String[] RESUME_KEYS = {"expcareer", "expjob", "fwplace", "profession", "schid", "sdid", "school",
            "expsalary", "curstatus", "gradate", "professions", "stdno", "eindustry", "description", "resumeid", "grade",
            "jobdream", "ability", "workexp", "characters", "exp", "email", "nation", "mark", "want"};
    static final String[] INT_KEYS = {"uid", "concernscnt", "delflg", "sharecnt", "funscnt", "logincnt", "friendscnt",
            "orgid", "sid", "hint", "bid", "tid", "id", "lid", "corpid", "commentcnt"};
    /** Row keys of each feed, as the list models read them; the first is the item id. */
    static final Map<String, String[]> FEED_KEYS = new HashMap<String, String[]>();
    static {
        FEED_KEYS.put("summary", new String[]{"lid", "url", "picurl", "uid", "sid", "orgid", "sfrm", "title", "summary", "logo",
                "source", "hint", "funscnt", "ontop", "commentcnt", "fuid", "address", "sex", "curstatus", "tag", "notename",
                "noteinfo", "corpname", "industry", "jobtype", "schid", "stype", "departname", "pname", "bbsid", "startdate"});
        FEED_KEYS.put("job", new String[]{"lid", "picurl1", "title", "tag", "corpname", "monthpay", "workplace", "pusher", "days", "jobtype"});
        FEED_KEYS.put("careertalk", new String[]{"sid", "url", "picurl", "title", "stype", "category", "position", "startdate",
                "enddate", "address", "content", "industry", "picurl1", "picurl2", "days", "tag", "sex", "corpname", "curstatus",
                "distype", "linkurltitle", "linkurl", "jobtype", "uid", "hremail", "commentcnt", "scope"});
        FEED_KEYS.put("schnews", new String[]{"sid", "url", "picurl", "schid", "stype", "title", "uid", "departname", "pname",
                "hint", "startdate", "address", "jobtype", "summary", "hrmaile", "commentcnt", "ontop"});
        FEED_KEYS.put("scbbs", new String[]{"bid", "url", "picurl", "schid", "departname", "pname", "title", "uid", "hint",
                "summary", "commentcnt", "ontop"});
        FEED_KEYS.put("scjl", new String[]{"tid", "url", "picurl", "schid", "title", "uid", "departname", "hint", "pname", "sid",
                "summary", "commentcnt", "ontop"});
        FEED_KEYS.put("share", new String[]{"lid", "url", "picurl1", "title", "summary", "source", "hint"});
    }
    static final String[] JOB_DETAIL_KEYS = {"jobid", "corpid", "corpname", "title", "jobtype", "description", "education",
            "persons", "startdate", "enddate", "sex", "skills", "yearsdown", "yearsup", "workyears", "monthpay", "createdate",
            "hrid", "workplace", "appcount", "hint"};
    static final String[] FAVORITE_KEYS = {"summary", "uid", "persontag", "departname", "sex", "notename", "createdate", "schid",
            "title", "jobtype", "fatype", "industry", "sid", "picurl", "curstatus", "corpname", "url", "lid", "startdate", "source",
            "address", "stype", "pname", "sfrm", "fuid", "enddate", "bak1", "bak2", "bak3", "bak4", "bak5", "hremail", "commentcnt"};
    static final int PAGE_SIZE = 10;

    HttpServer http;
    String base;
    final Map<Integer, JSONObject> users = new LinkedHashMap<Integer, JSONObject>();
    final Map<String, Integer> sessions = new ConcurrentHashMap<String, Integer>();
    /** Timed-out sessions: refreshAuthId turns one into a new id for the same user. */
    final Map<String, Integer> expired = new ConcurrentHashMap<String, Integer>();
    /** The app version each session logged in with ("vision"), for the need-update answer. */
    final Map<String, String> sessionVersions = new ConcurrentHashMap<String, String>();
    /** Versions below this must update (status 4); null accepts every version. */
    public volatile String minVersion = System.getProperty("backend.minVersion");
    final Map<String, String> smsCodes = new HashMap<String, String>();
    final Map<String, JSONObject> schools = new LinkedHashMap<String, JSONObject>();
    /** Every content item, keyed "sfrm:id"; each holds its feed name under "_feed". */
    final Map<String, JSONObject> items = new LinkedHashMap<String, JSONObject>();
    final List<JSONObject> comments = new ArrayList<JSONObject>();
    final List<JSONObject> favorites = new ArrayList<JSONObject>();
    final List<JSONObject> publicNums = new ArrayList<JSONObject>();
    final List<JSONObject> sectors = new ArrayList<JSONObject>();
    final List<JSONObject> notices = new ArrayList<JSONObject>();
    final List<JSONObject> leaveMsgs = new ArrayList<JSONObject>();
    final Map<String, JSONObject> jobDetails = new HashMap<String, JSONObject>();
    final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    /** Write-only logs: suggestions, mails, school applications, likes, push tokens, acknowledgements. */
    public final List<JSONObject> suggestions = new ArrayList<JSONObject>();
    public final List<JSONObject> mails = new ArrayList<JSONObject>();
    public final List<JSONObject> applications = new ArrayList<JSONObject>();
    final List<JSONObject> likes = new ArrayList<JSONObject>();
    final Map<Integer, String> pushTokens = new HashMap<Integer, String>();
    final Map<String, Boolean> iknows = new HashMap<String, Boolean>();
    final Random random = new Random();
    int nextId = 1000;

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0));
        System.out.println("backend listening at " + s.getServerUrl());
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and loads the seed data. */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/wlws2/";
        try {
            seed(new JSONObject(new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IOException("bad seed data", e);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    static File seedFile() {
        File f = new File("stubs/server/seed.json");
        return f.exists() ? f : new File(System.getProperty("backend.seed", "seed.json"));
    }

    /** The value the app takes as its serverUrl (ends with a slash). */
    public String getServerUrl() {
        return base;
    }

    /** The SMS gateway stand-in: the last code "sent" to a phone. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The push device token last uploaded for a user (0 = a guest session), or null. */
    public synchronized String pushToken(int uid) {
        return pushTokens.get(uid);
    }

    /** Times every session out: requests with them get status 2 until the app refreshes its id. */
    public synchronized void expireSessions() {
        expired.putAll(sessions);
        sessions.clear();
    }

    /** The user a session id belongs to (0 for a guest), or null for an unknown id. */
    public Integer sessionUser(String authId) {
        return sessions.get(authId);
    }

    public synchronized JSONObject user(int uid) {
        return users.get(uid);
    }

    public synchronized JSONObject item(String sfrm, int id) {
        return items.get(sfrm + ":" + id);
    }

    public synchronized List<JSONObject> commentsOf(String sfrm, int sid) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject c : comments)
            if (c.optString("sfrm").equals(sfrm) && c.optInt("sid") == sid) list.add(c);
        return list;
    }

    // ---- seed ----

    synchronized void seed(JSONObject seed) throws Exception {
        JSONArray a = seed.getJSONArray("schools");
        for (int i = 0; i < a.length(); i++) schools.put(a.getJSONObject(i).getString("schid"), a.getJSONObject(i));
        a = seed.getJSONArray("users");
        for (int i = 0; i < a.length(); i++) {
            JSONObject u = a.getJSONObject(i);
            u.put("password", md5(u.getString("password")));
            for (String k : new String[]{"nipicurl", "nipicsurl"})
                if (u.optString(k).startsWith("files/")) u.put(k, root() + u.getString(k));
            users.put(u.getInt("uid"), u);
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, 0x3F7FBF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        files.put("seed-avatar.png", png.toByteArray());
        JSONObject feeds = seed.getJSONObject("feeds");
        for (String feed : FEED_KEYS.keySet()) {
            JSONArray rows = feeds.optJSONArray(feed);
            for (int i = 0; rows != null && i < rows.length(); i++) addItem(feed, rows.getJSONObject(i));
        }
        a = seed.getJSONArray("jobDetails");
        for (int i = 0; i < a.length(); i++) jobDetails.put(a.getJSONObject(i).getString("jobid"), a.getJSONObject(i));
        copy(seed.getJSONArray("publicNums"), publicNums);
        copy(seed.getJSONArray("sectors"), sectors);
        copy(seed.getJSONArray("notices"), notices);
    }

    static void copy(JSONArray from, List<JSONObject> to) throws Exception {
        for (int i = 0; i < from.length(); i++) to.add(from.getJSONObject(i));
    }

    /** Files an item under its feed, giving it an id, an sfrm and a page URL when the row lacks them. */
    JSONObject addItem(String feed, JSONObject row) throws Exception {
        String idKey = FEED_KEYS.get(feed)[0];
        if (!row.has(idKey)) row.put(idKey, nextId++);
        row.put("_feed", feed);
        String sfrm = sfrmOf(feed, row);
        row.put("_sfrm", sfrm);
        // summary rows are addressed by their own sid (the detail pages send it), other feeds by the row id
        if ("summary".equals(feed) && !row.has("sid")) row.put("sid", row.getInt(idKey));
        int key = "summary".equals(feed) ? row.getInt("sid") : row.getInt(idKey);
        row.put("_key", key);
        if (row.optString("url").isEmpty()) row.put("url", base + "page/" + sfrm + "/" + key);
        items.put(sfrm + ":" + key, row);
        return row;
    }

    static String sfrmOf(String feed, JSONObject row) {
        if ("summary".equals(feed)) return row.optString("sfrm", "01");
        if ("careertalk".equals(feed)) return "1" + toInt(row.optString("category", "1"));
        if ("schnews".equals(feed)) return "21";
        if ("scbbs".equals(feed)) return "22";
        if ("scjl".equals(feed)) return "23";
        if ("job".equals(feed)) return "31";
        return "41";
    }

    // ---- transport ----

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") || path.startsWith("/wlws2/page/")) {
                serveGet(ex, path);
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = new HashMap<String, String>();
            Map<String, byte[]> parts = new HashMap<String, byte[]>();
            if (type != null && type.startsWith("multipart/form-data"))
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), form, parts);
            else
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            JSONObject reply;
            synchronized (this) {
                reply = dispatch(name, form, parts);
            }
            send(ex, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=UTF-8", ("{\"status\":5,\"errmsg\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    void serveGet(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/files/")) {
            byte[] data = files.get(path.substring(7));
            if (data == null) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, 200, "image/png", data);
            return;
        }
        String[] p = path.substring("/wlws2/page/".length()).split("/");
        JSONObject item;
        synchronized (this) {
            item = p.length == 2 ? items.get(p[0] + ":" + p[1]) : null;
        }
        if (item == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String title = escape(item.optString("title"));
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + escape(item.optString("summary", item.optString("content"))) + "</p></body></html>";
        send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Repeated keys: the first one counts, but for authId the last, which the app's client swaps
     * for the refreshed id while a screen's own copy stays first.
     */
    static void parseForm(String body, Map<String, String> form) throws IOException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!form.containsKey(k) || "authId".equals(k)) form.put(k, v);
        }
    }

    static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> parts) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = headerParam(head, "name");
            if (head.contains("filename=")) parts.put(name, content);
            else if (!form.containsKey(name)) form.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    static String headerParam(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return "";
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- replies ----

    static JSONObject ok() throws Exception {
        return new JSONObject().put("status", 0);
    }

    static JSONObject fail(String msg) throws Exception {
        return new JSONObject().put("status", 5).put("errmsg", msg);
    }

    static JSONObject page(List<JSONObject> rows, Map<String, String> f) throws Exception {
        int pageNo = Math.max(1, toInt(f.get("pageNo")));
        int total = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JSONArray data = new JSONArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(rows.size(), pageNo * PAGE_SIZE); i++) data.put(rows.get(i));
        return ok().put("data", data).put("pager", new JSONObject().put("totalPages", total))
                .put("stamp", f.containsKey("stamp") && !f.get("stamp").isEmpty() ? f.get("stamp") : now());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Dotted version numbers compared part by part ("9.0" is older than "10.0"). */
    static boolean older(String version, String min) {
        String[] a = version.split("\\."), b = min.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0, y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean isInt(String key) {
        for (String k : INT_KEYS) if (k.equals(key)) return true;
        return false;
    }

    /** A row with exactly the given keys, each filled (ints as numbers, the rest as non-null strings). */
    static JSONObject row(JSONObject src, String[] keys) throws Exception {
        JSONObject r = new JSONObject();
        for (String k : keys) {
            Object v = src.opt(k);
            if (isInt(k)) r.put(k, v == null ? 0 : toInt(String.valueOf(v)));
            else r.put(k, v == null ? "" : String.valueOf(v));
        }
        return r;
    }

    // ---- crypto: the protocol encoding the app's AESUtil reads ----

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String encrypt(String plain) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(AES_KEY.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return java.util.Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    // ---- sessions and users ----

    String newSession(int uid) {
        String id = (uid == 0 ? "g" : "s") + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(id, uid);
        return id;
    }

    /** The uid of the session, 0 for a guest; null when the id is stale (the app then refreshes it). */
    Integer sessionUid(Map<String, String> f) {
        String id = f.get("authId");
        if (id == null || id.isEmpty() || "null".equals(id)) return 0;
        return sessions.get(id);
    }

    JSONObject bundle(String authId, JSONObject u) throws Exception {
        JSONObject b = new JSONObject().put("authId", authId);
        if (u == null) return b;
        b.put("UserBean", row(u, USER_KEYS)).put("Reresume", row(u, RESUME_KEYS));
        b.put("Userzone", new JSONObject().put("zjflg", u.optString("zjflg", "00")));
        JSONObject link = new JSONObject().put("schid", u.optString("schid")).put("sdid", u.optString("sdid"))
                .put("department", u.optString("department")).put("stdno", u.optString("stdno"));
        b.put("Techer", link).put("Student", link);
        b.put("rids", new JSONArray().put(u.optString("rid", "01")));
        b.put("uid_nobbssubscription", new JSONArray(u.optJSONArray("nobbs") == null ? "[]" : u.getJSONArray("nobbs").toString()));
        b.put("selfcommunity", new JSONArray(u.optJSONArray("follows") == null ? "[]" : u.getJSONArray("follows").toString()));
        JSONObject sch = schools.get(u.optString("schid").isEmpty() ? "00001" : u.optString("schid"));
        if (sch != null) {
            b.put("SchInfo", sch.getJSONObject("SchInfo")).put("Schdeptlist", sch.getJSONArray("Schdeptlist"))
                    .put("Schjiaoliulist", sch.getJSONArray("Schjiaoliulist"));
        }
        return b;
    }

    JSONObject loginReply(JSONObject u, Map<String, String> f) throws Exception {
        int uid = u == null ? 0 : u.getInt("uid");
        if (u != null) u.put("logincnt", u.optInt("logincnt") + 1);
        String deviceTokens = f.get("device_tokens");
        if (deviceTokens != null && !deviceTokens.isEmpty()) pushTokens.put(uid, deviceTokens);
        String session = newSession(uid);
        if (f.get("vision") != null) sessionVersions.put(session, f.get("vision"));
        return ok().put("data", encrypt(bundle(session, u).toString()));
    }

    JSONObject findUser(String key, String value) {
        for (JSONObject u : users.values()) if (value != null && !value.isEmpty() && value.equals(u.optString(key))) return u;
        return null;
    }

    /** The flat user-home object, as the privacy switches (name, age, phone, space, real head, sex) allow. */
    JSONObject home(JSONObject u) throws Exception {
        JSONObject h = row(u, USER_KEYS);
        JSONObject r = row(u, RESUME_KEYS);
        for (String k : RESUME_KEYS) if (!h.has(k)) h.put(k, r.get(k));
        String flags = u.optString("hiddenflg", "000000");
        String[][] hidden = {{"name"}, {"birthday"}, {"phone", "contphone"}, {}, {"napicurl", "napicsurl"}, {"sex"}};
        for (int i = 0; i < hidden.length && i < flags.length(); i++)
            if (flags.charAt(i) == '1') for (String k : hidden[i]) h.put(k, "");
        return h;
    }

    // ---- endpoints ----

    JSONObject dispatch(String name, Map<String, String> f, Map<String, byte[]> parts) throws Exception {
        if ("refreshAuthId".equals(name)) {
            String id = String.valueOf(f.get("authId"));
            Integer old = sessions.remove(id);
            if (old != null) expired.put(id, old);
            else old = expired.get(id);
            String session = newSession(old == null ? 0 : old);
            String version = sessionVersions.get(id);
            if (version != null) sessionVersions.put(session, version);
            return ok().put("data", new JSONObject().put("authId", encrypt(session)));
        }
        if ("login".equals(name)) return login(f);
        // a plain stand-in for the captcha host (captchaVerifyUrl): passes the last SMS code sent to the phone
        if ("verify".equals(name))
            return new JSONObject().put("state", f.get("captcha") != null && f.get("captcha").equals(smsCodes.get(f.get("phone"))) ? 0 : 1);
        Integer uid = sessionUid(f);
        if (uid == null) return new JSONObject().put("status", 2);
        String version = sessionVersions.get(String.valueOf(f.get("authId")));
        if (minVersion != null && version != null && older(version, minVersion)) return new JSONObject().put("status", 4);
        JSONObject me = users.get(uid);
        switch (name) {
            case "logout":
                sessions.remove(String.valueOf(f.get("authId")));
                sessionVersions.remove(String.valueOf(f.get("authId")));
                return ok().put("data", encrypt(new JSONObject().put("authId", newSession(0)).toString()));
            case "updateUMDevToken":
                pushTokens.put(uid, f.get("device_tokens"));
                return ok();
            case "signAndSendSMS": return sendSms(f);
            case "registerWL": return register(f);
            case "retrievePWD": return retrievePassword(f);
            case "supplyUserAndRegisterStd": return supplyUser(me, f);
            case "registerStd": return registerStudent(me, f);
            case "editUserData": return editUser(me, f);
            case "privacySet":
                if (me == null) return fail("请先登录");
                me.put("hiddenflg", f.get("hiddenflg"));
                return ok();
            case "uploadpic": return uploadPic(me, f, parts);
            case "onekeyZijian":
                if (me == null) return fail("请先登录");
                me.put("zjflg", "01".equals(me.optString("zjflg")) ? "00" : "01");
                return ok();
            case "showUserHome":
            case "findUserHomeByUid":
            case "findUserHomeByVg": {
                JSONObject u = "findUserHomeByVg".equals(name) ? findUser("loginname", f.get("vg")) : users.get(toInt(f.get("uid")));
                if (u == null) return fail("用户不存在");
                JSONObject r = ok().put("findUserHomeByUid".equals(name) ? "ImUserBean" : "UserHomeBean", home(u));
                if ("showUserHome".equals(name))
                    r.put("TecherBean", new JSONObject().put("schid", u.optString("schid")).put("sdid", u.optString("sdid"))
                            .put("department", u.optString("department")));
                return r;
            }
            case "findSchoolStateById":
            case "findSchdepartListById": {
                JSONObject sch = schools.get(f.containsKey("schid") && !f.get("schid").isEmpty() ? f.get("schid") : "00001");
                if (sch == null) return fail("学校不存在");
                return ok().put("SchInfo", sch.getJSONObject("SchInfo")).put("Schdeptlist", sch.getJSONArray("Schdeptlist"))
                        .put("Schjiaoliulist", sch.getJSONArray("Schjiaoliulist"));
            }
            case "addschapply":
                if (f.get("schname") == null || f.get("schname").isEmpty()) return fail("请填写名称");
                applications.add(new JSONObject(f));
                return ok();
            case "findFirstMsgNotice": return firstNotice(uid, f);
            case "findAllMsgNotice": return allNotices(uid, f);
            case "iknow": {
                JSONObject n = notice(toInt(f.get("lid")));
                if (n == null) return fail("通知不存在");
                if (iknows.put(uid + ":" + n.getInt("lid"), true) == null) n.put("hint", n.optInt("hint") + 1);
                return ok();
            }
            case "findLeavemsgBySid": {
                JSONArray data = new JSONArray();
                for (JSONObject m : leaveMsgs) if (m.getInt("sid") == toInt(f.get("sid"))) data.put(m);
                return ok().put("data", data);
            }
            case "addLeaveMsg": {
                JSONObject n = notice(toInt(f.get("sid")));
                if (n == null) return fail("通知不存在");
                if (f.get("leavemsg") == null || f.get("leavemsg").isEmpty()) return fail("请输入内容");
                JSONObject poster = users.get(toInt(f.get("uid")));
                leaveMsgs.add(new JSONObject().put("uid", toInt(f.get("uid"))).put("sid", n.getInt("lid")).put("lid", nextId++)
                        .put("nick", f.containsKey("nick") ? f.get("nick") : "").put("createdate", now()).put("leavemsg", f.get("leavemsg"))
                        .put("nipicurl", poster == null ? "" : poster.optString("nipicurl")));
                n.put("leavemsgnum", n.optInt("leavemsgnum") + 1);
                return ok();
            }
            case "findAllSummarylistByPage": return feed("summary", f);
            case "findAllJoblistByPage": return feed("job", f);
            case "findAllCareertalklistByPage": return feed("careertalk", f);
            case "findAllSchnewsByPage": return feed("schnews", f);
            case "findAllScbbsByPage": return feed("scbbs", f);
            case "findAllScjlByPage": return feed("scjl", f);
            case "findAllSharelistByPage": return feed("share", f);
            case "findJobDetail": {
                JSONObject d = jobDetails.get(f.get("sid"));
                if (d == null) return fail("职位不存在");
                JSONObject item = items.get("31:" + toInt(f.get("sid")));
                if (item != null) d.put("hint", item.optInt("hint"));
                return ok().put("data", row(d, JOB_DETAIL_KEYS));
            }
            case "uphintBySid": {
                JSONObject item = items.get(f.get("sfrm") + ":" + toInt(f.get("sid")));
                if (item == null) return fail("内容不存在");
                item.put("hint", item.optInt("hint") + 1);
                return ok();
            }
            case "upvoteBySid": return upvote(uid, f);
            case "upFavorite": return favorite(me, f);
            case "findAllFavoritesListByPage": return favoriteList(me, f);
            case "findHeatComments": {
                List<JSONObject> list = commentsOf(f.get("sfrm"), toInt(f.get("sid")));
                Collections.sort(list, (a, b) -> Integer.compare(toInt(b.optString("praisecnt")), toInt(a.optString("praisecnt"))));
                JSONArray data = new JSONArray();
                for (int i = 0; i < Math.min(3, list.size()); i++) if (toInt(list.get(i).optString("praisecnt")) > 0) data.put(list.get(i));
                return ok().put("data", data);
            }
            case "findAllCommentsByPage": {
                List<JSONObject> list = commentsOf(f.get("sfrm"), toInt(f.get("sid")));
                Collections.reverse(list);
                return page(list, f);
            }
            case "addComment": return addComment(me, f);
            case "upCmtPraisecnt": {
                for (JSONObject c : comments)
                    if (c.getInt("lid") == toInt(f.get("lsid"))) {
                        c.put("praisecnt", String.valueOf(toInt(c.getString("praisecnt")) + 1));
                        return ok();
                    }
                return fail("评论不存在");
            }
            case "upConcern": return concern(me, f);
            case "findAllschBbssidByPage": {
                List<JSONObject> list = new ArrayList<JSONObject>();
                String schid = f.get("schid") == null || f.get("schid").isEmpty() ? "00001" : f.get("schid");
                for (JSONObject s : sectors) if (schid.equals(s.optString("schid"))) list.add(row(s, new String[]{"sectorid", "picurl", "proverbs", "sectorname"}));
                return page(list, f);
            }
            case "upschBbsSubscription": {
                if (me == null) return fail("请先登录");
                JSONArray nobbs = me.optJSONArray("nobbs") == null ? new JSONArray() : me.getJSONArray("nobbs");
                JSONArray rest = new JSONArray();
                for (int i = 0; i < nobbs.length(); i++) if (!nobbs.getString(i).equals(f.get("sid"))) rest.put(nobbs.getString(i));
                if (f.get("sid") == null || f.get("sid").isEmpty()) return fail("版块不存在");
                if ("01".equals(f.get("upflag"))) rest.put(f.get("sid"));
                me.put("nobbs", rest);
                return ok();
            }
            case "findAllPublicNoByPage": {
                List<JSONObject> list = new ArrayList<JSONObject>();
                String schid = f.get("schid") == null || f.get("schid").isEmpty() ? "00001" : f.get("schid");
                for (JSONObject p : publicNums)
                    if (schid.equals(p.optString("schid")))
                        list.add(row(p, new String[]{"id", "uid", "nipicurl", "description", "schid", "funscnt", "originalcnt", "cname"}));
                return page(list, f);
            }
            case "addDynamic": return addDynamic(me, f, parts);
            case "addSuggestion":
                if (f.get("content") == null || f.get("content").isEmpty()) return fail("请输入内容");
                suggestions.add(new JSONObject(f));
                return ok();
            case "sendcreathtmlPDF":
                if (me == null) return fail("请先登录");
                if (f.get("othersmail") == null || !f.get("othersmail").contains("@")) return fail("邮箱地址不正确");
                mails.add(new JSONObject(f).put("resume", home(me)));
                return ok();
            default:
                return fail("unknown request " + name);
        }
    }

    JSONObject login(Map<String, String> f) throws Exception {
        String name = f.get("loginname"), pw = f.get("password");
        if (name == null || pw == null || name.isEmpty() && pw.isEmpty()) return loginReply(null, f);
        JSONObject u = findUser("loginname", name);
        if (u == null) u = findUser("phone", name);
        if (u == null || !pw.equals(u.optString("password"))) return fail("用户名或者密码错误");
        return loginReply(u, f);
    }

    JSONObject sendSms(Map<String, String> f) throws Exception {
        String phone = f.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号码格式不正确");
        boolean known = findUser("phone", phone) != null;
        if ("1".equals(f.get("action")) && known) return fail("该手机号已注册");
        if ("2".equals(f.get("action")) && !known) return fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms gateway stand-in] code " + code + " to " + phone);
        return ok();
    }

    boolean takeCode(Map<String, String> f) {
        String code = smsCodes.get(f.get("phone"));
        if (code == null || !code.equals(f.get("checkcode"))) return false;
        smsCodes.remove(f.get("phone"));
        return true;
    }

    JSONObject register(Map<String, String> f) throws Exception {
        String phone = f.get("phone");
        if (findUser("phone", phone) != null) return fail("该手机号已注册");
        if (!takeCode(f)) return fail("验证码错误");
        if (f.get("password") == null || f.get("password").isEmpty()) return fail("请输入密码");
        int uid = nextId++;
        JSONObject u = new JSONObject().put("uid", uid).put("loginname", phone).put("phone", phone).put("password", f.get("password"))
                .put("rid", "01").put("infocomflg", "00").put("hiddenflg", "000000").put("nick", "").put("schid", "00001");
        users.put(uid, u);
        return loginReply(u, f);
    }

    JSONObject retrievePassword(Map<String, String> f) throws Exception {
        JSONObject u = findUser("phone", f.get("phone"));
        if (u == null) return fail("该手机号未注册");
        if (!takeCode(f)) return fail("验证码错误");
        if (f.get("password") == null || f.get("password").isEmpty()) return fail("请输入密码");
        u.put("password", f.get("password"));
        return loginReply(u, f);
    }

    JSONObject supplyUser(JSONObject me, Map<String, String> f) throws Exception {
        if (me == null) return fail("请先登录");
        for (String k : new String[]{"nick", "sex", "birthday", "location", "schid", "gradate", "name", "stdno"})
            if (f.containsKey(k)) me.put(k, f.get(k));
        if (f.containsKey("profession")) me.put("professions", f.get("profession"));
        if ("00".equals(me.optString("infocomflg"))) me.put("infocomflg", "01");
        return ok().put("data", encrypt(bundle(f.get("authId"), me).toString()));
    }

    JSONObject registerStudent(JSONObject me, Map<String, String> f) throws Exception {
        if (me == null) return fail("请先登录");
        if (f.get("name") == null || f.get("name").isEmpty() || f.get("stdno") == null || f.get("stdno").isEmpty())
            return fail("请填写姓名和学号");
        if (!schools.containsKey(f.get("schid"))) return fail("学校不存在");
        me.put("schid", f.get("schid")).put("name", f.get("name")).put("stdno", f.get("stdno")).put("infocomflg", "02");
        return ok().put("data", encrypt(bundle(f.get("authId"), me).toString()));
    }

    JSONObject editUser(JSONObject me, Map<String, String> f) throws Exception {
        if (me == null) return fail("请先登录");
        for (Map.Entry<String, String> e : f.entrySet()) {
            String k = e.getKey();
            if ("uid".equals(k) || "authId".equals(k)) continue;
            boolean known = "department".equals(k);
            for (String u : USER_KEYS) known |= u.equals(k);
            for (String r : RESUME_KEYS) known |= r.equals(k);
            if (!known || "infocomflg".equals(k) || "rid".equals(k) || "loginname".equals(k)) return fail("不能修改 " + k);
            me.put(k, e.getValue());
        }
        return ok();
    }

    JSONObject uploadPic(JSONObject me, Map<String, String> f, Map<String, byte[]> parts) throws Exception {
        if (me == null) return fail("请先登录");
        if (parts.isEmpty()) return fail("没有图片");
        String url = storeFile(parts.values().iterator().next());
        String prefix = "napic".equals(f.get("picmethod")) ? "napic" : "nipic";
        me.put(prefix + "url", url).put(prefix + "surl", url);
        return ok().put("data", new JSONObject().put("imgurl", url).put("imgsurl", url));
    }

    String storeFile(byte[] data) {
        String name = (nextId++) + ".png";
        files.put(name, data);
        return root() + "files/" + name;
    }

    String root() {
        return base.substring(0, base.length() - "wlws2/".length());
    }

    JSONObject notice(int lid) throws Exception {
        for (JSONObject n : notices) if (n.getInt("lid") == lid) return n;
        return null;
    }

    JSONObject noticeRow(int uid, JSONObject n) throws Exception {
        JSONObject author = users.get(n.optInt("uid"));
        JSONObject r = row(n, new String[]{"uid", "lid", "nick", "department", "createdate", "hint", "noticemsg", "leavemsgnum"});
        r.put("nipicurl", author == null ? "" : author.optString("nipicurl"));
        r.put("hint", String.valueOf(n.optInt("hint")));
        r.put("leavemsgnum", String.valueOf(n.optInt("leavemsgnum")));
        r.put("iknow", iknows.containsKey(uid + ":" + n.getInt("lid")) ? "01" : "00");
        return r;
    }

    List<JSONObject> noticesOf(int uid, Map<String, String> f) throws Exception {
        String schid = f.get("schid") == null || f.get("schid").isEmpty() ? "00001" : f.get("schid");
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject n : notices) if (schid.equals(n.optString("schid"))) list.add(noticeRow(uid, n));
        return list;
    }

    JSONObject firstNotice(int uid, Map<String, String> f) throws Exception {
        List<JSONObject> list = noticesOf(uid, f);
        int unread = 0;
        for (JSONObject n : list) if ("00".equals(n.getString("iknow"))) unread++;
        if (list.isEmpty()) return ok();
        JSONObject first = list.get(0);
        JSONObject sch = schools.get(f.get("schid") == null || f.get("schid").isEmpty() ? "00001" : f.get("schid"));
        first.put("logo", sch == null ? "" : sch.getJSONObject("SchInfo").optString("logo")).put("Unread", String.valueOf(unread));
        return ok().put("data", first).put("Unread", String.valueOf(unread));
    }

    JSONObject allNotices(int uid, Map<String, String> f) throws Exception {
        JSONObject r = page(noticesOf(uid, f), f);
        return r;
    }

    JSONObject feed(String feed, Map<String, String> f) throws Exception {
        String[] keys = FEED_KEYS.get(feed);
        List<JSONObject> rows = new ArrayList<JSONObject>();
        String scope = f.get("scope");
        for (JSONObject item : items.values()) {
            if (!feed.equals(item.optString("_feed"))) continue;
            if ("careertalk".equals(feed) && scope != null && !scope.isEmpty() && !scope.contains(item.optString("scope", "01"))) continue;
            // the study-exchange lists ask for one category ("04" = 4)
            if ("careertalk".equals(feed) && f.containsKey("category") && toInt(f.get("category")) != item.optInt("category")) continue;
            if (f.containsKey("schid") && !f.get("schid").isEmpty() && item.has("schid") && !f.get("schid").equals(item.optString("schid"))) continue;
            if ("schnews".equals(feed) && !schoolNewsShown(item, f.get("stypes"), f.get("jobtypepositions"))) continue;
            JSONObject r = row(item, keys);
            if (r.has("commentcnt")) r.put("commentcnt", commentsOf(item.getString("_sfrm"), item.getInt("_key")).size());
            rows.add(r);
        }
        Collections.reverse(rows);
        return page(rows, f);
    }

    /**
     * The school news filter (ActivityObtainScreen): stypes lists the kinds shown, jobtypepositions
     * the jobtype flags (1 = the first) of which a recruitment row ("01") needs one. "01" with no
     * positions is the filter's reset state, which shows everything.
     */
    static boolean schoolNewsShown(JSONObject item, String stypes, String positions) {
        if (stypes == null || positions == null || "01".equals(stypes) && positions.isEmpty()) return true;
        String stype = item.optString("stype");
        if (!("," + stypes + ",").contains("," + stype + ",")) return false;
        if (!"01".equals(stype) || positions.isEmpty()) return true;
        String jobtype = item.optString("jobtype");
        for (String p : positions.split(",")) {
            int i = toInt(p) - 1;
            if (i >= 0 && i < jobtype.length() && jobtype.charAt(i) == '1') return true;
        }
        return false;
    }

    JSONObject upvote(int uid, Map<String, String> f) throws Exception {
        JSONObject item = items.get(f.get("sfrm") + ":" + toInt(f.get("sid")));
        if (item == null) return fail("内容不存在");
        JSONObject like = null;
        for (JSONObject l : likes) if (l.getInt("uid") == uid && l.getString("key").equals(f.get("sfrm") + ":" + toInt(f.get("sid")))) like = l;
        if ("0".equals(f.get("flag")) && like == null) {
            likes.add(new JSONObject().put("uid", uid).put("key", f.get("sfrm") + ":" + toInt(f.get("sid"))));
            item.put("likecnt", item.optInt("likecnt") + 1);
        } else if ("1".equals(f.get("flag")) && like != null) {
            likes.remove(like);
            item.put("likecnt", item.optInt("likecnt") - 1);
        }
        return ok();
    }

    JSONObject favorite(JSONObject me, Map<String, String> f) throws Exception {
        if (me == null) return fail("请先登录");
        String fatype = f.get("fatype");
        if (fatype == null || !fatype.matches("0[1-4]")) return fail("收藏类型不正确");
        JSONObject found = null;
        for (JSONObject fav : favorites)
            if (fav.getInt("owner") == me.getInt("uid") && fav.getString("fatype").equals(fatype)
                    && ("01".equals(fatype) ? fav.getString("fuid").equals(f.get("fuid"))
                    : fav.getString("sfrm").equals(f.get("sfrm")) && fav.getString("sid").equals(f.get("sid")))) found = fav;
        if ("1".equals(f.get("flag"))) {
            if (found == null) return new JSONObject().put("status", 3).put("msg", "尚未收藏");
            favorites.remove(found);
            return ok();
        }
        if (found != null) return new JSONObject().put("status", 3).put("msg", "已经收藏过了");
        JSONObject fav = new JSONObject().put("owner", me.getInt("uid")).put("fatype", fatype).put("lid", String.valueOf(nextId++))
                .put("createdate", now()).put("uid", me.getInt("uid"));
        if ("01".equals(fatype)) {
            JSONObject target = users.get(toInt(f.get("fuid")));
            if (target == null) return fail("用户不存在");
            fav.put("fuid", f.get("fuid")).put("address", f.containsKey("address") ? f.get("address") : "")
                    .put("notename", f.containsKey("notename") ? f.get("notename") : "").put("title", target.optString("nick"))
                    .put("picurl", target.optString("nipicurl")).put("sex", target.optString("sex"))
                    .put("curstatus", target.optString("curstatus")).put("schid", target.optString("schid")).put("sfrm", "").put("sid", "");
        } else {
            JSONObject item = items.get(f.get("sfrm") + ":" + toInt(f.get("sid")));
            if (item == null) return fail("内容不存在");
            for (String k : FAVORITE_KEYS) if (!fav.has(k) && item.has(k) && !"uid".equals(k) && !"lid".equals(k)) fav.put(k, item.get(k));
            fav.put("sfrm", f.get("sfrm")).put("sid", String.valueOf(toInt(f.get("sid")))).put("fuid", "").put("uid", item.optInt("uid"));
        }
        favorites.add(fav);
        return ok();
    }

    JSONObject favoriteList(JSONObject me, Map<String, String> f) throws Exception {
        if (me == null) return fail("请先登录");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject fav : favorites)
            if (fav.getInt("owner") == me.getInt("uid") && fav.getString("fatype").equals(f.get("fatype"))) {
                JSONObject r = new JSONObject();
                for (String k : FAVORITE_KEYS) r.put(k, fav.has(k) ? String.valueOf(fav.get(k)) : "");
                rows.add(r);
            }
        Collections.reverse(rows);
        return page(rows, f);
    }

    JSONObject addComment(JSONObject me, Map<String, String> f) throws Exception {
        if (me == null) return fail("请先登录");
        if (f.get("comment") == null || f.get("comment").trim().isEmpty()) return fail("请输入评论内容");
        if (items.get(f.get("sfrm") + ":" + toInt(f.get("sid"))) == null) return fail("内容不存在");
        comments.add(new JSONObject().put("comment", f.get("comment")).put("createdate", now()).put("lid", nextId++)
                .put("nick", me.optString("nick")).put("nipicurl", me.optString("nipicsurl")).put("praisecnt", "0")
                .put("sfrm", f.get("sfrm")).put("sid", toInt(f.get("sid"))).put("uid", me.getInt("uid")));
        return ok();
    }

    JSONObject concern(JSONObject me, Map<String, String> f) throws Exception {
        if (me == null) return fail("请先登录");
        JSONObject target = null;
        for (JSONObject p : publicNums) if (p.optString("uid").equals(f.get("conid"))) target = p;
        if (target == null) return fail("公众号不存在");
        JSONArray follows = me.optJSONArray("follows") == null ? new JSONArray() : me.getJSONArray("follows");
        JSONArray rest = new JSONArray();
        boolean had = false;
        for (int i = 0; i < follows.length(); i++) {
            if (follows.getString(i).equals(f.get("conid"))) had = true;
            else rest.put(follows.getString(i));
        }
        if ("00".equals(f.get("cflag"))) rest.put(f.get("conid"));
        if ("00".equals(f.get("cflag")) != had) target.put("funscnt", target.optInt("funscnt") + ("00".equals(f.get("cflag")) ? 1 : -1));
        me.put("follows", rest);
        return ok();
    }

    JSONObject addDynamic(JSONObject me, Map<String, String> f, Map<String, byte[]> parts) throws Exception {
        if (me == null) return fail("请先登录");
        if (f.get("title") == null || f.get("title").isEmpty()) return fail("请输入标题");
        String sfrm = f.get("sfrm");
        String feed = "21".equals(sfrm) ? "schnews" : "23".equals(sfrm) ? "scjl" : "scbbs";
        JSONObject row = new JSONObject(f);
        row.remove("authId");
        row.put("uid", me.getInt("uid")).put("hint", 0).put("ontop", "00").put("createdate", now());
        if (!"23".equals(sfrm)) row.remove("sid");
        if (!parts.isEmpty()) row.put("picurl", storeFile(parts.values().iterator().next()));
        if (row.optString("startdate").isEmpty()) row.put("startdate", now());
        addItem(feed, row);
        me.put("sharecnt", me.optInt("sharecnt") + 1);
        return ok().put("data", new JSONObject().put("sid", row.getInt("_key")));
    }
}
