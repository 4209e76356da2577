/*
 * Pairs the two LiveData values of a mic seat with the observers last registered on them, so a
 * seat view can remove exactly those observers before it observes again.
 */
package gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Charm value of one mic seat: whether it is shown and the value. A seat view keeps its observers
 * here so they can be removed when it binds again or the room is released.
 */
class GiftValueData {
    val stateData = MutableLiveData<Boolean>()
    val valueData = MutableLiveData<Long>()
    var stateObserver: Observer<in Boolean>? = null
    var valueObserver: Observer<in Long>? = null

    fun updateValue(value: Long) {
        // postValue may be called from any thread, and the value reaches observers later on the
        // main thread.
        valueData.postValue(value)
    }

    /** Removes the observers a seat view added before it observes again. */
    fun reset() {
        clearObservers()
    }

    fun clearObservers() {
        stateObserver?.let { stateData.removeObserver(it) }
        valueObserver?.let { valueData.removeObserver(it) }
        stateObserver = null
        valueObserver = null
    }
}
