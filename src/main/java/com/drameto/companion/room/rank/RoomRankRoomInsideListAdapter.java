/*
 * Binds ranking entries to rows of item_room_rank_layout and styles each row by its position. The
 * top three positions use fixed background images, and the first also gets a gold value colour.
 * The other rows get a 20 dp rounded dark background built on each bind. Nickname, avatar, level
 * icons and nameplate come straight from RoomRankingsInfo, and rankType only decides whether the
 * nameplate appears.
 */
package com.drameto.companion.room.rank;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gxqz.yeban.R;
import com.drameto.common.utils.CommonUtilsKt;
import com.drameto.companion.room.rank.bean.RoomRankingsInfo;
import com.drameto.companion.room.wiget.AvatarView;
import com.drameto.companion.user.bean.GuestCardInfo;
import com.drameto.companion.user.bean.UserGuestCardInfo;
import com.drameto.companion.user.bean.UserLevelVo;
import com.drameto.companion.wiget.TagsView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public class RoomRankRoomInsideListAdapter extends BaseQuickAdapter<RoomRankingsInfo, BaseViewHolder> {

    /**
     * Fixed at construction; the value 4 hides nameplate badges for every row.
     */
    public int rankType;

    public RoomRankRoomInsideListAdapter(int rankType) {
        super(R.layout.item_room_rank_layout);
        this.rankType = rankType;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomRankingsInfo item) {
        // A null item leaves the reused row showing its previous content.
        if (item == null) {
            return;
        }
        RelativeLayout root = helper.getView(R.id.root);
        TextView tv_room_rank_value = helper.getView(R.id.tv_room_rank_value);

        // Position comes from getBindingAdapterPosition, so the colours, backgrounds and number
        // shown (position plus one) follow the row's place in this adapter.
        if(helper.getBindingAdapterPosition() ==0){
            tv_room_rank_value.setTextColor(Color.parseColor("#FFD37F"));
        }else{
            tv_room_rank_value.setTextColor(Color.parseColor("#FFFFFF"));
        }
        tv_room_rank_value.setVisibility(View.VISIBLE);
        if(helper.getBindingAdapterPosition()==0){
            root.setBackgroundResource(R.mipmap.ic_roomrank_no1bg);
        }else if(helper.getBindingAdapterPosition()==1){
            root.setBackgroundResource(R.mipmap.ic_roomrank_no2bg);
        }else if(helper.getBindingAdapterPosition()==2){
            root.setBackgroundResource(R.mipmap.ic_roomrank_no3bg);
        }else{
            // A new MaterialShapeDrawable is built on every bind past the third row, filled with
            // #1A192E and rounded 20 dp on all corners.
            ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
            builder.setAllCorners(new RoundedCornerTreatment());
            builder.setAllCornerSizes(CommonUtilsKt.dpToPxFloat(20));
            ShapeAppearanceModel config = builder.build();
            MaterialShapeDrawable tintedDrawable = new MaterialShapeDrawable(config);
            tintedDrawable.setTint(Color.parseColor("#1A192E"));
            tintedDrawable.setPaintStyle(Paint.Style.FILL);
            root.setBackground(tintedDrawable);
        }
        ((TextView) helper.getView(R.id.tv_room_rank_num)).setText(String.valueOf(helper.getBindingAdapterPosition()+1));

        AvatarView avatar = helper.getView(R.id.avatar_view);
        String avatarUrl = item.getAvatar();
        if (avatarUrl != null && !TextUtils.isEmpty(avatarUrl)) {
            avatar.setAvatar(avatarUrl);
        } else {
            // Rows without an avatar URL load a transparent placeholder instead.
            avatar.loadAvatar(null, R.drawable.shape_transparent);
        }
        // Head wear is set to null on every bind, whatever the item holds.
        avatar.setHeadWear(null);

        TagsView tagsViewName = helper.getView(R.id.tags_view_name);
        tagsViewName.setLabelText(item.getNick(), mContext.getResources().getColor(R.color.white));
        tagsViewName.binding.nameText.setTextSize(13.0F);
        UserGuestCardInfo guestCardInfo = item.getUserGuestCard();
        if (null != guestCardInfo) {
            GuestCardInfo guestCard = guestCardInfo.getGuestCard();
            if (null != guestCard) {
                if (null != guestCard.getBigImg()) {
                    tagsViewName.hideSubtitle();
                } else {
                    tagsViewName.hideSubtitle();
                }
            }else{
                tagsViewName.hideSubtitle();
            }
        }else{
            tagsViewName.hideSubtitle();
        }

        TagsView tagsViewLevel = helper.getView(R.id.tags_view_level);
        // A nameplate is shown only when its picture is non-empty and rankType is not 4; otherwise
        // empty strings are passed.
        if (!TextUtils.isEmpty(item.getNameplatePic())) {
            if(rankType!=4){
                tagsViewLevel.setLevelBadge(item.getNameplatePic(),item.getTextDesc());
            }else{
                tagsViewLevel.setLevelBadge("","");
            }
        } else {
            tagsViewLevel.setLevelBadge("","");
        }

        // Amount is shown through string concatenation, with no number formatting.
        tv_room_rank_value.setText(item.getAmount() + "");

        UserLevelVo levelVo = item.getUserLevelVo();
        if (null != levelVo) {
            String iconUrl = levelVo.getWealthLarge();
            // Only null is checked here, so an empty string is passed through to the view
            // unchanged.
            if (null != iconUrl) {
                tagsViewLevel.setIconUrl(iconUrl);
            } else {
                tagsViewLevel.setIconUrl(null);
            }
            String coverUrl = levelVo.getCharmLarge();
            if (null != coverUrl) {
                tagsViewLevel.setCoverUrl(coverUrl);
            } else {
                tagsViewLevel.setCoverUrl(null);
            }
        } else {
            tagsViewLevel.setIconUrl(null);
            tagsViewLevel.setCoverUrl(null);
        }
    }

    /**
     * Counts exactly the entries in mData.
     */
    @Override
    public int getItemCount() {
        return  mData.size();
    }

}
