// Stand-in for Flutter's FlutterMain: the path of the app's Flutter bundle.
package io.flutter.view;

public class FlutterMain {
    public static String findAppBundlePath() {
        return "flutter_assets";
    }
}
