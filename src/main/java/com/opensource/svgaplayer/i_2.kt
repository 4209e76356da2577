/*
 * Counts SoundPool load completions in a shared counter and calls onAllLoaded once the count
 * reaches the movie's audio count. The load status is not checked, so failed loads count too.
 */
package com.opensource.svgaplayer

import android.media.SoundPool
import com.opensource.svgaplayer.proto.MovieEntity
import kotlin.jvm.internal.Ref

class i_2(
    val loadCount: Ref.IntRef,
    val movie: MovieEntity,
    val onAllLoaded: () -> Unit
) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        loadCount.element = loadCount.element + 1
        if (loadCount.element >= movie.audios.size) {
            onAllLoaded()
        }
    }
}
