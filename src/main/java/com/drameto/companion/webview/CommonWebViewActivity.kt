/*
 * Hosts a WebView for one page whose address comes from the "url" extra, which start and launch
 * set. onCreate wires the title bar buttons, turns on JavaScript and DOM storage, and links the
 * page to the views: loading progress drives the progress bar and the page title replaces the
 * bar's title. The WebView is kept in webView so loadUrl can reload it, back can walk its history
 * and onDestroy can release it.
 */
package com.drameto.companion.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import app.base.BindingConfig
import app.databinding.WebViewBinding
import app.ui.action.AlertActionClickListener
import app.ui.action.SwitchClickRouter
import app.ui.action.SwitchClickRouterExtended
import com.drameto.common.base.BaseVmActivity
import com.gxqz.yeban.R

/**
 * Shows the web page given in the "url" extra under a title bar: back, the page's title, help and refresh, and a
 * progress bar while it loads.
 */
class CommonWebViewActivity : BaseVmActivity<WebViewBinding>() {

    var url: String = ""
    var webView: WebView? = null

    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_common_web_view, null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null extra becomes an empty url.
        url = intent.getStringExtra("url") ?: ""
        // back finishes the page (the router's codes above 24), help runs the page's explain, refresh loads the url
        // again
        configureTitleBar(this, isBackFinish = SwitchClickRouterExtended(this, 25))
        val root = binding.root
        ViewCompat.requireViewById<View>(root, R.id.img_help).setOnClickListener(SwitchClickRouter(this, 20))
        ViewCompat.requireViewById<View>(root, R.id.img_refresh).setOnClickListener(AlertActionClickListener(this, 18))
        val progressBar = ViewCompat.requireViewById<ProgressBar>(root, R.id.progress_bar)
        val view = ViewCompat.requireViewById<WebView>(root, R.id.webview)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // A plain WebViewClient makes links open inside this WebView instead of handing them to
        // another app.
        view.webViewClient = WebViewClient()
        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // For example, progress 40 shows the bar at 40; at 100 the bar is hidden.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // A page without a title clears the bar's title rather than keeping the previous
                // one.
                binding.titleBar.setTitle(title ?: "")
            }
        }
        webView = view
        loadUrl(url)
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val view = webView
        // Back first steps through the page history and leaves the activity only when no earlier
        // page is left.
        if (view != null && view.canGoBack()) {
            view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView?.destroy()
        // Setting the field to null makes later loadUrl calls do nothing instead of touching a
        // destroyed view.
        webView = null
        super.onDestroy()
    }

    companion object launcher {
        @JvmStatic
        fun start(context: Context, url: String?) {
            val intent = Intent(context, CommonWebViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context, url: String?) {
            start(context, url)
        }
    }
}
