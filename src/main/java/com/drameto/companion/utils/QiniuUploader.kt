/*
 * Holds one shared Qiniu UploadManager, built through the private constructor and kept in
 * InstanceHolder.instance.
 */
package com.drameto.companion.utils

import com.qiniu.android.storage.UploadManager

class QiniuUploader private constructor() {

    val uploadManager = UploadManager()

    companion object

    internal object InstanceHolder {
        var instance = QiniuUploader()
    }
}
