/*
 * Carries PK data as a Base64 string under "content". parseData decodes that string, passes the
 * bytes through f.Y and maps the resulting string into roomPkInfo with Gson. packData writes
 * roomPkInfo's fields directly instead.
 */
package com.drameto.companion.nim.custom.attachment;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.f;
import com.google.gson.Gson;
import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.nim.custom.CustomAttachment;
import com.drameto.companion.room.pk.bean.PkDataBean;

public class PkBannerAttachment extends CustomAttachment {
    public String content;
    /**
     * Fixes the first value given to CustomAttachment at 61 and takes only the second.
     */
    public PkBannerAttachment(int subtype) {
        super(61, subtype);
    }
    public PkDataBean roomPkInfo;


    public PkBannerAttachment(int first, int second) {
        super(first, second);
    }


    @Override
    public JSONObject packData() {
      Gson mGson=new Gson();
        return (JSONObject) JSON.parseObject(mGson.toJson(roomPkInfo));

    }

    @Override
    public void parseData(JSONObject src) {
        // Any failure, such as a missing "content" key or bad Base64, is caught and logged
        // together with the source JSON, and roomPkInfo keeps its earlier value.
        try {
        content=src.getString("content");


        byte[] decode = Base64.decode(content.getBytes("UTF-8"), Base64.DEFAULT);
        String s = f.Y(decode);
        Gson mGson = new Gson();
        roomPkInfo = mGson.fromJson(s, PkDataBean.class);
    }catch (Exception e){
            LogUtil2.logError("tag",src.toJSONString());
            LogUtil2.logError("tag",e.getMessage());
        }

    }
}
