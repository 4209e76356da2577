/*
 * Binds one followed user per attention_item row. Every row shows the same followed label. The
 * label and the avatar are registered as click targets so that AttentionFragment's child-click
 * handler can unfollow the user or open the profile.
 */
package com.drameto.companion.nim.msgpage.contacts

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gxqz.yeban.R
import com.drameto.common.utils.show
import com.drameto.companion.room.wiget.AvatarView
import com.drameto.companion.user.bean.UserInfo

class AttentionListAdapter(data: List<UserInfo>?) : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.attention_item, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(baseViewHolder: BaseViewHolder, item: UserInfo?) {
        // A null item returns before anything is bound.
        val info = item ?: return
        baseViewHolder.addOnClickListener(R.id.iv_followed)
        baseViewHolder.addOnClickListener(R.id.avatar_view)
        val tvAttention = baseViewHolder.getView<TextView>(R.id.iv_followed)
        info.focusStatus
        tvAttention.show()
        tvAttention.text = "已关注"
        baseViewHolder.getView<TextView>(R.id.username).text = info.nick
        baseViewHolder.getView<TextView>(R.id.userderc).text = info.userDesc
        val ivGender = baseViewHolder.getView<ImageView>(R.id.gender)
        // Gender 1 gives the male icon and 2 the female icon. Any other value leaves the image as
        // an earlier bind set it.
        when (info.gender) {
            1 -> ivGender.setImageResource(R.mipmap.ic_male)
            2 -> ivGender.setImageResource(R.mipmap.ic_female)
        }
        baseViewHolder.getView<TextView>(R.id.zodiac).text = info.zodiac
        val avatar = baseViewHolder.getView<AvatarView>(R.id.avatar_view)
        val avatarUrl = info.avatar
        // A null or empty URL clears the avatar instead of loading one.
        if (avatarUrl != null && !TextUtils.isEmpty(avatarUrl))
            avatar.setAvatar(avatarUrl)
        else
            avatar.setAvatar(null)
        val ivOnline = baseViewHolder.getView<ImageView>(R.id.iv_on_line)
        // In this list the online marker is always hidden and the head wear is always cleared.
        avatar.hideOnlineBg()
        ivOnline.visibility = View.GONE
        avatar.setHeadWear(null)
    }
}
