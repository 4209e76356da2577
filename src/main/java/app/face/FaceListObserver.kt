/*
 * Ignores emitted strings and logs errors. On completion it stores the captured faces in
 * FaceManager.faceList before notifying FaceManager.instance, so code reached from
 * onFaceListLoaded sees the new list.
 */
package app.face

import io.reactivex.Observer
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.face.FaceListInfo
import io.reactivex.disposables.Disposable
import okhttp3.FaceManager

class FaceListObserver(@JvmField val info: FaceListInfo) : Observer<String> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: String) {}
    override fun onError(e: Throwable) {
        LogUtil2.logDebugTagged("TAG", ": e=$e")
    }

    override fun onComplete() {
        val helper =FaceManager.instance
        FaceManager.faceList=info.faces
        helper.onFaceListLoaded(info)
    }
}
