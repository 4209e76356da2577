// Stand-in for Flutter's NavigationChannel: remembers the initial route.
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {
    public String initialRoute;

    /**
     * Flutter's also sends it to Dart.
     */
    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }
}
