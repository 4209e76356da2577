/*
 * A mutable bean that FacePanelDialog fills with uid, nick, faceId and, for a result face,
 * resultIndexes. resultIndexes stays null for other faces.
 */
package com.drameto.companion.face.dynamicface;

import java.util.List;

/**
 * One sender's entry of a face (emoji animation) message: who sent which face, and for a
 * result face (dice and the like) the indexes of the frames it stops on.
 */
public class FaceReceiveInfo {
    private String uid;
    private String nick;
    private int faceId;
    private List<Integer> resultIndexes;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public List<Integer> getResultIndexes() {
        return resultIndexes;
    }

    public void setResultIndexes(List<Integer> resultIndexes) {
        this.resultIndexes = resultIndexes;
    }

    @Override
    public String toString() {
        // Prints every field, with the list in its own toString form.
        return "FaceReceiveInfo{uid=" + uid + ", nick=" + nick + ", faceId=" + faceId + ", resultIndexes=" + resultIndexes + '}';
    }
}
