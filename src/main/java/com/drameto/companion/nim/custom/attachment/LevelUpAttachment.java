/*
 * Carries a level-up notice made of five level strings plus nick and avatar. packData writes those
 * seven keys, and parseData reads the same keys after passing the data to the superclass. None of
 * the reads check for presence, so a missing key becomes null.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;

public class LevelUpAttachment extends CustomAttachment {


    public String nick;
    public String avatar;
    /**
     * Set only through setType; neither packData nor parseData touches it, so it does not travel
     * with the payload.
     */
    public int type;

    public String levelSeq;
    public String levelName;
    public String levelNotice;
    public String levelLarge;
    public String levelUrl;

    public LevelUpAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("levelSeq", levelSeq);
        data.put("levelName", levelName);
        data.put("levelNotice", levelNotice);
        data.put("levelLarge", levelLarge);
        data.put("levelUrl", levelUrl);
        data.put("nick", nick);
        data.put("avatar", avatar);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // data is read directly after the super call, so it must be non-null at this point.
        levelSeq = data.getString("levelSeq");
        levelName = data.getString("levelName");
        levelNotice = data.getString("levelNotice");
        levelLarge = data.getString("levelLarge");
        levelUrl = data.getString("levelUrl");
        nick = data.getString("nick");
        avatar = data.getString("avatar");
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public int getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setType(int type) {
        this.type = type;
    }
}
