/*
 * Shows the loaded faces in a five-column grid as a bottom sheet, each cell with the face's name
 * and the image of its first animation frame. A tap calls send. send builds one FaceReceiveInfo
 * for the current user, adds a random result frame when the face has any, and wraps it in a custom
 * chat room message for the current room. It passes that message to
 * ChatRoomManager.buildMessageSingle, subscribes, and closes the panel.
 */
package com.drameto.companion.face

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.UserCache
import com.drameto.companion.face.dynamicface.FaceReceiveInfo
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.attachment.FaceAttachment
import com.drameto.companion.room.manager.RoomManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import io.reactivex.internal.observers.BiConsumerSingleObserver
import okhttp3.FaceManager
import java.io.File
import kotlin.random.Random

/**
 * The room's face panel (the bottom bar's face button): the loaded faces; a tap sends one into the
 * room as a face message (first 9, second 91) from this user, with the frame it stops on when the
 * face has result frames (a dice's roll).
 */
class FacePanelDialog(context: Context) : BottomSheetDialog(context, R.style.ErbanBottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_face_panel)
        // The layout must contain rv_face, or !! throws here.
        val list = findViewById<RecyclerView>(R.id.rv_face)!!
        list.layoutManager = GridLayoutManager(context, 5)
        // A null face list from FaceManager gives an empty grid instead of a failure.
        list.adapter = FaceAdapter(FaceManager.faceList ?: emptyList())
    }

    fun send(face: FaceInfo) {
        // With no current room nothing is sent and the panel stays open.
        val room = RoomManager.roomInfo ?: return
        val info = FaceReceiveInfo()
        info.uid = UserCache.getCurrentUid()
        info.nick = UserCache.instance.getCurrentUserInfo()?.nick
        info.faceId = face.id
        // The result frames follow the animation frames; one of them is drawn at random.
        if (face.resultCount > 0) {
            // E.g. with animationIndexEnd 10 and resultCount 6, nextInt(6) gives 0 to 5, so the
            // index is 11 to 16.
            info.resultIndexes = listOf(face.animationIndexEnd + 1 + Random.nextInt(face.resultCount))
        }
        val attachment = FaceAttachment(9, 91)
        attachment.faceReceiveInfos = listOf(info)
        ChatRoomManager.buildMessageSingle(ChatRoomMessageBuilder.createChatRoomCustomMessage(room.roomId, attachment))
            .subscribe(BiConsumerSingleObserver(androidx.constraintlayout.core.state.c.b))
        // Closes right after subscribing, without waiting for the message result.
        dismiss()
    }

    inner class FaceAdapter(private val faces: List<FaceInfo>) : RecyclerView.Adapter<FaceAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: ImageView = view.findViewById<ImageView>(R.id.iv_face_icon)!!
            val name: TextView = view.findViewById<TextView>(R.id.tv_face_name)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_face_panel, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val face = faces[position]
            holder.name.text = face.name
            // A missing frame file means no image is decoded; use closes the stream once decoding
            // ends.
            File(face.getFacePath(face.animationIndexStart)).takeIf { it.isFile }?.inputStream()?.use {
                holder.icon.setImageBitmap(BitmapFactory.decodeStream(it))
            }
            // The click sends the face bound to this position.
            holder.itemView.setOnClickListener { send(face) }
        }

        override fun getItemCount() = faces.size
    }
}
