/*
 * Decides, for each navigation in DialogWebViewActivity's WebView, whether the page loads in place
 * or is handed to an outside app. Links starting with alipay go to an external app, with an
 * install prompt if none handles them. Weixin pay links open once through ACTION_VIEW, other links
 * containing alipay load normally, and everything else is reloaded with an extra Referer header.
 * Each requested URL is recorded in the activity's url field, and the WebView is made visible when
 * a page finishes.
 */
package com.drameto.companion.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drameto.common.utils.LogUtil2;

import java.util.HashMap;
import java.util.Map;

public final class DialogWebViewClient extends WebViewClient {
    public final DialogWebViewActivity activity;

    public DialogWebViewClient(DialogWebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Overwrites the activity's url, so after any navigation it holds the last requested link
        // rather than the one from the Intent.
        activity.url = request.getUrl().toString();
        LogUtil2.logInfo("CommonWebViewActivity","shouldOverrideUrlLoading: "+ activity.url);

        if (!activity.url.startsWith("alipays:") && !activity.url.startsWith("alipay")) {
            if (!activity.url.contains("alipays:") && !activity.url.contains("alipay")) {
                if (activity.url.startsWith("weixin://wap/pay?")) {

                    // 微信支付只拉起一次
                    if (activity.weixinPayLaunched) {
                        // Nothing in this class resets the flag, so only the first weixin pay link
                        // per activity opens the app.
                        return true;
                    }
                    activity.weixinPayLaunched = true;

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(activity.url));
                    activity.startActivity(intent);
                    return true;
                } else {
                    /**
                     * [take the url, add header]
                     */
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer","http://pay.example");
                    /**
                     * [reload the page, this time there's the required header]
                     */
                    view.loadUrl(activity.url, extraHeaders);
                    return true;
                }
            } else {
                // Reached by URLs that contain alipay somewhere but do not start with it, such as
                // one naming it in a query; these load in place without the extra header.
                view.loadUrl(activity.url);
                return false;
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.url));
                activity.startActivity(intent);
            } catch (Exception exception) {
                new AlertDialog.Builder(activity)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
            }
            return true;
        }
    }


    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // webView is null after the activity's onDestroy, so a page finishing late does not touch
        // it.
        if (activity.webView != null) {
            activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load, so such pages are never displayed.
        handler.cancel();
    }

}
