/*
 * Carries initialisation data as a serializable bean: the public chat room's id and uid, the
 * user's face data and a certification type. Each field is read and written only through plain
 * getters and setters, with no checks.
 */
package com.drameto.companion.initial;

import java.io.Serializable;

public class InitInfo implements Serializable {
    //初始化信息
    private String publicChatRoomId;
    private String publicChatRoomUid;
    /**
     * Serializing an instance with a non-null faceJson needs FaceComponent to be serializable as
     * well.
     */
    private FaceComponent faceJson;//我的形象数据（faceJson）
    private int certificationType;

    public int getCertificationType() {
        return certificationType;
    }

    public FaceComponent getFaceJson() {
        return faceJson;
    }

    public String getPublicChatRoomId() {
        return publicChatRoomId;
    }

    public String getPublicChatRoomUid() {
        return publicChatRoomUid;
    }

    public void setCertificationType(int certificationType) {
        this.certificationType = certificationType;
    }

    public void setFaceJson(FaceComponent faceJson) {
        this.faceJson = faceJson;
    }

    public void setPublicChatRoomId(String publicChatRoomId) {
        this.publicChatRoomId = publicChatRoomId;
    }

    public void setPublicChatRoomUid(String publicChatRoomUid) {
        this.publicChatRoomUid = publicChatRoomUid;
    }
}
