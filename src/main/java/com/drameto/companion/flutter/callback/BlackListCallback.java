/*
 * Answers a Flutter query on whether a given uid is in the NIM blacklist, sending the answer back
 * as a separate message on the send_flutter_user_black channel instead of returning it.
 */
package com.drameto.companion.flutter.callback;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.drameto.common.utils.LogUtil2;
import bridge.FlutterCallback;
import bridge.FlutterMessenger;

import java.util.HashMap;
import java.util.Map;

public final class BlackListCallback implements FlutterCallback {

    public static final BlackListCallback INSTANCE = new BlackListCallback();

    @Override
    public final void onCall(Map args) {
        // String.valueOf turns a missing uid into the text "null" rather than null, so the lookup
        // still runs with that text.
        final String targetUid = String.valueOf(args.get("uid")); // 目标用户uid
        final boolean inBlackList = NIMClient.getService(FriendService.class).isInBlackList(targetUid);
        LogUtil2.logDebugTagged("TAG", ": inBlackList=" + inBlackList);
        HashMap<String, Object> params = new HashMap<>();
        // The reply map has one key, inBlack, holding the boolean from the NIM friend service.
        params.put("inBlack", inBlackList);
        FlutterMessenger.Holder.INSTANCE.send("send_flutter_user_black", params);
    }
}
