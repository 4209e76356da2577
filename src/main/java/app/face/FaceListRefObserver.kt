/*
 * Hands the FaceListInfo held in a Ref to FaceManager.instance on completion. The element is read
 * only then, so it may be assigned after construction, and faceList is left untouched.
 */
package app.face

import io.reactivex.Observer
import com.drameto.companion.face.FaceListInfo
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import okhttp3.FaceManager

class FaceListRefObserver(@JvmField val infoRef: Ref.ObjectRef<FaceListInfo>) : Observer<String> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: String) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {
        FaceManager.instance.onFaceListLoaded(infoRef.element)
    }
}
