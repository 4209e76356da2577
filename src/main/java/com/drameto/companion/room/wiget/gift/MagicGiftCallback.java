/*
 * SVGA callback for the magic gift replay that only logs finish, failure with its message, and
 * video ready under the drawMagicGiftView tag. It changes no view state and advances no queue.
 */
package com.drameto.companion.room.wiget.gift;

import androidx.annotation.Nullable;

import com.drameto.common.utils.LogUtil2;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.svga.callback.SvgaCallbackAdapter;

public final class MagicGiftCallback extends SvgaCallbackAdapter {
    @Override
    public final void onFinished(int finishType) {
        LogUtil2.logDebugTagged("drawMagicGiftView", "onFinished");
    }
    @Override
    public final void onError(int errId, @Nullable String str) {
        androidx.activity.result.a_2.logDebug("onFailure:", str, "drawMagicGiftView");
    }
    @Override
    public final void onVideoReady(@Nullable SVGAVideoEntity videoItem) {
        LogUtil2.logDebugTagged("drawMagicGiftView", "onLoadComplete");
    }
}
