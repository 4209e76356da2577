/*
 * Carries a leave-mode notice holding a nick, avatar and gender, always built with the fixed pair
 * 43 and 431. packData leaves out null strings, and parseData copies only the keys that are
 * present, so a partial payload keeps earlier values for the keys it lacks.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;

public class LeaveModeAttachment extends CustomAttachment {

    public String nick, avatar;
    public int gender;

    public LeaveModeAttachment() {
        super(43, 431);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        // Null strings are left out, so the packed object never holds null-valued keys, while
        // gender is always written and is 0 when unset.
        if (nick != null) {
            data.put("nick", nick);
        }
        data.put("gender", gender);
        if (avatar != null) {
            data.put("avatar", avatar);
        }
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // A null data object is tolerated once the super call returns.
        if (data != null) {
            if (data.containsKey("nick")) {
                nick = data.getString("nick");
            }
            if (data.containsKey("gender")) {
                // getIntValue turns a present but null value into 0.
                gender = data.getIntValue("gender");
            }
            if (data.containsKey("avatar")) {
                avatar = data.getString("avatar");
            }
        }
    }

}
