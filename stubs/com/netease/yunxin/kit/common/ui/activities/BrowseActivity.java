// Stand-in for the NetEase IM UIKit's BrowseActivity; r is the back-click handler under the name the app's code calls.
package com.netease.yunxin.kit.common.ui.activities;

import android.view.View;

public class BrowseActivity extends BaseActivity {
    public static void r(BrowseActivity activity, View view) {
        activity.finish();
    }
}
