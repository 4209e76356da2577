/*
 * Binds the members a gift can be sent to as avatar items with a position badge. Selection lives
 * in each MicMemberInfo's select flag. setSelectedPosition rewrites every flag and refreshes the
 * list, and onBindViewHolder reads the flag to pick the avatar border color and badge background.
 * The badge reads 房主 for the room owner and 管理 for a manager. A member off the mic who is not the
 * owner also reads 管理. Anyone else gets the 1-based mic position.
 */
package com.drameto.companion.gift.dialog;

import android.widget.TextView;

import com.gxqz.yeban.R;
import com.drameto.common.widget.CircleImageView;
import com.drameto.companion.base.BaseAdapter;
import com.drameto.companion.room.manager.RoomManager;

public class GiftMemberAdapter extends BaseAdapter<MicMemberInfo> {
    public GiftMemberAdapter() {
        super(R.layout.item_gift_mic_user, 4);
    }

    /**
     * Leaves only the member at position selected (none when position is outside the list).
     */
    public void setSelectedPosition(int position) {
        // With position 2 in a five-item list, index 2 becomes true and the other four false, so
        // at most one member stays selected.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(i == position);
        }
        // A full refresh is used because the previously selected row, wherever it is, must also
        // repaint.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);
        MicMemberInfo item = getData().get(position);
        CircleImageView avatar = holder.itemView.findViewById(R.id.civ_avatar);
        avatar.setBorderWidth(2);
        // Border and badge styles are set on every bind because holders are recycled; dropping
        // either branch would leave a reused view showing another row's selection state.
        avatar.setBorderColor(holder.itemView.getContext().getResources().getColor(item.isSelect() ? R.color.c_EF91EB : R.color.c_433C7E));
        TextView position_view = holder.itemView.findViewById(R.id.tv_position);
        position_view.setBackgroundResource(item.isSelect() ? R.drawable.bg_gift_mic_select : R.drawable.shape_black50_r50);
        // 不在麦位上的成员只可能是房主或管理
        if (item.getMicPosition() == -1) {
            if (RoomManager.INSTANCE.isRoomOwner("" + item.getUid())) {
                position_view.setText("房主");
            } else {
                position_view.setText("管理");
            }
        } else {
            RoomManager instance = RoomManager.INSTANCE;
            if (instance.isRoomOwner(item.getUid() + "")) {
                position_view.setText("房主");
            } else if (instance.isManager(item.getUid() + "")) {
                position_view.setText("管理");
            } else {
                // Mic positions are 0-based, so micPosition 0 shows "1" and 7 shows "8"; owner and
                // manager labels take precedence over the number even for seated members.
                position_view.setText(String.valueOf(item.getMicPosition() + 1));
            }
        }
    }
}
