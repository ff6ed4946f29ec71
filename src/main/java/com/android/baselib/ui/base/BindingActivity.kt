/*
 * Activity base that binds its layout through ViewBinding and then runs page setup in a fixed
 * order. afterSetContentView fetches the binding from the base class, calls initView, initData and
 * initListener, applies the status bar style chosen by isImmersive, and finally registers the
 * activity as its own lifecycle observer. Subclasses pass the layout id to the constructor and
 * implement the two abstract hooks.
 */
package com.android.baselib.ui.base

import uiutil.StatusBarUtils
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.tencent.mmkv.MMKV

/**
 * 基于ViewBinding的[BaseActivity]
 * @param layout 布局文件id
 * */
abstract class BindingActivity<P : BasePresent<*>, T : ViewBinding>(
    layout: Int
) : BaseActivity<P>(), LifecycleObserver {

    private val layoutId = layout
    lateinit var binding: T
    private val tag = this.javaClass.simpleName

    /**
     * binding must be assigned first because every hook reads it; it is lateinit, so reading it
     * earlier throws.
     */
    override fun afterSetContentView(savedInstanceState: Bundle?, view: View?) {
        binding = super.getBinding()
        initView()
        initData()
        initListener()

        StatusBarUtils.setTransparentStatusBar(
            activity = this,
            transparent = isImmersive(),
            darkText = false
        )

        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    open fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        Log.d("onLifecycleChanged", "$tag  >>  $event")
        // The observer unregisters on the first event it receives, so only one lifecycle event is
        // logged.
        lifecycle.removeObserver(this)
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Subclasses override this to decide whether afterSetContentView makes the status bar transparent.
     */
    override fun isImmersive(): Boolean = true

    abstract fun initView()

    abstract fun initListener()

    /** Runs between [initView] and [initListener]: pages build their adapters and read their settings here. */
    open fun initData() {}

    val layoutRes: Int
        get() = layoutId

    fun getMMKV(): MMKV? = MMKV.defaultMMKV()

    fun getTag2() = tag
}
