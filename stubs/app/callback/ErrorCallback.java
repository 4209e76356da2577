// Stand-in for a Flutter plugin's error callback (a plugin internal) that only the app's dispatch classes implement.
package app.callback;

public interface ErrorCallback {
    void sendError(String code, String message);
}
