// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a Flutter plugin's queued method call).
package request;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class MethodRequest {
    public final MethodCall call;
    public final MethodChannel.Result result;

    public MethodRequest(MethodCall call, MethodChannel.Result result) {
        this.call = call;
        this.result = result;
    }
}
