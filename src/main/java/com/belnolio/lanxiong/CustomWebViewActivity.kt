/*
 * Shows a titled page that loads a web address passed in the starting intent. initView sizes a
 * spacer to the status bar height, wires the back button to close the page, and strips book-title
 * brackets from the passed name to make the title. It then configures the WebView and loads the
 * URL.
 */
package com.belnolio.lanxiong

import uiutil.StatusBarUtils
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityCustomWebBinding
import com.belnolio.lanxiong.http.NovelBasePresent
import listener.SingleClickListener

class CustomWebViewActivity : NovelBaseActivity<NovelBasePresent<CustomWebViewActivity>, ActivityCustomWebBinding>(R.layout.activity_custom_web) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, with dark status bar text and transparency set to the
        // opposite of isImmersive.
        StatusBarUtils.setTransparentStatusBar(
            activity = this,
            transparent = !isImmersive(),
            darkText = true
        )
    }

    override fun initView() {
        val h = getStatusBarHeight(activity)
        Log.e("高度", "" + h)
        binding.topView.layoutParams.height = h
        binding.backLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
            }
        })

        // url and name are both required extras; if either is missing, its non-null assertion
        // throws.
        val url = intent.getStringExtra("url")
        var name = intent.getStringExtra("name")!!
        // Removes the book-title brackets, so 《Stories》 is shown as Stories.
        name = name.replace("《", "")
        name = name.replace("》", "")
        binding.titleText.text = name
        // Settings are applied before loadUrl so the first load already uses them.
        initWebSettings()
        binding.webView.loadUrl(url!!)
    }

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener2() {
    }

    /**
     * 初始化webSettings配置
     */
    fun initWebSettings() {
        val webSettings = binding.webView.settings
        webSettings.blockNetworkImage = false
        //不阻塞网络加载
        webSettings.blockNetworkLoads = false
        //开启javascript支持
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //默认使用缓存
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //开启DOM storage API 功能
        webSettings.domStorageEnabled = true
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = false
        webSettings.allowFileAccess = true
        webSettings.databaseEnabled = true
        binding.webView.setVerticalScrollbarOverlay(
            false
        )
        /** 大视图模式  */
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true //支持缩放
        webSettings.displayZoomControls =
            false //不显示webview缩放按钮
        webSettings.setSupportZoom(true) //支持缩放
        webSettings.setAppCacheEnabled(true) // 开启应用缓存
        webSettings.domStorageEnabled = true //设置可以使用localStorage
        webSettings.databaseEnabled = true
    }
}
