/*
 * Wraps a RoomGiftValue bean whose fields make up the whole payload, converting it with Gson in
 * both directions. The no-argument constructor fixes the first and second values at 42 and 421.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.drameto.companion.nim.custom.CustomAttachment;
import com.drameto.companion.room.giftValue.bean.RoomGiftValue;

public class RoomGiftValueAttachment extends CustomAttachment {

    private RoomGiftValue roomGiftValue;

    public RoomGiftValueAttachment() {
        super(42, 421);
    }

    /**
     * Falls back to the parent's packData when roomGiftValue is null or when the conversion
     * throws.
     */
    @Override
    public JSONObject packData() {
        try {
            if (roomGiftValue != null) {
                Gson mGson = new Gson();
                return (JSONObject) JSON.parseObject(mGson.toJson(roomGiftValue));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.packData();
    }

    @Override
    public void parseData(JSONObject src) {
        // Maps the whole source object rather than a nested key. On failure the stack trace is
        // printed and roomGiftValue keeps its earlier value.
        try {
            Gson mGson = new Gson();
            roomGiftValue = mGson.fromJson(src.toJSONString(), RoomGiftValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RoomGiftValue getRoomGiftValue() {
        return roomGiftValue;
    }

    public void setRoomGiftValue(RoomGiftValue roomGiftValue) {
        this.roomGiftValue = roomGiftValue;
    }
}
