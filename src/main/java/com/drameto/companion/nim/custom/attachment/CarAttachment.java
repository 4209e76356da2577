/*
 * Carries a car effect notice for a user. packData writes effect, nick, uid, effectFormat,
 * jsonFile and carText. parseData first passes the data to CustomAttachment and then copies each
 * known key only when it is present, so an absent key leaves that field with its earlier value.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;

public class CarAttachment extends CustomAttachment{

    public String nick, carText, jsonFile, effect, effectFormat, msg;
    public long uid;
    public int mSecond;
    public CarAttachment(int first, int second) {
        super(first, second);
        // The second constructor argument is kept on this class as mSecond as well as being passed
        // to the superclass.
        this.mSecond = second;
    }

    @Override
    public JSONObject packData() {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("effect",effect);
        jSONObject.put("nick",nick);
        jSONObject.put("uid",uid);
        jSONObject.put("effectFormat",effectFormat);
        jSONObject.put("jsonFile",jsonFile);
        jSONObject.put("carText",carText);
        return jSONObject;
    }



    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // A null data object is tolerated once the super call returns; every field simply keeps
        // its current value.
        if (data != null) {
            if (data.containsKey("msg")) {
                msg = data.getString("msg");
            }
            if (data.containsKey("nick")) {
                nick = data.getString("nick");
            }
            if (data.containsKey("uid")) {
                // getLong returns a boxed Long, which is unboxed into the primitive uid field
                // here.
                uid = data.getLong("uid");
            }
            if (data.containsKey("effect")) {
                effect = data.getString("effect");
            }
            if (data.containsKey("effectFormat")) {
                effectFormat = data.getString("effectFormat");
            }
            if (data.containsKey("jsonFile")) {
                jsonFile = data.getString("jsonFile");
            }

            if (data.containsKey("carText")) {
                carText = data.getString("carText");
            }
        }
    }
}
