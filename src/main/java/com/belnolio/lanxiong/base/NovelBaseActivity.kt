/*
 * Base for the app's pages, built on the binding activity: it offers the binding, the presenter,
 * the key-value store and the status-bar flag under several alias names, plus small view and
 * screen-size helpers. Set-up runs through fixed chains of empty hooks: argument and state hooks
 * before the base's after-content step, then view, listener and observer hooks in setupData, then
 * the argument-free data hooks once the content view is ready. A page overrides only the hooks it
 * uses.
 */
package com.belnolio.lanxiong.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.android.baselib.ui.base.BasePresent
import com.android.baselib.ui.base.BindingActivity
import com.belnolio.lanxiong.R
import com.tencent.mmkv.MMKV

/**
 * 应用页面基类: the page's binding, its view model (the presenter), the key-value store and the
 * status-bar flag, and the set-up hooks a page overrides.
 *
 * Order of the hooks in onCreate: the argument/state hooks, then [initView], [initData] and [initListener]
 * (with the binding set), then the hooks that take the saved state, the listener hooks, and last
 * the data hooks.
 * @param layout 布局文件id
 */
abstract class NovelBaseActivity<P : BasePresent<*>, B : ViewDataBinding>(layout: Int) :
    BindingActivity<P, B>(layout) {

    /**
     * Every alias below returns the same binding or presenter owned by the base; none creates a
     * new object.
     */
    val mBinding: B
        get() = binding

    val mDataBinding: B
        get() = binding

    val viewModel: P
        get() = presenter

    val mViewModel: P
        get() = presenter

    /**
     * The cast is unchecked because of erasure, so a wrong T is not caught here but fails with
     * ClassCastException where the result is used. From Java it is called getViewModelAs.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getViewModelAs")
    fun <T> getViewModel(): T = presenter as T

    /**
     * The JVM name keeps this getter from clashing with the getMmkv function below; both return
     * the base's getMMKV() and may be null.
     */
    val mmkv: MMKV?
        @JvmName("mmkvStore") get() = getMMKV()

    fun getMmkv(): MMKV? = getMMKV()

    fun currentActivity(): Activity = this

    fun getContext(): Context = this

    val hostActivity: Activity
        get() = this

    fun getActivityContext(): Context = this

    fun getActivityInstance(): Activity = this

    /** The extras the page was started with. */
    fun getBundle(): Bundle? = intent.extras

    /** Sets the text of the page's top title bar (the included top title layout). */
    fun setTitleText(title: String) {
        findViewById<TextView>(R.id.item_top_title)?.text = title
    }

    /** Sets the text and, unless it is -1, the text colour of the page's top title bar. */
    fun setTitleText(title: String, color: Int) {
        // A layout without the title view makes this return with nothing changed; pass -1 to keep
        // the layout's text colour.
        val titleView = findViewById<TextView>(R.id.item_top_title) ?: return
        titleView.text = title
        if (color != -1) {
            titleView.setTextColor(color)
        }
    }

    // The status-bar flag of the page, under the names the pages read it by.
    val isImmersive: Boolean
        /**
         * Renamed on the JVM because its default getter name would be isImmersive, the same name
         * as the method it calls.
         */
        @JvmName("getImmersiveFlag") get() = isImmersive()

    fun isImmersiveMode(): Boolean = isImmersive()

    fun getActivityStatusImmersive(): Boolean = isImmersive()

    /**
     * The dark, light and night flags below are not separate theme state: each returns
     * isImmersive(), so all of them always equal the status-bar flag, lightMode included.
     */
    val isDarkMode: Boolean
        @JvmName("getDarkModeFlag") get() = isImmersive()

    fun isDarkMode(): Boolean = isImmersive()

    val lightMode: Boolean
        get() = isImmersive()

    val isNightMode: Boolean
        @JvmName("getNightModeFlag") get() = isImmersive()

    fun isNightMode(): Boolean = isImmersive()

    fun isDarkTheme(): Boolean = isImmersive()

    fun statusBarHeight(activity: Activity): Int = getStatusBarHeight(activity)

    /** Height of the system bar at the bottom of the screen (the navigation bar). */
    fun getSystemBarHeight(context: Context): Int = getNavigationBarHeight(context)

    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        // The platform dimension is looked up by name; when it is absent, getIdentifier gives 0
        // and the height returned is 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    fun getScreenHeight(context: Context): Int {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        return metrics.heightPixels
    }

    /** The content root of the window, the view that resizes with the soft input. */
    fun getRootView(): View = findViewById(android.R.id.content)

    /**
     * A view that has not yet been laid out has height 0, so read this after layout, for example
     * from a layout listener.
     */
    fun getViewSoftInputRootViewHeight(rootView: View): Int = rootView.height

    /**
     * All argument and state hooks run in this order before the base's own step. That way, fields
     * a page reads from its extras or saved state are already set when the base continues.
     */
    override fun afterSetContentView(savedInstanceState: Bundle?, view: View?) {
        checkLaunchFlags(savedInstanceState)
        onPreInit(savedInstanceState)
        initArguments(savedInstanceState)
        initParams(savedInstanceState)
        initBundle(savedInstanceState)
        onInitExtras(savedInstanceState)
        onInitExtra(savedInstanceState)
        initState(savedInstanceState)
        onRestoreState(savedInstanceState)
        onLoadState(savedInstanceState)
        onRestoreData(savedInstanceState)
        onPrepare(savedInstanceState)
        super.afterSetContentView(savedInstanceState, view)
    }

    /**
     * Runs the view hooks, then the listener and observer hooks, then loadData with the saved
     * state. A hook that needs views made in initView must come after it in this chain.
     */
    override fun setupData(savedInstanceState: Bundle?) {
        setupTabs(savedInstanceState)
        initView(savedInstanceState)
        onViewCreated(savedInstanceState)
        initData(savedInstanceState)
        onInitData(savedInstanceState)
        onPostInit(savedInstanceState)
        initViews()
        setupList()
        initListeners()
        bindListeners()
        setupListeners()
        setListeners()
        bindClickListeners()
        initClick()
        initClickListener()
        initListener2()
        initListener3()
        initObserver()
        initObservers()
        loadData(savedInstanceState)
    }

    /**
     * This argument-free loadData is a different overload from the one in setupData, so a page
     * that overrides both has both run.
     */
    override fun afterSetContentViewReady() {
        loadData()
        initLoadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base's own teardown, so the page's release hook comes last.
        onReleaseExtra()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The page writes into the same bundle after the base has saved its state.
        onSaveState(outState)
    }

    override fun initView() {}

    override fun initListener() {}

    // Argument and state hooks, before the views are set up.
    open fun checkLaunchFlags(savedInstanceState: Bundle?) {}
    open fun onPreInit(savedInstanceState: Bundle?) {}
    open fun initArguments(savedInstanceState: Bundle?) {}
    open fun initParams(bundle: Bundle?) {}
    open fun initBundle(bundle: Bundle?) {}
    open fun onInitExtras(extras: Bundle?) {}
    open fun onInitExtra(savedInstanceState: Bundle?) {}
    open fun initState(savedInstanceState: Bundle?) {}
    open fun onRestoreState(savedInstanceState: Bundle?) {}
    open fun onLoadState(savedInstanceState: Bundle?) {}
    open fun onRestoreData(savedInstanceState: Bundle?) {}
    open fun onPrepare(savedInstanceState: Bundle?) {}

    // Hooks after initView and initListener.
    open fun setupTabs(savedInstanceState: Bundle?) {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun onViewCreated(savedInstanceState: Bundle?) {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun onInitData(savedInstanceState: Bundle?) {}
    open fun onPostInit(savedInstanceState: Bundle?) {}
    open fun initViews() {}
    open fun setupList() {}

    // Listener hooks.
    open fun initListeners() {}
    open fun bindListeners() {}
    open fun setupListeners() {}
    open fun setListeners() {}
    open fun bindClickListeners() {}
    open fun initClick() {}
    open fun initClickListener() {}
    open fun initListener2() {}
    open fun initListener3() {}
    open fun initObserver() {}
    open fun initObservers() {}

    // Data hooks, last.
    open fun loadData(savedInstanceState: Bundle?) {}
    override fun initData() {}
    open fun loadData() {}
    open fun initLoadData() {}

    open fun onSaveState(outState: Bundle?) {}
    open fun onReleaseExtra() {}
}
