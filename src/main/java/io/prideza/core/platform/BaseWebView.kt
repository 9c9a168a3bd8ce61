package io.prideza.core.platform

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

/**
 * The in-app browser opened by BaseActivity.openWebView / openWebViewResult with the "url" extra.
 * For a partner sign-in (request 16) the partner's page ends by moving to an address that carries
 * a "reference" query parameter: the screen then returns RESULT_OK with that "reference" and
 * closes. Leaving it any other way returns RESULT_CANCELED.
 */
class BaseWebView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = ReferenceClient()
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    /** Returns true when [url] carried a reference and the screen is closing with it. */
    private fun returnReference(url: String?): Boolean {
        // Opaque addresses (about:blank, mailto:) have no query to read.
        val reference = url?.let { Uri.parse(it) }?.takeIf { it.isHierarchical }?.getQueryParameter("reference")
        if (reference.isNullOrEmpty()) return false
        if (!isFinishing) {
            setResult(Activity.RESULT_OK, Intent().putExtra("reference", reference))
            finish()
        }
        return true
    }

    private inner class ReferenceClient : WebViewClient() {
        // The WebResourceRequest variant calls this one by default, so both paths land here.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
            returnReference(url)

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            if (!returnReference(url)) super.onPageStarted(view, url, favicon)
        }
    }
}
