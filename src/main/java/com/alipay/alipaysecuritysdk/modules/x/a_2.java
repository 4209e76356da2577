/*
 * Collects, for each plugin path, a list of function names without duplicates, then turns them
 * into a JSON array with one object per path. Each object carries the kind given at construction
 * and the function list. It also holds the results of ab_2.b and ab_2.a over the bytes that ay.a
 * reads from the path, plus the file's size and modification time.
 */
package com.alipay.alipaysecuritysdk.modules.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {

    /**
     * Copied into the "kind" field of every entry.
     */
    private int a = 0;

    /**
     * Keys are paths; a HashMap gives no fixed entry order in the output.
     */
    private Map<String, List<String>> b = new HashMap();

    public a_2(int kind) {
        this.a = kind;
    }

    public final void a(String plugin, String function) {
        // A repeated function under the same path is ignored, so adding ("p", "f") twice leaves
        // ["f"].
        if (this.b.containsKey(plugin)) {
            if (!this.b.get(plugin).contains(function)) {
                this.b.get(plugin).add(function);
            }
        } else {
            ArrayList functions = new ArrayList();
            functions.add(function);
            this.b.put(plugin, functions);
        }
    }

    public final JSONArray a() {
        // An empty collection gives null rather than an empty array, so callers must handle null.
        if (this.b.isEmpty()) {
            return null;
        }
        JSONArray result = new JSONArray();
        for (String path : this.b.keySet()) {
            JSONObject entry = new JSONObject();
            JSONArray functions = new JSONArray(this.b.get(path));
            try {
                byte[] content = ay.a(path);
                File file = new File(path);
                long mtime = 0;
                // A missing file gets size 0 and mtime 0.
                long size = file.exists() ? file.length() : 0;
                File file2 = new File(path);
                if (file2.exists()) {
                    // Milliseconds become whole seconds: 1500 gives 1.
                    mtime = file2.lastModified() / 1000;
                }
                String md5 = ab_2.b(content);
                String sha1 = ab_2.a(content);
                entry.put("kind", this.a);
                entry.put("plugin", path);
                entry.put("function", functions);
                entry.put("md5", md5);
                entry.put("sha1", sha1);
                entry.put("size", size);
                entry.put("mtime", mtime);
            } catch (JSONException ignored) {
            }
            // Added even when a put threw, so an entry may lack the keys after the failing one.
            result.put(entry);
        }
        return result;
    }
}
