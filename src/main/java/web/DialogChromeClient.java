/*
 * Drives DialogWebViewActivity's progressBar and stores the page's file callback on the activity,
 * starting the chooser for the activity's result.
 */
package web;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.drameto.companion.webview.DialogWebViewActivity;

/**
 * Chrome client of the dialog web page: loading progress and the page's file chooser.
 */
public class DialogChromeClient extends WebChromeClient {
    public final DialogWebViewActivity activity;

    public DialogChromeClient(DialogWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // When the bar is absent, progress is ignored. The bar hides at 100 and shows below it.
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(newProgress);
            activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The callback is kept on the activity for the reply; the chooser result returns to the
        // activity with request code 5174.
        activity.filePathCallback = filePathCallback;
        activity.startActivityForResult(fileChooserParams.createIntent(), 5174);
        // Returning true commits to calling filePathCallback later.
        return true;
    }
}
