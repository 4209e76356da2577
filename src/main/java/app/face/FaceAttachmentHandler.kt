/*
 * Routes custom chat attachments whose first code is 9 by their second code: 91 carries
 * face-receive results and 92 carries a roll result. Both cases post an event on the default
 * EventBus. For 91, each result's faceId is also looked up in FaceManager.faceList, and the shared
 * faceMatched flag is set when a known face belongs to the current UserCache uid and has non-empty
 * resultIndexes. This code only ever sets the flag to true.
 */
package app.face

import app.cache.UserCache
import app.event.FaceReceiveEvent
import app.event.FaceRollEvent
import org.greenrobot.eventbus.EventBus
import app.network.ApiFactory
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.face.FaceInfo
import com.drameto.companion.nim.custom.CustomAttachment
import com.drameto.companion.nim.custom.attachment.FaceAttachment
import com.drameto.companion.nim.custom.attachment.FaceGameRollAttachment
import okhttp3.FaceManager

object FaceAttachmentHandler {
    @JvmField
    var faceMatched = false
    @JvmField
    val logger = ApiFactory.create(FaceLogger::class.java)
    @JvmStatic
    fun handleAttachment(attachment: CustomAttachment) {
        // Any other first code is ignored, whatever its second code.
        if (attachment.first != 9) {
            return
        }
        if (attachment.second == 91) {
            val result = attachment as FaceAttachment
            val infoList = result.faceReceiveInfos
            // An empty result list posts no event.
            if (!infoList.isEmpty()) {
                LogUtil2.logError("TAG", "face receive infos results: $infoList")
                EventBus.getDefault().post(FaceReceiveEvent(infoList))
                for(info in infoList) {
                    var currentFace: FaceInfo? = null
                    val faceId = info.faceId
                    // When faceList is null, currentFace stays null and this result is skipped.
                    FaceManager.faceList?.let { faces ->
                        for (face in faces) {
                            if (face.id == faceId) {
                                currentFace = face
                                break
                            }
                        }
                    }

                    if (currentFace != null && UserCache.getUid() == info.uid) {
                        if (info.resultIndexes != null && info.resultIndexes.isNotEmpty()) {
                            faceMatched = true
                        }
                    }
                }
            }
        } else if (attachment.second == 92) {
            val result = attachment as FaceGameRollAttachment
            EventBus.getDefault().post(FaceRollEvent(result.nick, result.result, result.uid))
        }
    }
    // Service interface created through ApiFactory; declares no calls
    interface FaceLogger {
    }
}
