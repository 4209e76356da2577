package cb;

/**
 * Source side: delivers T to any c that accepts a supertype of T.
 */
public interface b_2<T> {
   void subscribe(c<? super T> subscriber);
}
