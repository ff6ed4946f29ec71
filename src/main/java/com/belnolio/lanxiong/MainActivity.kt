/*
 * Hosts the app's two-page main screen by pairing a swipe-disabled ViewPager2 with a TabLayout
 * whose custom tab views swap between selected and normal icons. Tab clicks drive the pager
 * through tabSelectedListener, and page changes set the status bar mode and select the matching
 * tab, which keeps the two in step. On start it fetches goods and coupon lists into the key-value
 * store and checks for a newer version. On the first launch it also requests a location, which
 * saveLocation stores as a city name and code before posting a city-change event. On that first
 * launch, onStop retries the goods fetch and the location lookup when their stored results are
 * missing.
 */
package com.belnolio.lanxiong

import uiutil.StatusBarUtils
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import toast.ToastUtil
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.android.material.tabs.TabLayout
import com.belnolio.lanxiong.adapter.PagerAdapter
import com.belnolio.lanxiong.base.MyApplication
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityMainBinding
import com.belnolio.lanxiong.databinding.ItemTablayoutBinding
import com.belnolio.lanxiong.dialog.DownloadDialog
import com.belnolio.lanxiong.dialog.UpdateDialog
import com.belnolio.lanxiong.model.LocateInfo
import com.belnolio.lanxiong.model.QueryGoodsListInfo
import com.belnolio.lanxiong.model.TabInfo
import com.belnolio.lanxiong.ui.fragment.HomeFragment
import com.belnolio.lanxiong.ui.fragment.MineFragment
import com.belnolio.lanxiong.viewmodel.MainViewModel
import callback.PaymentCallback
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * 主页
 */

class MainActivity : NovelBaseActivity<MainViewModel<MainActivity>, ActivityMainBinding>(R.layout.activity_main) {
    /**
     * Time of the last back press that only showed the exit toast. Zero means no press yet, so the
     * first press never exits.
     */
    private var lastBackPressTime: Long = 0
    private val exitIntervalMs = 2000L // 两次点击间隔（毫秒）
    /**
     * Read from the "is_first" flag in initView. It is true only on the run that finds the flag
     * unset, so onStop's retries run only for that session.
     */
    var firstLaunch = true
    val fragments by lazy { listOf(HomeFragment(), MineFragment()) }
    /**
     * Indexed by tab position in both listeners, so its order must match fragments and the tabs
     * built in setupTabs.
     */
    val tabInfoList = ArrayList<TabInfo>()

