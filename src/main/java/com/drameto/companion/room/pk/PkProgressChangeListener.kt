/*
 * Keeps the PK duration seek bar at one minute or more, and shows its value in the duration label
 * followed by the minutes suffix.
 */
package com.drameto.companion.room.pk

import android.widget.SeekBar

class PkProgressChangeListener(private val fragment: StartInroomPkDialogFragment) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (progress == 0) {
            // Snapping 0 up to 1 calls this method again with 1, and that call takes the else
            // branch.
            seekBar.progress = 1
            fragment.mBinding.tvDuration.text = "1分钟"
        } else {
            fragment.mBinding.tvDuration.text = progress.toString() + "分钟"
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
