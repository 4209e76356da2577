package c9;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

/**
 * Callback for a coordinator of InnerQueuedSubscriber children, which report each value, error and
 * completion to it; drain takes no arguments.
 */
public interface c<T> {
   void drain();

   void innerComplete(InnerQueuedSubscriber<T> inner);

   void innerError(InnerQueuedSubscriber<T> inner, Throwable error);

   void innerNext(InnerQueuedSubscriber<T> inner, T value);
}