    override fun setupTabs(savedInstanceState: Bundle?) {
        val tabName = resources.getStringArray(R.array.main_type)
        val viewPager = binding.viewPager

        // Only the home entry starts with select true, so createTabView shows its selected icon
        // while the other tab starts with its normal icon.
        tabInfoList.addAll(listOf(
            TabInfo(getString(R.string.home),R.mipmap.ic_home_selected,R.mipmap.ic_home_normal,true),
            TabInfo(getString(R.string.mine),R.mipmap.ic_mine_selected,R.mipmap.ic_mine_normal,false)
        ))

        val adapter = PagerAdapter(this, fragments)
        viewPager.adapter = adapter
        // Keeps every page alive beside the one being shown.
        viewPager.offscreenPageLimit = tabName.size
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Swipes are turned off, so pages change only through the tab listener.
        viewPager.isUserInputEnabled = false

        // 创建TabLayout
        binding.tabLayout.apply {
            // Tab i gets the custom view built from tabInfoList[i]. The listener is added only
            // after the tabs exist, so building them triggers no icon updates from it.
            for (i in 0 .. 1) {
                addTab(newTab())
                getTabAt(i)?.let { tab->
                    val tabInfo = tabInfoList[i]
                    tab.setCustomView(createTabView(tabInfo))
                }
            }
            addOnTabSelectedListener(tabSelectedListener)
            this@MainActivity.selectTab(0)
        }
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Page 0 uses the activity's immersive setting with false. Other pages use its inverse
            // with true, the same call WebActivity makes in onCreate.
            if (position == 0) {
                StatusBarUtils.setStatusBarMode(this@MainActivity, getActivityStatusImmersive(), false)
            } else {
                StatusBarUtils.setStatusBarMode(this@MainActivity, !getActivityStatusImmersive(), true)
            }
            // Keeps the tab strip on the shown page. Selecting a tab that is already selected only
            // reaches onTabReselected, which does nothing, so this does not loop back into the
            // pager.
            binding.tabLayout.getTabAt(position)?.select()
        }
    }

    // 设置TabLayout监听器
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Passing false switches the page without a scroll animation.
            binding.viewPager.setCurrentItem(tab.position, false)
            val tabInfo = tabInfoList[tab.position]
            // The selected and unselected callbacks together turn the new tab's icon on and the
            // previous tab's icon off.
            updateTabIcon(tab, true,tabInfo = tabInfo)

        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val tabInfo = tabInfoList[tab.position]
            updateTabIcon(tab, false,tabInfo = tabInfo)
        }
    }

    /**
     * Looks up the iv_tab image inside the tab's custom view and loads the selected or normal
     * resource. A tab with no custom view, or no such image, is left unchanged.
     */
    fun updateTabIcon(tab: TabLayout.Tab, isSelected: Boolean, tabInfo: TabInfo) {
        if (isSelected) {
            tab.customView?.findViewById<ImageView>(R.id.iv_tab)?.let{
                ImageLoader.loadImageRes(it,tabInfo.selimage_src)
            }
        } else {
            tab.customView?.findViewById<ImageView>(R.id.iv_tab)?.let{
                ImageLoader.loadImageRes(it,tabInfo.nolimage_src)
            }
        }
    }

    fun createTabView(tabInfo:TabInfo): View {
        // Inflated with no parent; the tab then adopts this view as its custom view.
        val tabView = LayoutInflater.from(applicationContext).inflate(R.layout.item_tablayout, null)
        // Binds the tab data to the view and sets the starting icon from select. Later icon
        // changes go through updateTabIcon.
        val tabViewBinding = DataBindingUtil.bind<ItemTablayoutBinding>(tabView)
        tabViewBinding?.tabInfo = tabInfo
        if (tabInfo.select) {
            tabViewBinding?.icon?.setImageResource(tabInfo.selimage_src)
        } else {
            tabViewBinding?.icon?.setImageResource(tabInfo.nolimage_src)
        }
        return tabView
    }

    fun selectTab(position: Int) {
        binding.tabLayout.getTabAt(position)?.select()
    }

    /**
     * Starts two loads whose callbacks write JSON into the store: goods under "goodsinfo" and
     * coupons under "userCouponList".
     */
    override fun initData() {
        Log.e("MainActivity", "initData")
        viewModel.loadGoodsList { _, recommendList ->
            val goodsList = recommendList.items
            // An empty goods result writes nothing, so any earlier stored list, or none, stays as
            // it was. onStop treats a missing list as a reason to reload.
            if (CollectionUtils.isEmpty(goodsList)) {
                return@loadGoodsList
            }
            ToastUtil.getMmkv()?.encode("goodsinfo", JsonUtil.toJson(goodsList))
        }

        // Resets the stored couponId to "0" every time the data loads.
        mmkv!!.putString("couponId","0")
        viewModel.loadUserCoupons { _, couponList ->
            var userCouponList = couponList.items
            // An empty coupon result is still stored, as an empty list, and replaces any earlier
            // one.
            if (CollectionUtils.isEmpty(userCouponList)) {
                userCouponList = ArrayList()
            }
            ToastUtil.getMmkv()?.encode("userCouponList",
                JsonUtil.toJson(
                    userCouponList
                ))
        }
    }

    override fun initListeners() {

    }

    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            val now = System.currentTimeMillis()
            // Example: with a previous press at 8,500 ms, a press at 10,000 ms is 1,500 ms later,
            // under 2,000, so every activity in the task finishes. A press at 10,500 ms would be
            // exactly 2,000 ms later, so it only shows the toast and stores 10,500 as the new
            // time.
            if (now - lastBackPressTime < exitIntervalMs) {
                finishAffinity()
            } else {
                lastBackPressTime = now
                ToastUtil.showToast("再按一次退出应用")
            }
            // 消费掉这次按键，防止 Activity 自动 finish
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun initView() {
        // The default of true makes an install that never wrote the flag count as a first launch.
        // The flag is then set to false, so later runs skip the location request.
        firstLaunch = ToastUtil.getMmkv().decodeBool("is_first",true)
        if (firstLaunch){
            ToastUtil.getMmkv().encode("is_first",false)
            requestLocation()
        }
        MyApplication.getInstance().attachActivity(this)
        val version = currentActivity().packageManager.getPackageInfo(currentActivity().packageName, 0).versionName ?: ""
        viewModel.checkVersion(AppHelper.getUmengChannel(currentActivity()),Consumer {
            // The dialog shows only when hasNewVersion holds for the installed and offered
            // versions and the server's tipFlag is set. forcedFlag is passed on to the dialog.
            if (AppHelper.hasNewVersion(version,it.versionNo)
                && it.tipFlag)
            {
                UpdateDialog.show(currentActivity(),it.versionNo,it.content,it.forcedFlag,object :
                    PaymentCallback {
                    override fun onConfirm() {
                        // A valid URL is downloaded in the app; anything else falls back to the
                        // store page.
                        if (RegexUtils.isURL(it.url)) {
                            // 更新
                            DownloadDialog.show(currentActivity()!!, it.url)
                        } else {
                            gotoAppStore()
                        }
                    }
                    override fun onCancel() {

                    }
                })
            }

        })
    }

    fun requestLocation() {
        // The returned location goes through saveLocation, which maps a code of "0" to the
        // nationwide entry.
        viewModel.loadLocate(Consumer { locationInfo ->
            //保存一下本地
            //城市名称如果为0，那就当全国处理
            saveLocation(locationInfo)


        })
    }

    override fun onStop() {
        super.onStop()
        var values = true
        // Retries run only during the first-launch session, covering loads that had not finished,
        // or came back empty, before the activity stopped.
        if (firstLaunch) {
            val goodsValue = ToastUtil.getMmkv()?.decodeString("goodsinfo", "")
            val listInfo = JsonUtil.fromJson<ArrayList<QueryGoodsListInfo>?>(
                goodsValue!!,
                object : TypeToken<ArrayList<QueryGoodsListInfo>>() {}.type)
            // A null parse result counts as empty, so the goods are reloaded.
            if (CollectionUtils.isEmpty(listInfo ?: arrayListOf<QueryGoodsListInfo>())) {
                values = true
            } else {
                values = false
            }

            if (values) {
                initData()
            }

            // A code of "0", which is also the default when no code is stored, triggers another
            // location lookup.
            val cityCode = mmkv?.getString("cityCode", "0")
            if (cityCode == "0") {
                requestLocation()
            }
        }
    }

    private fun gotoAppStore() {
        val uri = Uri.parse("market://details?id=${currentActivity()?.packageName}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (currentActivity()?.packageManager?.let { intent.resolveActivity(it) } != null) {
            startActivity(intent)
        } else {
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://sj.qq.com/appdetail/com.belnolio.lanxiong")
            )
            startActivity(webIntent)
        }
    }

    companion object{
        //保存当前位置信息
        fun saveLocation(bean: LocateInfo) {
            // If either field is empty, or the code is "0", it stores the nationwide name "全国"
            // with code "0". Otherwise the city and code are stored as given.
            if (bean.city != "" && bean.cityCode != "") {
                if ("0" == bean.cityCode) {
                    ToastUtil.getMmkv()?.putString("cityName", "全国")
                    ToastUtil.getMmkv()?.putString("cityCode", "0")
                } else {
                    ToastUtil.getMmkv()?.putString("cityName", bean.city)
                    ToastUtil.getMmkv()?.putString("cityCode", bean.cityCode)
                }
            } else {
                ToastUtil.getMmkv()?.putString("cityName", "全国")
                ToastUtil.getMmkv()?.putString("cityCode", "0")
            }
            // Posted on every call, even when the stored values did not change.
            EventBus.getDefault().post(DataHolders.CityChangedEvent())
        }
    }

}
