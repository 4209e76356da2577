/*
 * Holds only the activity and declares no methods of its own for the page to call.
 */
package web;

import com.drameto.companion.webview.DialogWebViewActivity;

/**
 * The object the dialog web page reaches as androidJsObj.
 */
public class DialogJsBridge {
    public final DialogWebViewActivity activity;

    public DialogJsBridge(DialogWebViewActivity activity) {
        this.activity = activity;
    }
}
