/*
 * Carries a queue change: micPosition, the affected uid, the handling user's uid and nick, and a
 * target nick. parseData overwrites only the fields whose keys are present, so missing keys leave
 * earlier values. roomQueueInfo is neither packed nor parsed.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;
import com.drameto.companion.room.bean.RoomQueueInfo;

/**
 * 房间队列变动消息
 */

public class RoomQueueMsgAttachment extends CustomAttachment {


    public int micPosition;
    public String uid;
    public String handleUid;

    public String handleNick;
    public String targetNick;
    public RoomQueueInfo roomQueueInfo;

    public RoomQueueMsgAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        // uid, handleNick and targetNick are left out when null, while handleUid and micPosition
        // are always put, with micPosition as 0 when unset.
        JSONObject data = new JSONObject();
        if (this.uid != null) data.put("uid", this.uid);
        data.put("handleUid", handleUid);
        if (handleNick != null) data.put("handleNick", handleNick);
        if (targetNick != null) data.put("targetNick", targetNick);
        data.put("micPosition", micPosition);
        return data;
    }

    @Override
    public void parseData(JSONObject src) {
        // The parent sees src before the null check below, so that check guards only this class's
        // own reads.
        super.parseData(src);
        if (src != null) {
            if (src.containsKey("uid")) this.uid = src.getString("uid");
            if (src.containsKey("micPosition")) this.micPosition = src.getIntValue("micPosition");
            if (src.containsKey("handleUid")) this.handleUid = src.getString("handleUid");
            if (src.containsKey("handleNick")) this.handleNick = src.getString("handleNick");
            if (src.containsKey("targetNick")) this.targetNick = src.getString("targetNick");
        }
    }


}
