/*
 * Reaches the common web page the way a user does, by clicking the phone row's title in the
 * permission list and launching the intent it started. Robolectric's shadow WebView records loads
 * instead of rendering them, so the test calls the page's chrome client by hand. It then checks
 * the progress bar, the title bar text, refresh, the help script and the back icon.
 */
package com.drameto.companion.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.NightApplication;
import com.drameto.companion.setting.PermissionListActivity;
import com.drameto.common.widget.TitleBar;
import com.gxqz.yeban.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** J8: the common web page that the permission list's policy rows open: title, progress, refresh, help and back. */
@RunWith(AppTestRunner.class)
public class CommonWebViewActivityTest {
    /**
     * Joins the texts of the title bar's visible TextView children in order, so the check holds
     * wherever the bar places its title; hidden texts are skipped.
     */
    private static String titleOf(TitleBar bar) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                texts.append(((TextView) child).getText());
            }
        }
        return texts.toString();
    }

    @Test
    public void policyPageShowsTitleAndProgressAndRefreshesExplainsAndGoesBack() {
        PermissionListActivity list = Robolectric.buildActivity(PermissionListActivity.class).setup().get();
        list.findViewById(R.id.tv_t2).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        // The URL the page must load, the same one the permission-list test expects the intent to
        // carry.
        String url = NightApplication.getApiBaseUrl() + "/app/PrivacyRights/?title=1";
        ShadowWebView web = shadowOf(page.getWebView());
        assertEquals(url, web.getLastLoadedUrl());

        // the WebView reports the loading and the page's title to the page's chrome client
        WebChromeClient chrome = web.getWebChromeClient();
        ProgressBar progress = page.findViewById(R.id.progress_bar);
        // At 40 the bar shows that value and stays visible; at 100 it turns GONE, which the check
        // after the title callback confirms.
        chrome.onProgressChanged(page.getWebView(), 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        chrome.onReceivedTitle(page.getWebView(), "电话权限说明");
        chrome.onProgressChanged(page.getWebView(), 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("电话权限说明", titleOf(page.getBinding().titleBar));

        // the view has moved on to another page; refresh loads the page's own url again
        page.getWebView().loadUrl("about:blank");
        page.findViewById(R.id.img_refresh).performClick();
        assertEquals(url, web.getLastLoadedUrl());

        page.findViewById(R.id.img_help).performClick();
        // Help runs the page's handleExplain function through evaluateJavascript instead of
        // loading a URL.
        assertEquals("javascript:handleExplain()", web.getLastEvaluatedJavascript());

        // the title bar's back icon
        page.findViewById(R.id.title_bar_back).performClick();
        assertTrue(page.isFinishing());
    }
}
