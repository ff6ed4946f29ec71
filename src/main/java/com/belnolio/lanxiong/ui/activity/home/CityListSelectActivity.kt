/*
 * Shows a pinyin-sorted, searchable city list with a letter side bar, and turns a tap into a city
 * choice. initView builds the adapter over sortList and wires the side bar, row taps and search
 * box. initListener must run after it, because setCityList dereferences that adapter and sorts
 * with the comparator initView creates. A location lookup sets the header city. When a city is
 * chosen, launch type 2 posts only its name on EventBus and closes; any other type posts name and
 * code, queries the by-car list and closes once the dialog is confirmed.
 */
package com.belnolio.lanxiong.ui.activity.home

import app.adapter.SortedContactAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import listener.SingleClickListener
import com.android.baselib.network.protocol.BaseListInfo
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityCityListSelectBinding
import com.belnolio.lanxiong.dialog.CitySelectDialong
import com.belnolio.lanxiong.model.BycarListInfo
import com.belnolio.lanxiong.model.CityInfoBean
import com.belnolio.lanxiong.model.LocateInfo
import com.belnolio.lanxiong.model.SortModel
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import com.belnolio.lanxiong.widget.SideBar
import data.CityDataManager
import api.DataHolders
import callback.ResultCallback
import listener.ConfirmListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pinyin.CharacterParser
import pinyin.PinyinComparator
import uiutil.StatusBarUtils
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class CityListSelectActivity :
    NovelBaseActivity<HomeViewModel<CityListSelectActivity>, ActivityCityListSelectBinding>(R.layout.activity_city_list_select) {

    companion object {
        /**
         * Launches the picker. initView reads type back with default 1, and only the value 2
         * changes what a selection does.
         */
        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, CityListSelectActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    var adapter: SortedContactAdapter? = null
    private var characterParser: CharacterParser? = null
    private var pinyinComparator: PinyinComparator? = null
    /**
     * Read from the MMKV key "carType" and passed to queryByCarList together with the chosen city
     * code.
     */
    var carType: Int = 1
    var type: Int = 1
    /**
     * Header city pair. It starts as "全国" with code "0" and is replaced by the located city; a
     * header tap uses this pair, not a list row.
     */
    var cityName: String = ""
    var cityCode: String = ""
    /**
     * Backs the adapter and is the source that filterCities searches.
     */
    private var sortList: ArrayList<SortModel> = ArrayList()
    /**
     * Raw city beans, kept so a tapped display name can be mapped back to its code through
     * CityInfoBean.findCity.
     */
    private var cityListInfo: List<CityInfoBean> = ArrayList()
    private var cityInfoBean: CityInfoBean = CityInfoBean()

    /**
     * Appends the built models to sortList instead of replacing them, so each call adds to what is
     * already there. It then sorts by pinyin and refreshes the adapter, which holds the same list
     * object.
     */
    private fun setCityList(cityList: List<CityInfoBean>) {
        this.cityListInfo = cityList
        cityList?.let {
            val names = arrayOfNulls<String>(it.size)
            var i = 0
            val len = it.size
            while (i < len) {
                names[i] = it[i].cityName
                i++
            }
            val sortedList = buildSortModels(it)
            sortedList?.let { sorted ->
                sortList.addAll(sorted)
            }
            Collections.sort(sortList, pinyinComparator)
            this.adapter!!.notifyDataSetChanged()
        }
    }

    override fun initView() {
        // Sizes the extra view to the status bar height so the layout leaves room for the status
        // bar.
        val cutOffHeight = getStatusBarHeight(activity)
        Log.e("高度", "" + cutOffHeight)
        binding.extraView.layoutParams.height = cutOffHeight

        type = intent.getIntExtra("type", 1)
        // The !! throws if getMmkv() returns null.
        carType = getMmkv()?.getInt("carType", 1)!!
        cityName = "全国"
        cityCode = "0"
        binding.cityText.text = cityName
        val activityInstance = this

        val viewModelImpl = viewModel
        // The callback overwrites cityName and cityCode through onLocateResult. Until it runs, a
        // header tap uses the "0" default.
        viewModelImpl.queryLocation { locInfo ->
            onLocateResult(activityInstance, locInfo)
        }

        // A fresh list is handed to the adapter before any data arrives. setCityList later fills
        // this same instance, which is why notifyDataSetChanged alone shows the cities.
        sortList = ArrayList()
        adapter = SortedContactAdapter(this, sortList)
        binding.countryLvcountry.adapter = adapter
        characterParser = CharacterParser.getInstance()
        pinyinComparator = PinyinComparator()
        binding.sideBar.setTextView(binding.dialogText)

        binding.sideBar.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                // "定位" scrolls back to the top
                if (s.equals("定位")) {
                    binding.scrollView.post { scrollToTop(activityInstance) }
                } else {
                    // Maps the first character of the touched letter to a row index. A result of
                    // -1 is treated as having no matching section, and the touch is ignored.
                    val position = adapter!!.getPositionForSection(s[0].code)
                    if (position != -1) {
                        binding.countryLvcountry.setSelection(position)
                        // setSelection only moves the list. The outer scroll view is scrolled to
                        // the top of the looked-up child, posted to its queue; if that child is
                        // null, nothing scrolls.
                        val selectView = binding.countryLvcountry.getChildAt(position + 1)
                        selectView?.let { v -> binding.scrollView.post { scrollToView(activityInstance, v) } }
                    }
                }
            }

            private fun scrollToTop(activity: CityListSelectActivity) {
                activity.binding.scrollView.smoothScrollTo(0, 0)
            }

            private fun scrollToView(activity: CityListSelectActivity, view: View) {
                activity.binding.scrollView.smoothScrollTo(0, view.top)
            }
        })

        adapter!!.setSelectListener(object : ResultCallback<Int> {
            override fun onResult(position: Int) {
                // A row only yields a display name, so findCity looks up the full bean, including
                // its code, in cityListInfo.
                val model = adapter!!.getItem(position) as SortModel
                val cityName = model.name
                val activity2 = activityInstance
                val closeResult = CityInfoBean.findCity(cityListInfo, cityName)
                cityInfoBean = closeResult

                // Type 2 posts the name only and closes with the exit animation. Otherwise it
                // posts name and code, fetches the by-car list for carType and this city, and
                // closes only after the dialog confirms.
                if (type == 2) {
                    EventBus.getDefault().post(DataHolders.CityNameHolder(cityInfoBean.cityName))
                    finish()
                    overridePendingTransition(R.anim.Y0, R.anim.b1)
                } else {
                    EventBus.getDefault().post(
                        DataHolders.CityPairHolder(
                            cityInfoBean.cityName, cityInfoBean.cityCode
                        )
                    )

                    val homeViewModel = viewModel
                    homeViewModel.queryByCarList(carType, cityInfoBean.cityCode) { contextRef, result ->
                        showCitySelectDialog(activity2, contextRef, result)
                    }
                }
            }

            // Shows the returned items in a dialog together with the chosen city's name.
            // Confirming closes the picker with the same exit animation as the type 2 path.
            private fun showCitySelectDialog(host: CityListSelectActivity, activity2: CityListSelectActivity, result: BaseListInfo<BycarListInfo>) {
                CitySelectDialong.show(host.activity, host.cityInfoBean.cityName, result.items,
                    object : ConfirmListener {
                        override fun onConfirm() {
                            host.finish()
                            host.overridePendingTransition(R.anim.Y0, R.anim.b1)
                        }
                    })
            }
        })

        binding.cityInputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Filters on every text change, using the untrimmed text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filterCities(s.toString())
            }
        })

        binding.searchText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The search button reruns the filter with the text trimmed.
                filterCities(binding.cityInputView.text.toString().trim())
            }
        })
    }

    override fun initListeners() {
        // A header tap selects the located or default city, using the same type 2 and other-type
        // branches as a row tap.
        binding.cityText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (type == 2) {
                    EventBus.getDefault().post(DataHolders.CityNameHolder(cityName))
                    finish()
                    overridePendingTransition(R.anim.Y0, R.anim.b1)
                } else {
                    EventBus.getDefault().post(DataHolders.CityPairHolder(cityName, cityCode))
                    val homeViewModel = viewModel
                    homeViewModel.queryByCarList(carType, cityCode) { contextRef, result -> showCitySelectDialog(this@CityListSelectActivity, contextRef, result) }
                }
            }

            private fun showCitySelectDialog(host: CityListSelectActivity, activity2: CityListSelectActivity, result: BaseListInfo<BycarListInfo>) {
                CitySelectDialong.show(host.activity, host.cityName, result.items,
                    object : ConfirmListener {
                        override fun onConfirm() {
                            host.finish()
                            host.overridePendingTransition(R.anim.Y0, R.anim.b1)
                        }
                    })
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityEvent(mPositionHolderE: DataHolders.PositionHolderE) {
    }

    /**
     * Loads the city data and fills the list.
     */
    override fun initListener() {
        val list = CityDataManager.getInstance().getCityListData()
        setCityList(list)
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, isImmersive(), true)
        // The isRegistered check keeps a repeated register from throwing. onDestroy undoes the
        // registration with the mirror check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Falls back to "全国" with code "0" when city or code is null, or when the code is "0";
     * otherwise it takes the located pair. For example, city null with code "A1" gives the
     * default, city set with code "0" also gives the default, and city set with code "A1" is used
     * as is.
     */
    private fun onLocateResult(activityInstance: CityListSelectActivity, locateResult: LocateInfo) {
        if (locateResult.city == null || locateResult.cityCode == null) {
            activityInstance.cityName = "全国"
            activityInstance.cityCode = "0"
        } else {
            if (locateResult.cityCode == "0") {
                activityInstance.cityName = "全国"
                activityInstance.cityCode = "0"
            } else {
                activityInstance.cityName = locateResult.city
                activityInstance.cityCode = locateResult.cityCode!!
            }
        }
        binding.cityText.text = cityName
    }

    /**
     * Turns beans into SortModels that carry a section letter. The letter is the uppercased first
     * pinyin letter if it lies in A–Z, else "#". Beans with an empty name are skipped silently;
     * those with empty pinyin are skipped and logged. For example, pinyin "beijing" gives "B", and
     * pinyin starting with "1" gives "#".
     */
    private fun buildSortModels(list: List<CityInfoBean>): ArrayList<SortModel>? {
        val sortedList = ArrayList<SortModel>()
        if (list != null) {
            var i = 0
            val len = list.size
            while (i < len) {
                val item = list[i]
                item?.let {
                    val sortModel = SortModel()
                    val name = it.cityName
                    if (!TextUtils.isEmpty(name) && name.length > 0) {
                        if (!TextUtils.isEmpty(it.getPinyin())) {
                            sortModel.name = name
                            val pyLetter = it.getPinyin().substring(0, 1).uppercase(Locale.getDefault())
                            if (pyLetter.matches("[A-Z]".toRegex())) {
                                sortModel.sortLetters = pyLetter.uppercase(Locale.getDefault())
                            } else {
                                sortModel.sortLetters = "#"
                            }
                            sortedList.add(sortModel)
                        } else {
                            Log.d("citypicker_log", "null,cityName:-> $name       pinyin:-> " + it + ".getPinyin()")
                        }
                    }
                }
                i++
            }
        }
        return sortedList
    }

    /**
     * Empty input shows the full sortList. Otherwise it keeps cities whose name contains the text
     * or whose getSelling spelling starts with it, compared case-sensitively. The result is
     * re-sorted by pinyin and pushed to the adapter through updateData.
     */
    private fun filterCities(filterStr: String?) {
        val filterDateList = if (TextUtils.isEmpty(filterStr)) {
            sortList
        } else {
            val list = ArrayList<SortModel>()
            for (sortModel in sortList) {
                val name = sortModel.name
                if (name.contains(filterStr!!) || characterParser!!.getSelling(name).startsWith(filterStr)) {
                    list.add(sortModel)
                }
            }
            list
        }
        Collections.sort(filterDateList, pinyinComparator)
        adapter!!.updateData(filterDateList)
    }
}
