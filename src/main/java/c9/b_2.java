package c9;

import io.reactivex.internal.fuseable.QueueSubscription;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;

import io.reactivex.FlowableSubscriber;

/**
 * Same as a_2 but forwards to a Subscriber downstream. d ensures at most one terminal signal.
 */
public abstract class b_2<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
   public boolean d;
   public final Subscriber<? super R> a;
   public QueueSubscription<T> c_3;
   public int e;
   public Subscription b;

   public b_2(Subscriber<? super R> downstream) {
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

   @Override
   public final boolean isEmpty() {
      return this.c_3.isEmpty();
   }

   @Override
   public final boolean offer(R value) {
      // This queue is only read from outside, so offering always throws.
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
      // An error after termination goes to RxJavaPlugins.onError instead of downstream.
      if (this.d) {
         RxJavaPlugins.onError(error);
      } else {
         this.d = true;
         this.a.onError(error);
      }
   }

   @Override
   public final void onSubscribe(Subscription subscription) {
      if (SubscriptionHelper.validate(this.b, subscription)) {
         this.b = subscription;
         if (subscription instanceof QueueSubscription) {
            this.c_3 = (QueueSubscription)subscription;
         }

         this.a.onSubscribe(this);
      }

   }

   // asks the upstream queue for fusion and keeps the granted mode
   public final int a(int mode) {
      QueueFuseable queue = this.c_3;
      int granted;
      // A mode with bit value 4 set is refused with 0. e keeps the last nonzero grant.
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
