// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a task queue).
package runner;

import java.util.ArrayList;
import java.util.List;

public class TaskRunner {
    public final List<Object> pendingTasks = new ArrayList<>();
    public Object activeTask;
}
