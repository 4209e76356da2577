/*
 * Holds two unrelated RxJava source bodies, and the constructor used decides which one works. The
 * map form is a Single source that calls kickMember on the NIM chat-room service and relays the
 * result through SingleEmitterCallback. The file form is an Observable source that checks the
 * file's MD5 against key and then unpacks FaceManager.zipPath under label. The fields are shared:
 * key and label are the first two kickMember arguments or the expected MD5 and extraction root,
 * and payload is the extension map or the file. Calling the other subscribe fails on the cast.
 */
package app.face

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import app.util.Md5Utils
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.chatroom.SingleEmitterCallback
import okhttp3.FaceManager
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

class RoomFileTask : SingleOnSubscribe<Any?>, ObservableOnSubscribe<String> {
    @JvmField val key: String
    @JvmField val label: String
    @JvmField val payload: Any?

    constructor(key: String, label: String, extension: Map<String, Any?>?) {
        this.key = key
        this.label = label
        payload = extension
    }

    constructor(file: File, path: String, destination: String) {
        payload = file
        key = path
        label = destination
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val sdk = ChatRoomManager.instance
        NIMChatRoomSDK.getChatRoomService().kickMember(
            key,
            label,
            payload as Map<String, Any>
        )
            .setCallback(SingleEmitterCallback(emitter))
    }

    override fun subscribe(emitter: ObservableEmitter<String>) {
        try {
            val sourceFile = payload as File
            // A missing file or an MD5 mismatch ends the stream with an error. Exceptions from the
            // check itself are only printed, and extraction then goes ahead.
            if (!sourceFile.exists() || key != Md5Utils.getFileMd5(sourceFile)) {
                emitter.onError(Throwable("can not create file !"))
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val destinationRoot = label
        var zip: ZipInputStream? = null
        try {
            zip = ZipInputStream(FileInputStream(FaceManager.zipPath))
            // Each entry's bytes are read through this wrapper until the current entry reports its
            // end.
            val source = BufferedInputStream(zip)
            // Runs until nextEntry returns null, then reports completion
            while (true) {
                val entry = zip.nextEntry ?: break
                // Names that resolve outside the root, such as "../x", are skipped.
                if (!isInside(destinationRoot, entry.name)) {
                    LogUtil2.logInfo("TAG", ": skip entry==" + entry.name)
                    continue
                }
                // A directory entry only turns a same-named regular file into a folder. Otherwise
                // parent folders come from the mkdirs call for file entries.
                if (entry.isDirectory) {
                    val subDir = File(destinationRoot, entry.name)
                    if (subDir.exists()) {
                        if (subDir.isFile) {
                            if (subDir.delete()) {
                                subDir.mkdirs()
                            }
                        }
                    }
                    continue
                }
                val target = File(destinationRoot, entry.name)
                if (!target.exists()) {
                    File(target.parent).mkdirs()
                } else if (target.exists() && target.isFile && target.length() > 0) {
                    continue
                }
                //创建文件，并复制文件内容
                val out = FileOutputStream(target)
                val dest = BufferedOutputStream(out)
                var c: Int
                while (source.read().also { c = it } != -1) {
                    dest.write(c)
                }
                dest.close()
                out.close()
            }
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
            LogUtil2.logErrorWithThrowable("hehe", "", e)
        }
    }

    /**
     * Compares canonical paths. With root "/data/f", the name "a/../../g" resolves to "/data/g",
     * which does not start with "/data/f/", so the result is false. The added separator also stops
     * the root "/data/f" from matching "/data/foo".
     */
    private fun isInside(root: String, name: String): Boolean {
        val base = File(root, "").canonicalPath
        val path = File(root, name).canonicalPath
        val prefix = if (base.endsWith(File.separator)) base else base + File.separator
        return path == base || path.startsWith(prefix)
    }
}
