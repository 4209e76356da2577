/*
 * Advances AvRoomNobleWelcomeView's queue when an SVGA welcome animation ends. Both finish and
 * error hide the player, clear the view's playing flag and call playNext, so a failed load never
 * blocks later welcomes.
 */
package com.drameto.companion.room.wiget;

import android.view.View;

import androidx.annotation.Nullable;

import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.utils.DocumentUtils;

import app.svga.callback.SvgaCallbackAdapter;

public final class WelcomeAnimCallback extends SvgaCallbackAdapter {
    public final AvRoomNobleWelcomeView welcomeView;
    public final int type;
    @Override
    public final void onFinished(int finishType) {
        // The constructor always sets type to 1, so a finish always hides the player.
        if (type != 0) {
            this.welcomeView.svgaView.setVisibility(View.GONE);
        }

        LogUtil2.logDebugTagged("AvRoomNobleWelcomeView", ": onFinished");
        // playing must be cleared before playNext, or playNext would return at once and the queue
        // would stall.
        welcomeView.playing = false;
        welcomeView.playNext();
    }
    @Override
    public final void onError(int errId, @Nullable String str) {
        LogUtil2.logDebugTagged("AvRoomNobleWelcomeView", ":onFailure ：" + str);
        // Errors are also recorded through DocumentUtils.checkData with the failure message.
        DocumentUtils.checkData("AvRoomNobleWelcomeView onFailure=" + str);
        this.welcomeView.svgaView.setVisibility(View.GONE);
        welcomeView.playing = false;
        welcomeView.playNext();
    }

    public WelcomeAnimCallback(AvRoomNobleWelcomeView welcomeView) {
        this.welcomeView = welcomeView;
        type = 1;
    }
}
