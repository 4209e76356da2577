/*
 * On touch-down over a prize entry, opens the Flutter personal page of the prize's user id. The
 * down action is consumed even when no page opens.
 */
package com.drameto.companion.room.wiget;

import android.view.MotionEvent;
import android.view.View;

import app.net2.AppHelper;
import com.drameto.companion.room.bean.PrizeBean;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PrizeTouchListener implements View.OnTouchListener {
    public final PrizeBean prize;
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Integer bool;
        PrizeBean topWinner = prize;
        int zeroInt = RoomBannerView.DEFAULT_VALUE;
        if (event == null) {
            bool = null;
        } else {
            bool = event.getAction();
        }
        // Action 0 is MotionEvent.ACTION_DOWN. Returning true only here consumes the gesture
        // start, and a null event returns false.
        boolean isClick = bool != null && bool.intValue() == 0;
        if (isClick) {
            final long uid = topWinner.getUid();
            // A uid of 0 opens nothing, though the touch is still consumed.
            if (uid != 0) {
                AppHelper.openFlutterPageDefault(null, "mine_personal", MapsKt.mapOf(new Pair("uid", Long.valueOf(uid))), 1);
            }
        }
        return isClick;
    }

    public PrizeTouchListener(PrizeBean prizeBean) {
        prize = prizeBean;
    }
}
