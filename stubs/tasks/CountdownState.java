// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a countdown shared by tasks).
package tasks;

public class CountdownState {
    public final Object lock = new Object();
    public boolean isShutdown;
    public long pendingCount;
    public Exception pendingError;
    public boolean completed;

    public CountdownState(long count) {
        this.pendingCount = count;
    }

    public void complete() {
        completed = true;
    }
}
