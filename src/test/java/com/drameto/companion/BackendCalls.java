/*
 * Sends form POSTs to the backend at the api.base.url system property the way the app's network
 * layer does, so tests can set up server state and then look at what each call stored. post adds
 * the user's ticket header when a uid is given and turns any reply without a 200 code into an
 * AssertionError. It returns only the Store.records entries added during the call. sendGift is
 * post with the gift form filled in.
 */
package com.drameto.companion;

import backend.Store;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Calls the backend stand-in as a user's app (or the payment service) does: a form POST with the user's ticket. */
public final class BackendCalls {
    private BackendCalls() {
    }

    /** POSTs form to path as uid (none when null) and returns the records the call wrote to the store. */
    public static List<Map<String, Object>> post(String uid, String path, String form) {
        // The record count is taken before the request so that the returned sublist covers only
        // what this call appended, provided nothing else writes to the store at the same time.
        int before = Store.records.size();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (uid != null) {
                // The header carries the ticket held in the store for uid; when uid is null no
                // ticket is sent, as for the payment service's notify call.
                connection.setRequestProperty("pub_ticket", Store.user(uid).ticket);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The reply is checked as raw text, not parsed: it must contain "code":200 exactly, or
            // the call fails with the path and the reply body.
            if (!answer.contains("\"code\":200")) {
                throw new AssertionError(path + ": " + answer);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // subList is a view backed by Store.records, so later structural changes to the store
        // leave it undefined; read it before the next call that writes.
        return Store.records.subList(before, Store.records.size());
    }

    /** from sends count of giftId to to, as the gift panel does (gold, not the backpack). */
    public static List<Map<String, Object>> sendGift(String from, String to, int giftId, int count) {
        // giftSource=1 and sendType=3 go out unchanged on every call; targetUids takes the single
        // recipient uid.
        return post(from, "/gift/send", "giftSource=1&sendType=3&giftId=" + giftId + "&giftNum=" + count + "&targetUids=" + to);
    }
}
