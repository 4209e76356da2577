/*
 * One PublishProcessor carries every event. observe filters it by class, so a subscriber gets only
 * events of its type posted after it subscribed.
 */
package app.bus

import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * In-app event bus: posted objects reach the current observers of their type.
 */
class RxBus {

    /**
     * Serialized so post can be called from several threads.
     */
    private val processor: FlowableProcessor<Any> = PublishProcessor.create<Any>().toSerialized()

    fun post(event: Any) {
        processor.onNext(event)
    }

    fun <T> observe(type: Class<T>): Flowable<T> = processor.ofType(type)

    object Holder {
        @JvmField
        val INSTANCE = RxBus()
    }
}
