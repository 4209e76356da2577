/*
 * Plays a VAP animation in an AnimView from either an http(s) URL or an asset name. loadVap asks
 * the shared VapParser for a local file and posts a start task to the view once the file is ready.
 * It also installs a resource fetcher and an animation listener that pass rendering, completion
 * and failures on to the optional SvgaCallback. setMuted reaches the view's private player field
 * by reflection to set its audio volume, and the listener calls it when playback starts.
 */
package com.drameto.companion.utils.anim.vap

import android.graphics.Bitmap
import app.playback.DeferredTask
import app.rtc.RtcEngineManager
import app.svga.callback.SvgaCallback
import app.svga.callback.SvgaCallbackAdapter
import com.drameto.common.utils.LogUtil2
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimPlayer
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import java.io.File
import java.net.URL

object VapManager {

    /**
     * Must be assigned before loadVap is first called, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var vapParser: VapParser
    @JvmStatic
    fun loadVap(
        animView: AnimView,
        name: String,
        cacheKey: String? = null,
        loop :Int = 0,
        imageFetcher: ((Resource, (Bitmap?) -> Unit) -> Unit)? = null,
        textFetcher: ((Resource, (String?) -> Unit) -> Unit)? = null,
        callback: SvgaCallback? = null,

        ) {


        if (name.startsWith("http://") || name.startsWith("https://")) {

            vapParser.decodeFromURL(URL(name), object : VapParser.VapCallback {
                override fun onComplete(vapFile: File) {
                    LogUtil2.logDebugTagged("TAG ", "URL:onLoadComplete vapFile=$vapFile --,name=$name--,animView=$animView")

                    // onComplete may run on the caller's thread on a cache hit or on a worker
                    // thread after a decode, so playback is started through post on the view's
                    // thread. onVideoReady fires right after posting, before playback has begun.
                    animView.post(AnimStartTask(animView, loop, vapFile))
                    callback?.onVideoReady(null)
                }

                // 加载失败时调用
                override fun onError(error: String) {
                    LogUtil2.logDebugTagged("TAG ", ": onError msg=$error")
                    callback?.onError(1,error)
                }
            },cacheKey)
        }
        else{
            // Asset names are resolved by the parser and started through DeferredTask instead of
            // AnimStartTask.
            vapParser.loadAsset(name, object : VapParser.VapCallback {
                override fun onComplete(vapFile: File) {

                    animView.post(DeferredTask(animView, loop, vapFile))
                    callback?.onVideoReady(null)
                }

                override fun onError(error: String) {
                    LogUtil2.logDebugTagged("TAG ", ": onError msg=$error")
                    callback?.onError(1,error)
                }
            }, cacheKey)

        }

        // The fetcher and listener are set after decoding is requested. Because playback is only
        // posted, they are already in place before startPlay when loadVap runs on the UI thread.
        animView.setFetchResource(object : IFetchResource {
            override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                // Without a supplied fetcher, each image, and below each text, resolves to null.
                if (imageFetcher != null) imageFetcher(resource, result) else result(null)
            }

            override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                if (textFetcher != null) textFetcher(resource, result) else result(null)
            }

            override fun releaseResource(resources: List<Resource>) {
                // 释放资源
                for (resource in resources) {
                     // Each bitmap is recycled and cleared, so released resources no longer hold
                     // pixel memory.
                     resource.bitmap?.recycle()
                     resource.bitmap = null

                }
            }

        })

        // 设置动画监听器
        animView.setAnimListener(object : IAnimListener {

            // 动画开始时调用
            override fun onVideoStart() {
                LogUtil2.logDebugTagged("TAG ", ": onVideoStart animView=$animView")
                // Passing null makes setMuted follow RtcEngineManager.remoteAudioMuted.
                setMuted(animView,null)
            }

            // 动画播放中调用
            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                // Only the frame index is forwarded; the progress argument is always 0.0.
                callback?.onStep(frameIndex, 0.0)

            }

            // 动画播放完成时调用
            override fun onVideoComplete() {
                callback?.onFinished(1)

            }

            // 动画销毁时调用
            override fun onVideoDestroy() {
                if(callback is SvgaCallbackAdapter) {
                }
             }

            // 动画播放失败时调用
            override fun onFailed(errorType: Int, errorMsg: String?) {
                LogUtil2.logDebugTagged("TAG ", "onFailed: errorMsg=$errorMsg" )
                callback?.onError(1,"errorType:$errorType errorMsg:$errorMsg")
             }
        })

    }

      fun setMuted(animView: AnimView?, muted: Boolean? ) {
        // A view whose tag equals the Int 1 is left untouched. A null view passes this check but
        // gives null below, so nothing happens.
        if (animView?.getTag() != null && animView.getTag() == 1) {
            return;
        }
        // getDeclaredField throws NoSuchFieldException if AnimView declares no field named player.
        // If the field's value is not an AnimPlayer, the volume is left unchanged.
        val playerFiled = animView?.javaClass?.getDeclaredField("player")
        playerFiled?.setAccessible(true);
        val obj  =playerFiled?.let { animView.let { it1 -> it[it1] } };
        if (obj is AnimPlayer) {
            val player = obj
             // An explicit muted value overrides the RTC state; for example, muted=false gives
             // volume 1f even while remote audio is muted.
             val state = if(muted == null) RtcEngineManager.remoteAudioMuted else muted
            player.audioPlayer?.audioTrack?.setVolume(if (state) 0f else 1f)
            LogUtil2.logDebugTagged("TAG"
, ":animView--- player.audioPlayer?.audioTrack=${player.audioPlayer?.audioTrack}")

        }

    }
}
