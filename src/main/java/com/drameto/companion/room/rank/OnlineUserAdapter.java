/*
 * Binds online room members to rows of list_item_online_user. For each MemberItem, convert fills
 * in the rank, avatar, nickname, wealth and charm level icons, and nameplate from the member's
 * extension data. It then sets owner or manager badges and, for members on a mic, a mic-seat label
 * from RoomManager. Every branch sets each view's state explicitly, because row holders are
 * reused.
 */
package com.drameto.companion.room.rank;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gxqz.yeban.R;
import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.room.manager.RoomManager;
import com.drameto.companion.room.wiget.AvatarView;
import com.drameto.companion.wiget.TagsView;
import imageloader.ChatMessageUtils;
import members.MemberItem;

import java.util.Map;

public class OnlineUserAdapter extends BaseQuickAdapter<MemberItem, BaseViewHolder> {

    public OnlineUserAdapter() {
        super(R.layout.list_item_online_user);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberItem item) {
        // Rows with no item or member keep whatever they showed before; otherwise the rank shown
        // is the adapter position plus one, so position 0 reads 1.
        if (item == null || item.member == null) {
            return;
        }

        ((TextView) helper.getView(R.id.tv_room_rank_num))
                .setText(String.valueOf(helper.getAdapterPosition() + 1));

        AvatarView avatar = helper.getView(R.id.avatar_view);
        String avatarUrl = item.member.getAvatar();
        // Empty or missing URLs are bound as null rather than left unchanged.
        if (avatarUrl != null && !TextUtils.isEmpty(avatarUrl)) {
            avatar.setAvatar(avatarUrl);
        } else {
            avatar.setAvatar(null);
        }

        TagsView tagsViewName = helper.getView(R.id.tags_view_name);
        tagsViewName.setLabelText(item.member.getNick(), mContext.getResources().getColor(R.color.white));
        tagsViewName.binding.nameText.setTextSize(13.0F);
        LogUtil2.logDebugTagged("tagsViewName", "gender=" + 0);
        // Gender is fixed at 0 for every row, and the debug log records that constant.
        tagsViewName.setGender(0);

        TagsView tagsViewLevel = helper.getView(R.id.tags_view_level);
        // Wealth and charm level art come from the member extension keys wealthLarge and
        // charmLarge; blank values are mapped to null.
        String iconUrl = ChatMessageUtils.getMemberExtensionString("wealthLarge", item.member);
        String coverUrl = ChatMessageUtils.getMemberExtensionString("charmLarge", item.member);
        if (iconUrl != null && !TextUtils.isEmpty(iconUrl)) {
            tagsViewLevel.setIconUrl(iconUrl);
        } else {
            tagsViewLevel.setIconUrl(null);
        }
        if (coverUrl != null && !TextUtils.isEmpty(coverUrl)) {
            tagsViewLevel.setCoverUrl(coverUrl);
        } else {
            tagsViewLevel.setCoverUrl(null);
        }

        Map<String, Object> map = ChatMessageUtils.getMemberExtension(item.member);
        // The badge is set only when a nameplatePic entry exists; both entries are cast to String,
        // and without one the badge gets empty strings.
        if (null != map && null != map.get("nameplatePic")) {
            String textDesc = (String) map.get("nameplateTextDesc");
            tagsViewLevel.setLevelBadge((String) map.get("nameplatePic"), textDesc);
        } else {
            tagsViewLevel.setLevelBadge("", "");
        }

        ImageView adminImageView = helper.getView(R.id.owner_logo);
        ImageView ownerImageView = helper.getView(R.id.manager_logo);
        TextView micLogo = helper.getView(R.id.mic_logo);
        // Owner status takes precedence over manager: adminImageView shows the owner icon and
        // ownerImageView the manager icon, with the same choice in both mic branches.
        if (item.isOnMic) {
            if (item.isRoomOwner) { // 房主
                adminImageView.setVisibility(View.VISIBLE);
                ownerImageView.setVisibility(View.GONE);
                adminImageView.setImageResource(R.drawable.room_ic_owner);
            } else if (item.isManager) { // 管理员
                adminImageView.setVisibility(View.GONE);
                ownerImageView.setVisibility(View.VISIBLE);
                ownerImageView.setImageResource(R.drawable.room_ic_manager);
            } else {
                adminImageView.setVisibility(View.GONE);
                ownerImageView.setVisibility(View.GONE);
            }
            micLogo.setVisibility(View.VISIBLE);
            // The seat key is shifted by one for display, so key 0 is labelled 1号麦.
            int key = RoomManager.INSTANCE.findMicKey(item.member.getAccount());
            micLogo.setText(key + 1 + "号麦");
        } else {
            if (item.isRoomOwner) { // 房主
                adminImageView.setVisibility(View.VISIBLE);
                ownerImageView.setVisibility(View.GONE);
                adminImageView.setImageResource(R.drawable.room_ic_owner);
            } else if (item.isManager) { // 管理员
                adminImageView.setVisibility(View.GONE);
                ownerImageView.setVisibility(View.VISIBLE);
                ownerImageView.setImageResource(R.drawable.room_ic_manager);
            } else {
                adminImageView.setVisibility(View.GONE);
                ownerImageView.setVisibility(View.GONE);
            }
            micLogo.setVisibility(View.GONE);
        }
        TagsView tagsViewGuest = helper.getView(R.id.tags_view_guest);
        String guestBigImgUrl = ChatMessageUtils.getMemberExtensionString("guest_URL_big", item.member);
        if (guestBigImgUrl != null && !TextUtils.isEmpty(guestBigImgUrl)) {
            tagsViewGuest.setVisibility(View.GONE);
            tagsViewGuest.hideSubtitle();
        } else {
            tagsViewGuest.setVisibility(View.GONE);
        }
    }
}
