// Stand-in for Flutter's ViewUtils: declarations a dispatch class names.
package io.flutter.util;

import android.view.View;

public class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    public static boolean a(View view) {
        return false;
    }
}
