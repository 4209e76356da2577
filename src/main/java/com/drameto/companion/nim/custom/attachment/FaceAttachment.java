/*
 * Custom IM attachment that carries a list of FaceReceiveInfo. packData writes the list as JSON
 * under faceReceiveInfos, and parseData reads the same key back. The list is the only state, and
 * getUid reads its first entry.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.face.dynamicface.FaceReceiveInfo;
import com.drameto.companion.nim.custom.CustomAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * Face (emoji animation) message, first 9 / second 91: one receive info per sender.
 */
public class FaceAttachment extends CustomAttachment {
    /**
     * Starts empty, so getUid and packData work before parseData has run.
     */
    private List<FaceReceiveInfo> faceReceiveInfos = new ArrayList<>();

    public FaceAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("faceReceiveInfos", JSON.toJSON(faceReceiveInfos));
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        List<FaceReceiveInfo> list = JSON.parseArray(data.getString("faceReceiveInfos"), FaceReceiveInfo.class);
        // A missing key makes parseArray return null, which falls back to an empty list, so
        // parsing never leaves the list null.
        faceReceiveInfos = list != null ? list : new ArrayList<>();
    }

    /** The sender: the uid of the first receive info. */
    public String getUid() {
        // An empty list gives null instead of throwing.
        return faceReceiveInfos.isEmpty() ? null : faceReceiveInfos.get(0).getUid();
    }

    public List<FaceReceiveInfo> getFaceReceiveInfos() {
        return faceReceiveInfos;
    }

    public void setFaceReceiveInfos(List<FaceReceiveInfo> faceReceiveInfos) {
        // The list is stored as given, so a null passed here is not replaced by an empty list.
        this.faceReceiveInfos = faceReceiveInfos;
    }
}
