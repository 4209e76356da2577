// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (the task a Flutter plugin runs for one method call).
package task;

import plugin.MethodHandler;
import request.MethodRequest;

public class MethodTask implements Runnable {
    public final MethodHandler handler;
    public final MethodRequest request;
    public final int kind;

    public MethodTask(MethodHandler handler, MethodRequest request, int kind) {
        this.handler = handler;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
