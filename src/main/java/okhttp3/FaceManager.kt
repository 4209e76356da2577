package okhttp3

import com.drameto.companion.face.FaceInfo
import com.drameto.companion.face.FaceListInfo

/**
 * Holds the room faces (animated emoji) once their list is loaded.
 */
class FaceManager {

    fun onFaceListLoaded(info: FaceListInfo?) {
        faceList = info?.faces
    }

    companion object {
        @JvmStatic
        val instance = FaceManager()

        @JvmField
        var faceList: List<FaceInfo>? = null

        /** The downloaded face archive. */
        @JvmField
        var zipPath: String = ""
    }
}
