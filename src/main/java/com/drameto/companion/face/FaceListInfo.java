package com.drameto.companion.face;

import java.util.List;

/**
 * The room face list as the server sends it.
 */
public class FaceListInfo {
    private List<FaceInfo> faces;

    public List<FaceInfo> getFaces() {
        return faces;
    }

    public void setFaces(List<FaceInfo> faces) {
        this.faces = faces;
    }
}
