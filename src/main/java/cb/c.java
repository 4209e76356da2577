package cb;

/**
 * Receiver side, with the same four signals as a Reactive Streams Subscriber and a d handle.
 */
public interface c<T> {
   void onComplete();

   void onError(Throwable error);

   void onNext(T value);

   void onSubscribe(d subscription);
}
