// Stand-in for the NetEase IM SDK's RecordType: audio recording formats.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    /**
     * This stub has only AAC, unlike the SDK's RecordType, which also has AMR.
     */
    AAC(".aac");

    private final String fileSuffix;

    RecordType(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }
}
