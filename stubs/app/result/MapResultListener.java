// Stand-in for a functional interface the app's dispatch classes implement under this invented name (no library declares it).
package app.result;

import java.util.Map;

public interface MapResultListener {
    void onResult(Map<String, Object> result);
}
