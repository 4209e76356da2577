package cb;

/**
 * Handle passed to c.onSubscribe, with the same two calls as a Reactive Streams Subscription.
 */
public interface d {
   void cancel();

   void request(long n);
}
