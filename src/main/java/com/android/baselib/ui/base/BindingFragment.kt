/*
 * Fragment base that binds its view through ViewBinding and splits page setup into three hook
 * groups. afterSetContentView lets the base run first, stores the binding, calls initView then
 * initListener, and starts observing the view lifecycle. afterSetContentViewReady and setupData
 * then run the listener hooks and the data hooks, each group in a fixed order. The remaining
 * properties are aliases over binding, presenter and the default MMKV store.
 */
package com.android.baselib.ui.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.tencent.mmkv.MMKV

/**
 * 基于ViewBinding的[BaseFragment]
 * */
abstract class BindingFragment<P : BasePresent<*>, T : ViewBinding> : BaseFragment<P>(), LifecycleObserver {

    lateinit var binding: T
    private lateinit var mContext: Context

    private val tag = this.javaClass.simpleName

    override fun afterSetContentView(savedInstanceState: Bundle?, view: View?) {
        super.afterSetContentView(savedInstanceState, view)
        binding = super.getBinding()
        initView()
        initListener()
        // The observer is attached to the view lifecycle, so its events follow the fragment's view
        // rather than the fragment itself.
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    open fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        Log.d("onLifecycleChanged", "$tag  >>  $event")
        lifecycle.removeObserver(this)
    }

    override fun afterSetContentViewReady() {
        initListeners()
        bindListeners()
        setupListeners()
        setListener()
        initRefreshListener()
        setWheel()
    }

    override fun setupData(savedInstanceState: Bundle?) {
        initData()
        initViewObservable()
    }

    abstract fun initView()

    open fun initListener() {}

    // Listener hooks, after initView and initListener.
    open fun initListeners() {}
    open fun bindListeners() {}
    open fun setupListeners() {}
    open fun setListener() {}
    open fun initRefreshListener() {}
    open fun setWheel() {}

    // Data hooks, last.
    open fun initData() {}
    open fun initViewObservable() {}

    val viewBinding: T
        get() = binding

    val mBinding: T
        get() = binding

    val viewModel: P
        get() = presenter

    fun viewModel(): P = presenter

    val mViewModel: P
        get() = presenter

    fun getMMKV(): MMKV? = MMKV.defaultMMKV()

    /**
     * The getter is renamed for the JVM because its default name, getMmkv, would clash with the
     * getMmkv function below.
     */
    val mmkv: MMKV?
        @JvmName("mmkvStore") get() = getMMKV()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Casts the context saved in onAttach. Reading it before onAttach throws, and a context that
     * is not a FragmentActivity fails the cast.
     */
    val activity2: FragmentActivity
        get() = mContext as FragmentActivity

    fun getMmkv(): MMKV? = MMKV.defaultMMKV()

    fun getClassTag() = tag

}
