/*
 * Shows one web page in a screen with a title bar and a back control, taking its title and URL
 * from the intent extras that start() puts in. initView sizes a top spacer to the status bar
 * height, then hands the WebView, URL and progress bar to WebViewHelper before loading the page.
 * The back control calls the helper's goBack.
 */
package com.belnolio.lanxiong

import uiutil.StatusBarUtils
import helper.WebViewHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityWebBinding
import com.belnolio.lanxiong.http.NovelBasePresent

class WebActivity : NovelBaseActivity<NovelBasePresent<WebActivity>, ActivityWebBinding>(R.layout.activity_web) {

    private val presenter by lazy { WebViewHelper() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarMode(this, !getActivityStatusImmersive(), true)
    }

    override fun setupTabs(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // The spacer's height equals the status bar's height, so the title bar sits below the
        // status bar.
        val headerHeight = statusBarHeight(currentActivity())
        Log.e("高度",headerHeight.toString())
        binding.topView.layoutParams.height = headerHeight
        val title = intent.getStringExtra("web_title")
        val url = intent.getStringExtra("web_url")
        binding.titleText.text = title
        // The helper must be set up with the view and URL before loadPage is called.
        presenter.initWebView(this,binding.webView, url,binding.progressBar,false)
        presenter.loadPage()

    }

    fun onBackButtonClick(view: View) {
        presenter.goBack()
    }

    override fun initData() {

    }

    override fun initListeners() {
        // Routes clicks on the back area to the helper's goBack through onBackButtonClick.
        binding.backLayout.setOnClickListener(::onBackButtonClick)
    }

    companion object Launcher{
        fun start(context: Context?, title: String?, url:String) {
            // A null context starts nothing and gives no error.
            if (context != null) {
                val intent = Intent(context, WebActivity::class.java).apply {
                    putExtra("web_title",title)
                    putExtra("web_url",url)
                }
                context.startActivity(intent)
            }
        }
    }
}
