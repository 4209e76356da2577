// Stand-in for Flutter's PlatformViewsController: a declaration a dispatch branch names.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public static void a(PlatformViewsController controller) {
    }
}
