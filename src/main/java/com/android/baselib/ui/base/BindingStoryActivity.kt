/*
 * Variant of the ViewBinding activity base whose setup runs only initView and initListener. It has
 * no initData hook, makes no status bar call, and does not let subclasses override the immersive
 * flag.
 */
package com.android.baselib.ui.base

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
 * */
abstract class BindingStoryActivity<P : BasePresent<*>, T : ViewBinding>(
    layout: Int
) : BaseActivity<P>(), LifecycleObserver {

    private val layoutId = layout
    lateinit var binding: T
    private val tag = this.javaClass.simpleName

    /**
     * The binding is stored before the hooks run, since both read it.
     */
    override fun afterSetContentView(savedInstanceState: Bundle?, view: View?) {
        binding = super.getBinding()
        initView()
        initListener()
        lifecycle.addObserver(this)
    }

    /**
     * This observer stays registered, so every lifecycle event of the activity is logged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    open fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        Log.d("onLifecycleChanged", "$tag  >>  $event")
    }


    override fun getLayoutId(): Int = layoutId

    final override fun isImmersive(): Boolean = true

    abstract fun initView()

    abstract fun initListener()

    val layoutRes: Int
        get() = layoutId

    fun getMmkv(): MMKV? = MMKV.defaultMMKV()

    fun getTag() = tag
}
