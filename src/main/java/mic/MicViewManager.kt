/*
 * Keeps nine seat views in a fixed order and copies RoomManager's seat state onto them. The
 * constructor gives each view its seat position and the shared click listener. update then looks
 * up each view's seat info by that position and lays the view out again. clear and setMode both
 * end in update. Reading micCenterPointList measures the views and replaces the shared
 * RoomManager.micPositions.
 */
package mic

import android.graphics.Point
import android.util.SparseArray
import app.databinding.MicListBinding
import app.room.mic.MicSeatListener
import app.room.mic.MicSeatView
import com.drameto.companion.room.manager.RoomManager

/**
 * The seats of the room: the host seat (-1) and seats 0 to 7, bound to RoomManager.micQueueMap.
 * positionList holds the seat position of each view in micList.
 */
class MicViewManager(binding: MicListBinding, listener: MicSeatListener) {
    val micList: List<MicSeatView> = listOf(
        binding.hostMic, binding.micView0, binding.micView1, binding.micView2, binding.micView3,
        binding.micView4, binding.micView5, binding.micView6, binding.micView7
    )
    /**
     * Must stay index-aligned with micList: the host view at index 0 gets -1, micView0 at index 1
     * gets 0, and so on.
     */
    val positionList: List<Int> = listOf(-1, 0, 1, 2, 3, 4, 5, 6, 7)
    @JvmField var mode = 0

    init {
        for (i in micList.indices) {
            micList[i].micPos = positionList[i]
            micList[i].onMicroItemClickListener = listener
        }
    }

    /** Binds every seat view to its seat in RoomManager.micQueueMap. */
    fun update() {
        for (i in micList.indices) {
            micList[i].micInfo = RoomManager.micQueueMap[positionList[i]]
            micList[i].setupLayout()
        }
    }

    /** Drops the cached seat centres and binds the seats again. */
    fun clear() {
        RoomManager.micPositions = null
        update()
    }

    fun setMode(mode: Int) {
        this.mode = mode
        update()
    }

    /**
     * Centre of each seat view on screen by seat position, kept in RoomManager.micPositions for
     * the gift animations.
     */
    val micCenterPointList: SparseArray<Point>
        get() {
            val points = SparseArray<Point>()
            val location = IntArray(2)
            for (i in micList.indices) {
                val view = micList[i]
                view.getLocationInWindow(location)
                // A 120x120 view at window location (40, 300) gives the centre (100, 360). Before
                // layout the size is 0, so the centre is just the view's corner.
                points.put(positionList[i], Point(location[0] + view.width / 2, location[1] + view.height / 2))
            }
            RoomManager.micPositions = points
            return points
        }
}
