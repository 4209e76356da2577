// Stand-in for Flutter's MethodChannel: the result type the app answers through.
package io.flutter.plugin.common;

public class MethodChannel {
    /**
     * Lacks Flutter's notImplemented callback.
     */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
