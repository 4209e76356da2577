/*
 * Uses the same Base64 "content" scheme as PkBannerAttachment but fills pkDataBean. parseData
 * decodes the string, passes the bytes through f.Y and maps the result with Gson; packData writes
 * pkDataBean's fields directly.
 */
package com.drameto.companion.nim.custom.attachment;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.f;
import com.google.gson.Gson;
import com.drameto.companion.nim.custom.CustomAttachment;
import com.drameto.companion.room.pk.bean.PkDataBean;
import com.qiniu.android.utils.LogUtil;

public class PkV3Attachment extends CustomAttachment {
    public String content;
    /**
     * Fixes the first value given to CustomAttachment at 62 and takes only the second.
     */
    public PkV3Attachment(int subtype) {
        super(62, subtype);
    }
    public PkDataBean pkDataBean;


    public PkV3Attachment(int first, int second) {
        super(first, second);
    }


    @Override
    public JSONObject packData() {
      Gson mGson=new Gson();
        return (JSONObject) JSON.parseObject(mGson.toJson(pkDataBean));

    }

    @Override
    public void parseData(JSONObject src) {
        // content is stored before decoding, so it is kept even when the decode or Gson step
        // throws; errors are logged and pkDataBean keeps its earlier value.
        try {
        content=src.getString("content");


        byte[] decode = Base64.decode(content.getBytes("UTF-8"), Base64.DEFAULT);
        String s = f.Y(decode);
        Gson mGson = new Gson();
        pkDataBean = mGson.fromJson(s, PkDataBean.class);
    }catch (Exception e){
            LogUtil.e(src.toJSONString());
            LogUtil.e(e.getMessage());
        }

    }
}
