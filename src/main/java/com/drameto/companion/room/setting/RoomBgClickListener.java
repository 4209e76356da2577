/*
 * A single shared click listener for room background views. Its handler only reads one static
 * value from VoiceRoomChangeBgActivity into a local.
 */
package com.drameto.companion.room.setting;

import android.view.View;

public final class RoomBgClickListener implements View.OnClickListener {
    public static final RoomBgClickListener instance = new RoomBgClickListener();
    @Override
    public final void onClick(View view) {
        int bgKey = VoiceRoomChangeBgActivity.zeroValue;
    }
}
