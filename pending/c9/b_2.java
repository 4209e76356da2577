package c9;

import a9.d;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import v8.h_2;

/**
 * Same as a_2 but forwards to a cb.c downstream. d ensures at most one terminal signal.
 */
public abstract class b_2<T, R> implements h_2<T>, d<R> {
   public boolean d;
   public final cb.c<? super R> a;
   public d<T> c_3;
   public int e;
   public cb.d b;

   public b_2(cb.c<? super R> downstream) {
      this.a = downstream;
   }

   @Override
   public final void cancel() {
      this.b.cancel();
   }

   @Override
   public final void clear() {
      // clear and isEmpty rely on c_3, which is set only when the upstream subscription was also a
      // d.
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
      // An error after termination goes to d9.a_2.b instead of downstream.
      if (this.d) {
         d9.a_2.b(error);
      } else {
         this.d = true;
         this.a.onError(error);
      }
   }

   @Override
   public final void onSubscribe(cb.d subscription) {
      if (SubscriptionHelper.validate(this.b, subscription)) {
         this.b = subscription;
         if (subscription instanceof d) {
            this.c_3 = (d)subscription;
         }

         this.a.onSubscribe(this);
      }

   }

   // asks the upstream queue for fusion and keeps the granted mode
   public final int a(int mode) {
      a9.c queue = this.c_3;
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
