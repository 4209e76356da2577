// Stand-in for the NetEase IM UIKit's CropImageActivity; r (cancel) and s (done) are its click handlers under the
// names the app's code calls.
package com.netease.yunxin.kit.common.ui.photo.crop;

import android.app.Activity;
import android.view.View;

import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

public class CropImageActivity extends BaseActivity {
    public static void r(CropImageActivity activity, View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public static void s(CropImageActivity activity, View view) {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
