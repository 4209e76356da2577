/*
 * Face data with getters only, except path, which can be set. Frames animationIndexStart to
 * animationIndexEnd make up the animation. The result frames follow right after animationIndexEnd,
 * and getFacePath turns any index into that frame's png file.
 */
package com.drameto.companion.face;

import java.io.File;

/**
 * One room face (emoji animation) of the face list: its animation frames, how often they repeat,
 * and the result frames shown after them (dice and the like).
 */
public class FaceInfo {
    private int id;
    private String name;
    /** Local folder of the unzipped frame images, named by frame index. */
    private String path;
    private int animationIndexStart;
    private int animationIndexEnd;
    private int animationDuration;
    private int repeatCount;
    /**
     * The number of result frames after animationIndexEnd. Zero means FacePanelDialog picks no
     * result frame.
     */
    private int resultCount;
    private int resultDuration;
    private int displayType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getAnimationIndexStart() {
        return animationIndexStart;
    }

    public int getAnimationIndexEnd() {
        return animationIndexEnd;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getResultCount() {
        return resultCount;
    }

    public int getResultDuration() {
        return resultDuration;
    }

    public int getDisplayType() {
        return displayType;
    }

    /**
     * The image file of frame index, e.g. frame 3 of folder "/faces/dice" is "/faces/dice/3.png".
     */
    public String getFacePath(int index) {
        // path must be set first; with a null path this yields "null/3.png" for frame 3.
        return path + File.separator + index + ".png";
    }
}
