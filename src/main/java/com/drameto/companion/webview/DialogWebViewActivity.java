/*
 * Shows a web page full-screen in a dialog-style window. onCreate reads the Intent extras and
 * picks one of three layouts. It adjusts the chrome for pageType 1, 2 or 3, then sets up the
 * WebView with JavaScript, DOM storage, DialogWebViewClient, DialogChromeClient and a
 * DialogJsBridge before loading url. DialogWebViewClient writes to url and weixinPayLaunched and
 * reads webView, so these public fields are shared state between the two classes. File chooser
 * results come back through onActivityResult into filePathCallback, and every resume asks the page
 * to refresh through refreshWeb().
 */
package com.drameto.companion.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

import web.DialogChromeClient;
import web.DialogJsBridge;

public class DialogWebViewActivity extends BaseActivity implements View.OnClickListener {
    public String url ;
    public WebView webView;
    public boolean showClose;
    public DialogChromeClient webChromeClient;
    public boolean moon;
    public boolean isVerifyLogin ;

    /**
     * DialogWebViewClient sets this the first time it opens a weixin pay URL, so later links with
     * that scheme are swallowed.
     */
    public Boolean weixinPayLaunched = false;


    public TextView titleView;
    //关闭
    public ImageView closeView;
    //分享
    public ImageView shareView;
    public ProgressBar progressBar;

    /**
     * 0 by default; 1 resizes the top area and the close icon, while 2 and 3 hide the title bar
     * and tint the page, with 3 adding its own close button.
     */
    public int pageType = 0;

