// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a Flutter sqflite method-call operation).
package operation;

public interface MethodCallOperation {
    <T> T getArgument(String key);
}
