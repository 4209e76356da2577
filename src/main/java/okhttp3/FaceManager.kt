/*
 * A singleton instance plus shared static fields. loadFaces sets zipPath and each face's path at
 * once, then copies and processes the archive on the io scheduler, while faceList is filled only
 * through onFaceListLoaded. The early return keys off faceList, so a call made before faceList is
 * set starts the whole job again.
 */
package okhttp3

import android.content.Context
import app.face.FaceListObserver
import app.face.RoomFileTask
import com.drameto.companion.face.FaceInfo
import com.drameto.companion.face.FaceListInfo
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Holds the room faces (animated emoji) once their list is loaded.
 */
class FaceManager {

    /**
     * A null info sets faceList back to null.
     */
    fun onFaceListLoaded(info: FaceListInfo?) {
        faceList = info?.faces
    }

    /**
     * Loads the faces shipped with the app once: their archive (assets face/face.zip) is copied to
     * zipPath and unpacked, a folder of frame images per face id; the list (face/faces.json) is set
     * when that is done.
     */
    fun loadFaces(context: Context) {
        if (faceList != null) {
            return
        }
        // The JSON is read and parsed on the calling thread, before any work moves to the io
        // scheduler, and a missing asset throws here.
        val info = context.assets.open("face/faces.json").reader().use { Gson().fromJson(it, FaceListInfo::class.java) }
        val dir = File(context.filesDir, "face")
        val zip = File(dir, "face.zip")
        zipPath = zip.path
        // Paths are assigned before the archive is unpacked: one folder under files/face, named by
        // the face id.
        info.faces?.forEach { it.path = File(dir, it.id.toString()).path }
        Completable.fromAction {
            dir.mkdirs()
            context.assets.open("face/face.zip").use { input -> zip.outputStream().use { input.copyTo(it) } }
        }
            .andThen(Observable.create(RoomFileTask(zip, info.zipMd5, dir.path)))
            .subscribeOn(Schedulers.io())
            .subscribe(FaceListObserver(info))
    }

    companion object {
        @JvmStatic
        val instance = FaceManager()

        @JvmField
        var faceList: List<FaceInfo>? = null

        /** The face archive, unpacked next to it. */
        @JvmField
        var zipPath: String = ""
    }
}
