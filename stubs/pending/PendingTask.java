// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a queued task).
package pending;

public class PendingTask {
    public final Runnable action;

    public PendingTask(Runnable action) {
        this.action = action;
    }
}
