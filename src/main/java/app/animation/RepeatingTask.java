/*
 * Base for a value source that, while it is being constructed, schedules a PollingRunnable over
 * itself to run at a fixed rate; subclasses supply each value through fetch.
 */
package app.animation;

import app.playback.PollingRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class RepeatingTask<T> {
    public final AtomicReference<Future<?>> taskRef;
    public ConcurrentLinkedQueue queue;

    /**
     * Serves as both the initial delay and the period in seconds, so the first run comes 67
     * seconds after construction.
     */
    public final long periodSeconds = 67;
    public final int baseCount = 0;

    public final int maxCount = 10;

    public RepeatingTask() {
        queue = new ConcurrentLinkedQueue<>();
        taskRef = new AtomicReference<>();
        // 调度定时任务，直到 taskRef 被设置
        while (taskRef.get() == null){
            ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
            Future<?> future;
            try {
                future = service.scheduleAtFixedRate(new PollingRunnable(this,6), periodSeconds, periodSeconds, TimeUnit.SECONDS);
            } catch (RejectedExecutionException e) {
                e.printStackTrace();
                return;
            }
            if (this.taskRef.compareAndSet(null, future)) {
                continue;
            }
            future.cancel(false);
            return;
        }
    }

    public abstract T fetch();

}