    @SuppressLint("CheckResult")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        showClose = intent.getBooleanExtra("showClose", true);
        showClose = intent.getBooleanExtra("showClose", true);
        moon = intent.getBooleanExtra("moon", false);
        isVerifyLogin = intent.getBooleanExtra("isVerifyLogin",false);
        pageType = getIntent().getIntExtra ("type",0);
        com.qiniu.android.utils.LogUtil.e("mylog", url);
        int position = intent.getIntExtra("position", 0);
        // centerWeb wins over isVerifyLogin, so when both extras are true the layout is still
        // activity_dialog_web_view2.
        if (intent.getBooleanExtra("centerWeb", false)) {
            setContentView(R.layout.activity_dialog_web_view2);
        }else if(isVerifyLogin){
            setContentView(R.layout.activity_dialog_webview_verifycode);
        } else {
            setContentView(R.layout.activity_dialog_web_view);
        }
        // Stretches the window to the whole screen, so the layout rather than the theme's dialog
        // size decides what is visible.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        webView = findViewById(R.id.webview);
        closeView = findViewById(R.id.iv_close);
        // The verify-code layout supplies a progress bar but no title or share views, so titleView
        // and shareView stay null in that mode and only the other layouts get the share click.
        if(isVerifyLogin){
            progressBar = findViewById(R.id.progressBar);
        }else{
            CardView cardView = findViewById(R.id.cardview);
            titleView = findViewById(R.id.tv_title_right);
            shareView = findViewById(R.id.img_share);
            //右侧标题的分享
            shareView.setOnClickListener(this);
        }
        // With moon set, the close button keeps the visibility given in the layout and showClose
        // is ignored; it still gets the click listener below.
        if (!moon){
            if (showClose){
                closeView.setVisibility(View.VISIBLE);
            }else {
                closeView.setVisibility(View.GONE);
            }
        }
        closeView.setOnClickListener(this);
        if(pageType == 1){
            //外层容器高度
            int height = getIntent ().getIntExtra ("height", 0);
            // height is in dp and converted with the system display metrics, e.g. 200 at density
            // 3.0 gives the top view 600 px; 0 leaves the layout height and the web view margins
            // untouched.
            if(height != 0){
                //动态修改布局参数
                View backgroundView = findViewById (R.id.top_view);
                ConstraintLayout cl_web = findViewById (R.id.cl_web);
                cl_web.setBackgroundResource (R.drawable.shape_dialog_rankings_tips);
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) backgroundView.getLayoutParams ();
                params.height = (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, (float) height, Resources.getSystem ().getDisplayMetrics ());
                backgroundView.setLayoutParams (params);
                ConstraintLayout.LayoutParams webLayoutParams = (ConstraintLayout.LayoutParams) webView.getLayoutParams ();
                // 15 dp on each side, 45 px at density 3.0; the web view then gets a transparent
                // background so the drawable set on cl_web shows through.
                webLayoutParams.leftMargin = (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, (float)15.0000f, Resources.getSystem ().getDisplayMetrics ()); //距离左侧的距离
                webLayoutParams.rightMargin = (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, (float)15.0000f, Resources.getSystem ().getDisplayMetrics ());// 距离右侧的距离
                webView.setLayoutParams (webLayoutParams);
                webView.setBackgroundColor (Color.parseColor ("#00000000"));
            }
            //关闭按钮图片
            int backImage = getIntent ().getIntExtra ("backImage", 0);
            // backImage is a drawable resource id; when one is given, the close icon is shrunk to
            // an 18 dp square before the image is set.
            if(backImage != 0){
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) closeView.getLayoutParams ();
                int size = (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 18, Resources.getSystem ().getDisplayMetrics ());
                layoutParams.height = size;
                layoutParams.width = size;
                closeView.setLayoutParams (layoutParams);
                closeView.setImageResource (backImage);
            }
          }

        else if(pageType == 2){
            View topView = findViewById (R.id.top_view);
            topView.setVisibility (View.GONE);
            webView.setScrollContainer (false);
            webView.setHorizontalScrollBarEnabled (false);

            closeView.setVisibility (View.GONE);
            shareView.setVisibility (View.GONE);
            titleView.setVisibility (View.GONE) ;
            webView.setBackgroundColor (  Color.parseColor("#75000000"));
        }else if(pageType == 3){
            // Type 3 replaces the hidden close button with iv_only_webview_close, which onClick
            // handles the same way.
            ImageView closeImageView = findViewById (R.id.iv_only_webview_close);
            closeImageView.setVisibility (View.VISIBLE);
            closeImageView.setOnClickListener (this);
            View topView = findViewById (R.id.top_view);
            topView.setVisibility (View.GONE);
            webView.setScrollContainer (false);
            webView.setHorizontalScrollBarEnabled (false);


            closeView.setVisibility (View.GONE);
            shareView.setVisibility (View.GONE);
            titleView.setVisibility (View.GONE) ;
            webView.setBackgroundColor (  Color.parseColor("#75000000"));
        }
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new DialogWebViewClient(this));
        webChromeClient = new DialogChromeClient(this);
        webView.setWebChromeClient(webChromeClient);
        // The marker is appended with no separator, so it appears at the very end of the default
        // user agent string the page sees.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "mengshengAppAndroid");
        DialogJsBridge dialogJsBridge = new DialogJsBridge(this);
        // Page scripts reach the bridge as the global androidJsObj; it is added before loadUrl so
        // the first page load already has it.
        webView.addJavascriptInterface(dialogJsBridge, "androidJsObj");
        webView.loadUrl(url);
    }


    @Override
    public final void onBackPressed(){
        // Back walks the web history first and only closes the activity once there is no earlier
        // page.
        if(webView.canGoBack()){//判断是否可以返回上一页面
            webView.goBack();//返回上一页面
            return;//如果返回上一页面的话直接返回不走下面
        }else{
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.iv_only_webview_close) {
            finish();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request codes of the web page's file chooser
        if (requestCode == 5173) {
            // Results for this code are ignored here; only the other code is delivered to
            // filePathCallback.
            return;
        }
        if (requestCode == 5174) {
            // Without a waiting callback the result is dropped. After delivery the callback is
            // cleared so it is answered only once.
            if (filePathCallback == null) return;
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // webView is nulled after destroy; DialogWebViewClient.onPageFinished checks for null, so
        // late callbacks do not touch the destroyed view.
        if (null != webView) {
            webView.removeAllViews(); //移除与这个webview相关的所有views
            webView.removeCallbacks (null);
            webView.destroy();
            webView = null;
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            // Runs on every resume, including the first one right after onCreate when the page may
            // not have loaded yet; the script's result is discarded.
            webView.evaluateJavascript("refreshWeb()", null);
        }
    }

    /**
     * Pending file chooser callback; it has to be stored before the chooser starts so that
     * onActivityResult can answer it.
     */
    public ValueCallback<Uri[]> filePathCallback;
}
