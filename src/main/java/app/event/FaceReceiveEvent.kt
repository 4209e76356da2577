package app.event

import com.drameto.companion.face.dynamicface.FaceReceiveInfo

/**
 * Faces sent in the room: one entry per sender.
 */
class FaceReceiveEvent(val faceReceiveInfos: List<FaceReceiveInfo>)
