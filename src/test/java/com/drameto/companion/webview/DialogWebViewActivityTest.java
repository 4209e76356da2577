/*
 * Launches the dialog web page with a url extra and checks that it loads that URL, registers a
 * DialogJsBridge as androidJsObj, and shows a close icon unless showClose is false. A second test
 * hands a main-frame link to the page's DialogWebViewClient. It checks that the link loads in the
 * same view with a Referer header and that back steps through the history before the page
 * finishes.
 */
package com.drameto.companion.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.NightApplication;
import com.gxqz.yeban.R;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import web.DialogJsBridge;

/** J8: the dialog web page loads the page it is given, keeps links inside and closes. */
@RunWith(AppTestRunner.class)
public class DialogWebViewActivityTest {
    private static final String PAGE = NightApplication.getApiBaseUrl() + "/app/PrivacyRights/?title=1";

    private static DialogWebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(DialogWebViewActivity.class, intent).setup().get();
    }

    private static Intent intent(Class<?> page) {
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra("url", PAGE);
    }

    @Test
    public void dialogPageLoadsItsUrlWithTheBridgeAndCloses() {
        DialogWebViewActivity page = open(intent(DialogWebViewActivity.class));
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(PAGE, web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("androidJsObj") instanceof DialogJsBridge);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_close).getVisibility());
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());

        // A fresh launch with showClose set to false hides the close icon entirely (GONE, not
        // INVISIBLE).
        DialogWebViewActivity noClose = open(intent(DialogWebViewActivity.class).putExtra("showClose", false));
        assertEquals(View.GONE, noClose.findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void aLinkOpensInsideWithTheRefererAndBackReturnsToThePage() {
        DialogWebViewActivity page = open(intent(DialogWebViewActivity.class));
        String link = NightApplication.getApiBaseUrl() + "/app/PrivacyRights/?title=2";
        // A hand-made request, as for a user-tapped top-level GET link, that carries no headers.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(link); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // True means the client handles the link itself, and the next lines show it loaded the
        // link in the page's own WebView.
        assertTrue(new DialogWebViewClient(page).shouldOverrideUrlLoading(page.webView, request));
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(link, web.getLastLoadedUrl());
        assertEquals("http://pay.example", web.getLastAdditionalHttpHeaders().get("Referer"));
        // the history a real WebView keeps of the two pages it showed
        web.pushEntryToHistory(PAGE);
        web.pushEntryToHistory(link);

        // With two history entries, the first back leaves the page open; the second, with nothing
        // left behind, finishes it.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
