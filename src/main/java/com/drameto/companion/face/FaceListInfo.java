/*
 * Holds the face list and the zipMd5 read with it; setFaces lets callers replace the list.
 */
package com.drameto.companion.face;

import java.util.List;

/**
 * The room face list (assets face/faces.json): the faces, and the MD5 of their frame images' archive.
 */
public class FaceListInfo {
    private List<FaceInfo> faces;
    private String zipMd5;

    public String getZipMd5() {
        return zipMd5;
    }

    public List<FaceInfo> getFaces() {
        return faces;
    }

    public void setFaces(List<FaceInfo> faces) {
        this.faces = faces;
    }
}
