/*
 * A shared click listener for the room banner. It posts a RoomEvent with code 3 on the default
 * EventBus and leaves all handling to that event's subscribers.
 */
package com.drameto.companion.room.wiget;

import android.view.View;

import com.drameto.companion.room.manager.RoomEvent;

import org.greenrobot.eventbus.EventBus;

public final class RoomBannerClickListener implements View.OnClickListener {
    public static final RoomBannerClickListener instance = new RoomBannerClickListener();
    @Override
    public final void onClick(View view) {
        int intValue = RoomBannerView.DEFAULT_VALUE;
        EventBus.getDefault().post(new RoomEvent(3));
    }
}
