/*
 * Runnable to post to an AnimView that shows it, sets its loop count and center-crop scaling, then
 * starts playing the given VAP file.
 */
package com.drameto.companion.utils.anim.vap

import android.view.View
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

class AnimStartTask(
    private val view: AnimView,
    private val loop: Int,
    private val vapFile: File
) : Runnable {

    override fun run() {
        view.visibility = View.VISIBLE
        // A loop of -1 is mapped to 999999 plays, while any other value, such as 3, is passed
        // unchanged.
        view.setLoop(if (loop == -1) 999999 else loop)
        view.setScaleType(ScaleType.CENTER_CROP)
        view.startPlay(vapFile)
    }
}
