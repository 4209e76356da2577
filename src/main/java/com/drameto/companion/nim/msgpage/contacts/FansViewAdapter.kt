/*
 * Binds one fan per fans_list_item row and uses focusStatus to choose between the follow button
 * and the followed marker. When FansFollowTask sets focusStatus to 2 and redraws the row, the
 * button is swapped for the marker.
 */
package com.drameto.companion.nim.msgpage.contacts

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gxqz.yeban.R
import com.drameto.companion.room.wiget.AvatarView
import com.drameto.companion.user.bean.UserInfo

class FansViewAdapter(data: List<UserInfo>?) : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.fans_list_item, data) {
    override fun convert(baseViewHolder: BaseViewHolder, item: UserInfo?) {
        // A null item returns before anything is bound. A focusStatus other than 1 or 2 hides both
        // the button and the marker. The button, avatar and message views are registered as click
        // targets for the list's child-click handler.
        val info = item ?: return
        //通过status来判断是 关注（1） 好友（2）
        baseViewHolder.setVisible(R.id.iv_followed, info.focusStatus == 2)
            .setVisible(R.id.tv_attention, info.focusStatus == 1)
            .addOnClickListener(R.id.tv_attention)
            .addOnClickListener(R.id.avatar_view)
            .addOnClickListener(R.id.btn_messages)

        val avatar = baseViewHolder.getView<AvatarView>(R.id.avatar_view)
        val avatarUrl = info.avatar
        // A null or empty URL clears the avatar instead of loading one.
        if (avatarUrl != null && !TextUtils.isEmpty(avatarUrl))
            avatar.setAvatar(avatarUrl)
        else
            avatar.setAvatar(null)
        baseViewHolder.getView<TextView>(R.id.username).text = info.nick
        baseViewHolder.getView<TextView>(R.id.userderc).text = info.userDesc
        val ivGender = baseViewHolder.getView<ImageView>(R.id.gender)
        // Only 1 and 2 set a gender icon, and other values leave the image as an earlier bind set
        // it.
        when (info.gender) {
            1 -> ivGender.setImageResource(R.mipmap.ic_male)
            2 -> ivGender.setImageResource(R.mipmap.ic_female)
        }
        baseViewHolder.getView<TextView>(R.id.zodiac).text = info.zodiac
        val ivOnline = baseViewHolder.getView<ImageView>(R.id.iv_on_line)
        // The online marker is always hidden and the head wear is always cleared.
        avatar.hideOnlineBg()
        ivOnline.visibility = View.GONE
        avatar.setHeadWear(null)
    }
}
