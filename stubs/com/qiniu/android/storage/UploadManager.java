// Stand-in for Qiniu's UploadManager (the app only creates one; no cloud upload).
package com.qiniu.android.storage;

public class UploadManager {
    public UploadManager() {
    }
}
