/*
 * Abstract relay that sits between an upstream Subscription and a ConditionalSubscriber, and hands
 * itself to the downstream as a QueueSubscription. onSubscribe stores the upstream in b, and also
 * in c_3 when it is a queue. request and cancel go to b, while clear and isEmpty go to c_3. d
 * makes sure at most one terminal signal reaches the downstream, and e keeps the fusion mode the
 * upstream granted. onNext, tryOnNext, poll and requestFusion are left to subclasses.
 */
package c9;

import io.reactivex.internal.fuseable.QueueSubscription;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

public abstract class a_2<T, R> implements ConditionalSubscriber<T>, QueueSubscription<R> {
   /**
    * Set by the first onComplete or onError and never cleared.
    */
   public boolean d;
   public final ConditionalSubscriber<? super R> a;
   /**
    * Stays null unless the upstream subscription is a QueueSubscription.
    */
   public QueueSubscription<T> c_3;
   /**
    * Stays 0 until a fusion request through b is granted.
    */
   public int e;
   public Subscription b;

   public a_2(ConditionalSubscriber<? super R> downstream) {
      this.a = downstream;
   }

   @Override
   public final void cancel() {
      this.b.cancel();
   }

   @Override
   public final void clear() {
      // clear and isEmpty rely on c_3, which is set only when the upstream subscription was also a
      // QueueSubscription.
      this.c_3.clear();
   }

   /**
    * For failures inside subclass code: fatal errors are rethrown, the upstream is cancelled so it
    * stops emitting, and onError then applies the single-terminal rule.
    */
   public final void a(Throwable error) {
      Exceptions.throwIfFatal(error);
      this.b.cancel();
      this.onError(error);
   }

   @Override
   public final boolean isEmpty() {
      return this.c_3.isEmpty();
   }

   @Override
   public final boolean offer(R value) {
      // Values leave this queue only through poll.
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final void onComplete() {
      if (!this.d) {
         this.d = true;
         this.a.onComplete();
      }
   }

   @Override
   public final void onError(Throwable error) {
      // An error after termination is not sent downstream; it goes to RxJavaPlugins.onError instead.
      if (this.d) {
         RxJavaPlugins.onError(error);
      } else {
         this.d = true;
         this.a.onError(error);
      }
   }

   @Override
   public final void onSubscribe(Subscription subscription) {
      // SubscriptionHelper.validate rejects a second subscription, which is then not forwarded.
      if (SubscriptionHelper.validate(this.b, subscription)) {
         this.b = subscription;
         if (subscription instanceof QueueSubscription) {
            this.c_3 = (QueueSubscription)subscription;
         }

         // The downstream subscribes to this object, so its request, cancel and queue calls pass
         // through here.
         this.a.onSubscribe(this);
      }

   }

   // asks the upstream queue for fusion and keeps the granted mode
   public final int b(int mode) {
      QueueFuseable queue = this.c_3;
      int granted;
      // Setting the BOUNDARY flag (4) refuses fusion and returns 0. For example, mode 3 (ANY) with
      // an upstream that grants 1 (SYNC) stores e = 1 and returns 1.
      if (queue != null && (mode & 4) == 0) {
         granted = queue.requestFusion(mode);
         if (granted != 0) {
            this.e = granted;
         }
      } else {
         granted = 0;
      }

      return granted;
   }

   @Override
   public final void request(long n) {
      this.b.request(n);
   }
}
