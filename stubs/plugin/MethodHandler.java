// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a Flutter plugin's method-call handler).
package plugin;

import request.MethodRequest;

public interface MethodHandler {
    void execute(MethodRequest request, Runnable task);
}
