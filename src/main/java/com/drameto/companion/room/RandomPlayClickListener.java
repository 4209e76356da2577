/*
 * Long-press handler, shared through one static instance, that opens the Flutter page random_play
 * with a roomUid parameter read from the room manager at the moment of the press.
 */
package com.drameto.companion.room;

import android.view.View;

import app.net2.AppHelper;
import com.drameto.companion.room.manager.RoomManager;

import java.util.Map;

import kotlin.Pair;

public final class RandomPlayClickListener implements View.OnLongClickListener {
    public static final RandomPlayClickListener instance = new RandomPlayClickListener();

    @Override
    public final boolean onLongClick(View view) {
        int unusedFlag = VoiceRoomActivity.staticFlag;
        String roomUid = RoomManager.INSTANCE.getRoomUid();
        String pageName = "random_play";
        Map params = kotlin.collections.MapsKt.mapOf(new Pair("roomUid", roomUid));
        int defaultMask = 1;
        AppHelper.openFlutterPageDefault(null, pageName, params, defaultMask);
        // Returning true consumes the long press, so no ordinary click is fired after it.
        return true;
    }
}
