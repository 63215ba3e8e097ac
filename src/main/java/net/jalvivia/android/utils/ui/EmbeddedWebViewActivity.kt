package net.jalvivia.android.utils.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import net.jalvivia.android.app.screen.activities.base.BaseActivity

/**
 * A web page shown inside the app (terms, privacy policy, safety tips ...): a toolbar with the
 * page's title and a back button, and the page itself, whose links stay in this view.
 */
class EmbeddedWebViewActivity : BaseActivity() {

    lateinit var webView: WebView
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this).apply {
            title = intent.getStringExtra(EXTRA_TITLE)
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { finish() }
        }
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        if (savedInstanceState == null) {
            intent.getStringExtra(EXTRA_URL)?.let(webView::loadUrl)
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    companion object IntentFactory {
        private const val EXTRA_TITLE = "embedded_web_view.title"
        private const val EXTRA_URL = "embedded_web_view.url"

        fun buildIntent(context: Context, title: String, url: String?): Intent =
            Intent(context, EmbeddedWebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)

        fun newIntent(context: Context, title: String, url: String?): Intent = buildIntent(context, title, url)
    }
}
