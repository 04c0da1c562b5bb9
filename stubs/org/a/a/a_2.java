// Stand-in for the obfuscated ASimpleCache (org.a.a.a_2): a key -> JSON/string cache, one file per key in a directory.
package org.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static final Map<String, a_2> caches = new HashMap<String, a_2>();

    private final File dir;

    private a_2(File dir) {
        this.dir = dir;
    }

    /** The one cache of a directory, which is made when missing. */
    public static synchronized a_2 a(File dir) {
        a_2 cache = caches.get(dir.getAbsolutePath());
        if (cache == null) {
            dir.mkdirs();
            cache = new a_2(dir);
            caches.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    // Keys are class names and the like, so the file name is made from the hash to stay a plain name.
    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** Removes the key; true if something was there. */
    public synchronized boolean c(String key) {
        return file(key).delete();
    }

    /** Stores the JSON object's text under the key. */
    public synchronized void a(String key, JSONObject value) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file(key));
            out.write(value.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /** The JSON object under the key, or null when missing or not JSON. */
    public synchronized JSONObject b(String key) {
        File f = file(key);
        if (!f.exists())
            return null;
        InputStream in = null;
        try {
            in = new FileInputStream(f);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new JSONObject(new String(buffer.toByteArray(), "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
