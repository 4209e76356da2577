// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a Flutter sqflite result operation).
package operation;

public interface ResultOperation {
    void success(Object result);
}
