/*
 * Binds one friend per list_item_friend row through the data-binding BaseAdapter. After the base
 * convert runs, it registers the badge and avatar as click targets and writes avatar, name,
 * description, gender icon and zodiac directly to the views.
 */
package com.drameto.companion.nim.msgpage.contacts

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gxqz.yeban.R
import com.drameto.companion.base.BaseAdapter
import com.drameto.companion.gift.dialog.BindingViewHolder
import com.drameto.companion.room.wiget.AvatarView
import com.drameto.companion.user.bean.UserInfo
import databinding.ListItemFriendBinding

class FriendListAdapter : BaseAdapter<UserInfo?>(R.layout.list_item_friend, 13) {
    override fun convert(helper: BindingViewHolder, info: UserInfo?) {
        // The base binding runs first, so the direct view writes below determine what the row
        // finally shows.
        super.convert(helper, info)
        Log.d(TAG, "convert: -------------------------")
        helper.addOnClickListener(R.id.iv_followed)
            .addOnClickListener(R.id.avatar_view)
        val binding = helper.binding as ListItemFriendBinding
        val avatar = helper.getView<AvatarView>(R.id.avatar_view)
        // Unlike the other list adapters, info may be null here, and in that case each field is
        // written as null.
        avatar.setAvatar(info?.avatar)
        helper.getView<TextView>(R.id.username).text = info?.nick
        helper.getView<TextView>(R.id.userderc).text = info?.userDesc
        val ivGender = helper.getView<ImageView>(R.id.gender)
        // Only 1 and 2 choose an icon. A null or any other value leaves the image as it was.
        when (info?.gender) {
            1 -> ivGender.setImageResource(R.mipmap.ic_male)
            2 -> ivGender.setImageResource(R.mipmap.ic_female)
        }
        helper.getView<TextView>(R.id.zodiac).text = info?.zodiac
        val ivOnline = helper.getView<ImageView>(R.id.iv_on_line)
        avatar.hideOnlineBg()
        ivOnline.visibility = View.GONE
        avatar.setHeadWear(null)
    }
}
