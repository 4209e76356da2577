// Stands in for the NetEase IM UIKit widget CleanableEditText (not served): an EditText whose clear icon empties it.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class CleanableEditText extends EditText {
    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The clear icon's click: empties the text. */
    public static void a(CleanableEditText editText, View view) {
        editText.setText("");
    }
}
