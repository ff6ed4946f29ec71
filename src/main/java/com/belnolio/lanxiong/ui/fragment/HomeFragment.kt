/*
 * Runs the home tab of a study app: a profile and membership card, a two-column grid of featured
 * videos, and entry points to practice screens, all filtered by a vehicle type (carType 1–4) and a
 * course (1 or 4) stored in MMKV. initView restores carType, course and city from MMKV, sets up
 * one-key phone login and makes the first video request. onResume repaints the card and course
 * tabs each time the tab returns. EventBus subscribers, registered in onCreate and unregistered in
 * onDestroy, handle city, car/course, error-count and login-code events. Each video response
 * refills allVideos (every item) and featuredVideos (at most the first four), and the adapter
 * shows featuredVideos.
 */
package com.belnolio.lanxiong.ui.fragment

import uiutil.Logger
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.user.UserManager
import com.android.baselib.ui.base.BindingFragment
import com.bumptech.glide.Glide
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.belnolio.lanxiong.LoginActivity
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.databinding.FragmentHomeBinding
import com.belnolio.lanxiong.dialog.SwitchQuestionBanksDialog
import com.belnolio.lanxiong.dialog.YjVipDialog
import com.belnolio.lanxiong.model.ChildrenInfo
import com.belnolio.lanxiong.model.QueryClassifyInfo
import com.belnolio.lanxiong.model.VideoListInfo
import com.belnolio.lanxiong.ui.activity.home.BankExercisesActivity
import com.belnolio.lanxiong.ui.activity.home.CityListSelectActivity
import com.belnolio.lanxiong.ui.activity.home.ClassifyLearnActivity
import com.belnolio.lanxiong.ui.activity.home.ClassifyLearnDetailsActivity
import com.belnolio.lanxiong.ui.activity.home.DifficultyOvercomeDetailsActivity
import com.belnolio.lanxiong.ui.activity.home.ErrorCollecActivity
import com.belnolio.lanxiong.ui.activity.home.ExamPreActivity
import com.belnolio.lanxiong.ui.activity.home.ExamPreDetailsActivity
import com.belnolio.lanxiong.ui.activity.home.ItemVideoListActivity
import com.belnolio.lanxiong.ui.activity.home.KumuVideoListActivity
import com.belnolio.lanxiong.ui.activity.home.LiveActivity
import com.belnolio.lanxiong.ui.activity.home.MockExamsActivity
import com.belnolio.lanxiong.ui.activity.home.PreciseActivity
import com.belnolio.lanxiong.ui.activity.home.RealTesTroomSimulationActivity
import com.belnolio.lanxiong.ui.activity.home.SimplifyDetailsActivity
import com.belnolio.lanxiong.ui.activity.home.SingsItemActivity
import com.belnolio.lanxiong.ui.activity.home.SummaryOfSkillsActivity
import com.belnolio.lanxiong.ui.activity.home.VideoListActivity
import com.belnolio.lanxiong.ui.activity.mine.MyProfileActivity
import com.belnolio.lanxiong.ui.activity.mine.OpenVipActivity
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import app.login.LoginPageHelper
import org.json.JSONObject
import api.DataHolders
import api.ImageLoader
import api.TokenStore
import toast.ToastUtil
import listener.SingleClickListener
import callback.ClearDialogCallback

/**
 * 首页
 */
class HomeFragment : BindingFragment<MineViewModel<HomeFragment>, FragmentHomeBinding>() {

    override fun getLayoutId() = R.layout.fragment_home

    /**
     * Page configuration rebuilt from authHelper on every login tap; requestLoginToken calls
     * configure() on it before it asks for a token.
     */
    private var authPage: LoginPageHelper? = null
    /**
     * Created once in setupOneKeyLogin during initView and null until then; every use goes through
     * ?., so with a null helper those calls do nothing.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    /**
     * Listener handed to PhoneNumberAuthHelper.getInstance; its only effect is turning authEnabled
     * off when the environment check fails.
     */
    private var oneKeyListener: TokenResultListener? = null
    /**
     * Replaced on each requestLoginToken call and set as the helper's listener; the failure path
     * detaches it again with setAuthListener(null).
     */
    private var loginTokenListener: TokenResultListener? = null

    /**
     * Vehicle type sent with every video, live, practice and error-count request: 1 小车, 2 客车, 3
     * 货车, 4 摩托车, going by the switch dialog and onCarCourseChanged. Persisted under "carType",
     * default 1.
     */
    var carType = 1

    /**
     * Course sent with the same requests. The code here only assigns 1 or 4; sections 2 and 3 open
     * other screens and leave it unchanged. Persisted under "course", default 1.
     */
    var course = 1

    /**
     * "0" is also the fallback used whenever cityCode is read from MMKV; it pairs with the
     * fallback name "全国".
     */
    var cityCode = "0"
    var cityName = ""

    /**
     * The list handed to videoAdapter: the first four items of the latest response, or fewer when
     * the response is shorter.
     */
    var featuredVideos = ArrayList<VideoListInfo>()
    /**
     * Every item of the latest response in server order, with items from index 4 on flagged isVip;
     * the whole list goes to ItemVideoListActivity together with the tapped position.
     */
    var allVideos = ArrayList<VideoListInfo>()

    /**
     * Built when the field is initialised; initView attaches it to the recycler view and
     * initListeners sets its item click listener.
     */
    var videoAdapter = Adapter<VideoListInfo>(1, R.layout.item_video)

    /**
     * Attaches every click handler on the home layout. Most use SingleClickListener; the four
     * section tabs and the take-now button use plain lambdas.
     */
    override fun initListeners() {
        super.initListeners()

        // A temporary user (tempFlag) is sent into login: one-key login with a 5000 ms timeout
        // while authEnabled is true, otherwise LoginActivity, after which the helper's loading
        // view, page and listener are cleared. A regular user opens their profile.
        binding.myDataLayout.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                val u = UserManager.currentUser()!!

                if (u.tempFlag) {
                    if (authEnabled) {
                        authPage = LoginPageHelper.createConfig(activity, "Home", authHelper)
                        requestLoginToken(5000)
                    } else {
                        LoginActivity.start(activity2)
                        authHelper?.hideLoginLoading()
                        authHelper?.quitLoginPage()
                        authHelper?.setAuthListener(null)
                    }
                } else {
                    MyProfileActivity.start13(activity!!)
                }
            }
        })

        // Same login-or-profile choice as the data layout above, so the avatar and the data area
        // behave alike.
        binding.headImage.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                val u = UserManager.currentUser()!!

                if (u.tempFlag) {
                    if (authEnabled) {
                        authPage = LoginPageHelper.createConfig(activity, "Home", authHelper)
                        requestLoginToken(5000)
                    } else {
                        LoginActivity.start(activity2)
                        authHelper?.hideLoginLoading()
                        authHelper?.quitLoginPage()
                        authHelper?.setAuthListener(null)
                    }
                } else {
                    MyProfileActivity.start13(activity!!)
                }
            }
        })

        // Requests the live list for the current carType and course; an empty list only shows a
        // toast, anything else opens LiveActivity with the returned items.
        binding.liveLayout.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                viewModel().getLiveList(carType, course, BiConsumer { h, data ->
                    if (data.items.size == 0) {
                        ToastUtil.show("暂无直播视频")
                    } else {
                        LiveActivity.start(activity!!, data.items)
                    }
                })
            }
        })

        // Forever members get a dialog and k1k4 members go to the purchase page. A user with
        // neither flag gets no action, and onResume hides this layout for them anyway.
        binding.vipTypeLayout.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                if (UserManager.currentUser().foreverVipFlag) {
                    YjVipDialog.showDialog(activity!!)
                } else if (UserManager.currentUser().k1k4VipFlag) {
                    OpenVipActivity.start(activity!!, "home")
                }
            }
        })

        binding.openVipText.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                OpenVipActivity.start(activity!!, "home")
            }
        })

        // The position of a featured item also indexes allVideos correctly, because featuredVideos
        // holds the first four items of the same response in the same order; tapping the third
        // card opens allVideos[2].
        videoAdapter.setItemClickListener(object :
            Adapter.ItemClickListener<VideoListInfo> {
            override fun onItemClick(view: View, data: VideoListInfo, position: Int) {
                ItemVideoListActivity.start(activity2, position, allVideos)
            }
        })

        // Same one-key-or-fallback login as the temporary-user branch above, without checking the
        // user first.
        binding.oneClickLoginText.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                if (authEnabled) {
                    authPage = LoginPageHelper.createConfig(activity, "Home", authHelper)
                    requestLoginToken(5000)
                } else {
                    LoginActivity.start(activity2)
                    authHelper?.hideLoginLoading()
                    authHelper?.quitLoginPage()
                    authHelper?.setAuthListener(null)
                }
            }
        })

        binding.moreText.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                VideoListActivity.start(activity2)
            }
        })

        // Both city views open the same selection screen with argument 1; onCitySelected updates
        // both views when a CityPairHolder event is posted.
        binding.cityText.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                CityListSelectActivity.startActivity(activity2, 1)
            }
        })

        binding.selectCityText.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                CityListSelectActivity.startActivity(activity2, 1)
            }
        })

        // Sections 1 and 4 switch the course and reload videos; sections 2 and 3 only open another
        // screen and never change course.
        binding.section1Layout.setOnClickListener { selectCourseOne() }

        binding.section4Layout.setOnClickListener { selectCourseFour() }

        binding.section2Layout.setOnClickListener { openKumuVideoListTwo() }

        binding.section3Layout.setOnClickListener { openKumuVideoListThree() }

        binding.bankExercisesLayout.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                BankExercisesActivity.start(activity2)
            }
        })

        // Members (either flag) fetch a practice id for the current carType, course, the
        // "simplify" key and cityCode, then open the details screen with it; non-members go to
        // PreciseActivity with the same key.
        binding.simplifyLayout.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                if (UserManager.currentUser().foreverVipFlag || UserManager.currentUser().k1k4VipFlag) {
                    viewModel().getPracticeId(carType, course, "simplify", cityCode, Consumer {
                        SimplifyDetailsActivity.start(activity2, it.toInt())
                    })
                } else {
                    PreciseActivity.start(activity!!, "simplify")
                }
            }
        })

        // Same member check and id lookup with "difficulty_overcome"; non-members go straight to
        // the purchase page tagged "difficulty".
        binding.difficultyOvercomeLayout.setOnClickListener(object :
            SingleClickListener() {
            override fun onClick(v: View?) {
                if (UserManager.currentUser().foreverVipFlag || UserManager.currentUser().k1k4VipFlag) {
                    viewModel().getPracticeId(
                        carType,
                        course,
                        "difficulty_overcome",
                        cityCode,
                        Consumer { DifficultyOvercomeDetailsActivity.start(activity2, it.toInt()) }
                    )
                } else {
                    OpenVipActivity.start(activity!!, "difficulty")
                }
            }
        })

        // Same pattern with "exam_pre"; non-members see ExamPreActivity instead.
        binding.examPreLayout.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                if (UserManager.currentUser().foreverVipFlag || UserManager.currentUser().k1k4VipFlag) {
                    viewModel().getPracticeId(carType, course, "exam_pre", cityCode, Consumer {
                        ExamPreDetailsActivity.start(activity2, it.toInt())
                    })
                } else {
                    ExamPreActivity.start(activity!!)
                }
            }
        })

        binding.tubiaosujiLayout.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                SingsItemActivity.start(activity2)
            }
        })

        binding.classifyLearnLayout.setOnClickListener(object :
            SingleClickListener() {
            override fun onClick(v: View?) {
                ClassifyLearnActivity.start(activity2)
            }
        })

        binding.errorCollectLayout.setOnClickListener(object :
            SingleClickListener() {
            override fun onClick(v: View?) {
                ErrorCollecActivity.start(activity2)
            }
        })

        // Fetches the classify tree and scans every child of every group for the title "新规题". Each
        // match opens ClassifyLearnDetailsActivity with its question count and id, so several
        // matches open several screens, and none opens nothing.
        binding.newRuleFlagLayout.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                viewModel().queryClassify(carType, course, "classify_learn", cityCode, BiConsumer { h, i ->
                    (i.items as List<QueryClassifyInfo>).forEach {
                        it.childrenList.indices.forEach { n ->
                            if ((it.childrenList[n] as ChildrenInfo).classifyTitle == "新规题") {
                                ClassifyLearnDetailsActivity.start2(
                                    activity2,
                                    (it.childrenList[n] as ChildrenInfo).questionCount,
                                    (it.childrenList[n] as ChildrenInfo).classifyId,
                                    "home_new_rule"
                                )
                            }
                        }
                    }
                })
            }
        })

        binding.summaryOfSkillsLayout.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                SummaryOfSkillsActivity.start(activity2)
            }
        })

        binding.mockLayout.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                MockExamsActivity.start(activity2)
            }
        })

        // The mock-exam label this button sits under is kept in step with the course by the course
        // handlers and onResume.
        binding.takeNowLayout.setOnClickListener { openSimulation() }

        // Each of the four dialog options sets the label and carType, persists both (the label
        // under "mmkv_car_type", which onResume reads back), clears both lists and the adapter,
        // and then requests videos for the new type. Because the clear comes first, the grid stays
        // empty if the response has no items.
        binding.switchLayout.setOnClickListener(object : SingleClickListener() {
            override fun onClick(v: View?) {
                SwitchQuestionBanksDialog.createAndShow(activity2, object :
                    ClearDialogCallback {
                    override fun onFirstOption() {
                        binding.typeNameText.text = "小车"
                        carType = 1
                        getMMKV()?.putInt("carType", carType)
                        getMMKV()?.putString("mmkv_car_type", binding.typeNameText.text.toString())

                        featuredVideos.clear()
                        allVideos.clear()
                        videoAdapter.clearData()
                        viewModel().getVideoList(
                            carType,
                            course,
                            BiConsumer { h, i ->
                                if (i.items.size == 0) {
                                } else {
                                    if (i.items.size > 0) {
                                        for (n in i.items.indices) {
                                            val info = i.items[n] as VideoListInfo
                                            // Items from index 4 onward are marked VIP. For
                                            // example, six items give free indices 0–3 and VIP
                                            // indices 4 and 5.
                                            if (n > 3) {
                                                info.isVip = true
                                            }

                                            allVideos.add(info)
                                        }
                                    }

                                    // At most the first four items are featured.
                                    featuredVideos.addAll(i.items.subList(0, minOf(4, i.items.size)) as List<VideoListInfo>)

                                    videoAdapter.setData(
                                        featuredVideos
                                    )
                                }
                            }
                        )

                        ToastUtil.show("已切换至小车题库")
                    }

                    // Second option: 客车 maps to carType 2, with the same persistence, clearing and
                    // reload as the first option.
                    override fun onSecondOption() {
                        ToastUtil.show("已切换至客车题库")

                        binding.typeNameText.text = "客车"
                        carType = 2
                        getMMKV()?.putInt("carType", carType)
                        getMMKV()?.putString("mmkv_car_type", binding.typeNameText.text.toString())
                        featuredVideos.clear()
                        allVideos.clear()
                        videoAdapter.clearData()
                        viewModel().getVideoList(
                            carType,
                            course,
                            BiConsumer { h, i ->
                                if (i.items.size == 0) {
                                } else {
                                    if (i.items.size > 0) {
                                        for (n in i.items.indices) {
                                            val info = i.items[n] as VideoListInfo
                                            if (n > 3) {
                                                info.isVip = true
                                            }

                                            allVideos.add(info)
                                        }
                                    }

                                    featuredVideos.add(i.items[0] as VideoListInfo)
                                    featuredVideos.add(i.items[1] as VideoListInfo)
                                    featuredVideos.add(i.items[2] as VideoListInfo)
                                    featuredVideos.add(i.items[3] as VideoListInfo)

                                    videoAdapter.setData(
                                        featuredVideos
                                    )
                                }
                            }
                        )
                    }

                    // Third option: 货车 maps to carType 3.
                    override fun onThirdOption() {
                        ToastUtil.show("已切换至货车题库")

                        binding.typeNameText.text = "货车"
                        carType = 3
                        getMMKV()?.putInt("carType", carType)
                        getMMKV()?.putString("mmkv_car_type", binding.typeNameText.text.toString())
                        featuredVideos.clear()
                        allVideos.clear()
                        videoAdapter.clearData()
                        viewModel().getVideoList(
                            carType,
                            course,
                            BiConsumer { h, i ->
                                if (i.items.size == 0) {
                                } else {
                                    if (i.items.size > 0) {
                                        for (n in i.items.indices) {
                                            val info = i.items[n] as VideoListInfo
                                            if (n > 3) {
                                                info.isVip = true
                                            }

                                            allVideos.add(info)
                                        }
                                    }

                                    featuredVideos.add(i.items[0] as VideoListInfo)
                                    featuredVideos.add(i.items[1] as VideoListInfo)
                                    featuredVideos.add(i.items[2] as VideoListInfo)
                                    featuredVideos.add(i.items[3] as VideoListInfo)

                                    videoAdapter.setData(
                                        featuredVideos
                                    )
                                }
                            }
                        )
                    }

                    // Fourth option: 摩托车 maps to carType 4.
                    override fun onFourthOption() {
                        ToastUtil.show("已切换至摩托车题库")

                        binding.typeNameText.text = "摩托车"
                        carType = 4
                        getMMKV()?.putInt("carType", carType)
                        getMMKV()?.putString("mmkv_car_type", binding.typeNameText.text.toString())
                        featuredVideos.clear()
                        allVideos.clear()
                        videoAdapter.clearData()
                        viewModel().getVideoList(
                            carType,
                            course,
                            BiConsumer { h, i ->
                                if (i.items.size == 0) {
                                } else {
                                    if (i.items.size > 0) {
                                        for (n in i.items.indices) {
                                            val info = i.items[n] as VideoListInfo
                                            if (n > 3) {
                                                info.isVip = true
                                            }

                                            allVideos.add(info)
                                        }
                                    }

                                    featuredVideos.add(i.items[0] as VideoListInfo)
                                    featuredVideos.add(i.items[1] as VideoListInfo)
                                    featuredVideos.add(i.items[2] as VideoListInfo)
                                    featuredVideos.add(i.items[3] as VideoListInfo)

                                    videoAdapter.setData(
                                        featuredVideos
                                    )
                                }
                            }
                        )
                    }
                })
            }
        })
    }

    /**
     * Passes 2 to KumuVideoListActivity and leaves course untouched.
     */
    private fun openKumuVideoListTwo() {
        KumuVideoListActivity.start(activity2, 2)
    }

    /**
     * Passes 3 to KumuVideoListActivity and leaves course untouched.
     */
    private fun openKumuVideoListThree() {
        KumuVideoListActivity.start(activity2, 3)
    }

    private fun openSimulation() {
        RealTesTroomSimulationActivity.start(activity2)
    }

    /**
     * Shows the chosen city in both views and persists its name and code. The cityName field is
     * not set here; later reads from MMKV pick up the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCitySelected(citylistselect: DataHolders.CityPairHolder) {
        binding.cityText.text = citylistselect.cityName
        binding.selectCityText.text = citylistselect.cityName
        cityCode = citylistselect.cityCode

        getMMKV()?.putString("cityName", citylistselect.cityName)
        getMMKV()?.putString("cityCode", citylistselect.cityCode)
    }

    /**
     * The event's own fields are not read. City code and name come from MMKV, with fallbacks "0"
     * and "全国", so they show whatever was stored before the event arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocateResult(locate: DataHolders.CityChangedEvent) {
        cityCode = getMMKV()?.getString("cityCode", "0")!!
        cityName = getMMKV()?.getString("cityName", "全国")!!

        binding.cityText.text = cityName
        binding.selectCityText.text = cityName
    }

    /**
     * Runs in this order: GIF header, one-key login setup, underlined city link, status-bar
     * spacer, state restored from MMKV, month label, grid, first video load, and badge count.
     */
    override fun initView() {
        Glide.with(this).asGif()
            .load(R.mipmap.home_gif).into(binding.gifImage)
        // Creates authHelper and starts its environment check; if the check fails, authEnabled
        // turns false and later login taps open LoginActivity.
        setupOneKeyLogin("YOUR_AUTH_SDK_SECRET")

        binding.selectCityText.paintFlags =
            binding.selectCityText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The spacer view takes the status bar height so the content below starts under the bar.
        val statusBarHeight = getStatusBarHeight(activity2)
        Log.e("高度", "" + statusBarHeight)
        binding.view.layoutParams.height = statusBarHeight
        // Restores state with these defaults: carType 1, course 1, cityCode "0", cityName "全国".
        // Later requests use these values.
        carType = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!
        cityCode = getMMKV()?.getString("cityCode", "0")!!
        cityName = getMMKV()?.getString("cityName", "全国")!!

        binding.cityText.text = cityName
        binding.selectCityText.text = cityName

        val currentTimestamp = System.currentTimeMillis()
        // Formats the current time as the year followed by a two-digit month, in the device's
        // default locale, for the header label.
        val sdf = SimpleDateFormat("yyyy年MM月")
        val dateString = sdf.format(Date(currentTimestamp))
        binding.timeText.text = dateString

        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        binding.recyclerView.adapter = videoAdapter

        // The lists are cleared only when the response has items, so an empty response leaves the
        // grid as it was (empty on first load).
        viewModel().getVideoList(carType, course, BiConsumer { h, i ->
            if (i.items.size != 0) {
                featuredVideos.clear()
                allVideos.clear()
                videoAdapter.clearData()

                if (i.items.size > 0) {
                    for (n in i.items.indices) {
                        val info = i.items[n] as VideoListInfo
                        if (n > 3) {
                            info.isVip = true
                        }

                        allVideos.add(info)
                    }
                }

                // Show at most the first four videos on the home page
                if (i.items.size > 4) {
                    // With four or fewer items the whole list is featured, so this one never
                    // indexes past the end of a short response.
                    featuredVideos.addAll(i.items.subList(0, 4) as List<VideoListInfo>)
                } else {
                    // With four or fewer items the whole response is featured.
                    featuredVideos.addAll(i.items as List<VideoListInfo>)
                }

                videoAdapter.setData(featuredVideos)
            }
        })
        // Runs after the restore above, so the badge count uses the stored carType and course.
        loadBadgeCount()
    }

    /**
     * The isRegistered guard stops a second EventBus registration if onCreate runs again for the
     * same instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters only if registered, matching the guarded registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Repaints the profile card from the current user each time the tab resumes. Temporary users
     * get the one-click-login text and default avatar but still see their membership state.
     * Regular users get name, avatar and phone, with phone hidden when empty.
     */
    override fun onResume() {
        super.onResume()

        val u = UserManager.currentUser()
        if (u.tempFlag) {
            binding.nameText.visibility = View.GONE
            binding.phoneText.visibility = View.GONE
            binding.oneClickLoginText.visibility = View.VISIBLE
            binding.headImage.setImageResource(R.mipmap.default_avatar)

            if (u.foreverVipFlag) {
                binding.vipTypeLayout.visibility = View.VISIBLE
                binding.openVipText.visibility = View.GONE
                binding.vipTypeText.text = "永久会员"
                binding.vipTimeText.visibility = View.GONE
            } else if (u.k1k4VipFlag) {
                binding.vipTypeLayout.visibility = View.VISIBLE
                binding.openVipText.visibility = View.GONE
                binding.vipTypeText.text = "立即续费"
                binding.vipTimeText.visibility = View.VISIBLE
                // A negative remainDay shows the expired text; otherwise the days are shown, so 12
                // gives "会员剩余12天".
                if (u.remainDay < 0) {
                    binding.vipTimeText.text = "会员已过期"
                } else {
                    binding.vipTimeText.text = "会员剩余" + u.remainDay + "天"
                }
            } else {
                binding.vipTypeLayout.visibility = View.GONE
                binding.openVipText.visibility = View.VISIBLE
            }
        } else {
            if (u.phone == "") {
                binding.phoneText.visibility = View.GONE
            } else {
                binding.phoneText.visibility = View.VISIBLE
                binding.phoneText.text = u.phone
            }

            binding.nameText.visibility = View.VISIBLE
            binding.oneClickLoginText.visibility = View.GONE
            ImageLoader.loadCircle(binding.headImage, u.headImgUrl)
            binding.nameText.text = u.nickname

            if (u.foreverVipFlag) {
                binding.vipTypeLayout.visibility = View.VISIBLE
                binding.openVipText.visibility = View.GONE
                binding.vipTypeText.text = "永久会员"
                binding.vipTimeText.visibility = View.GONE
            } else if (u.k1k4VipFlag) {
                binding.vipTypeLayout.visibility = View.VISIBLE
                binding.openVipText.visibility = View.GONE
                binding.vipTypeText.text = "立即续费"
                binding.vipTimeText.visibility = View.VISIBLE
                if (u.remainDay < 0) {
                    binding.vipTimeText.text = "会员已过期"
                } else {
                    binding.vipTimeText.text = "会员剩余" + u.remainDay + "天"
                }
            } else {
                binding.vipTypeLayout.visibility = View.GONE
                binding.openVipText.visibility = View.VISIBLE
            }
        }

        // Label default "小车" matches the carType default of 1 read on the next line.
        binding.typeNameText.text = getMMKV()!!.getString("mmkv_car_type", "小车")
        carType = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!
        // Only course 1 or 4 restyles the tabs: the selected tab takes the blue color and its
        // underline view, and the others turn grey. Any other stored value leaves the tabs as they
        // were. Text sizes are not touched here, unlike in the course handlers.
        if (course == 1) {
            course = 1
            binding.section1Text.setTextColor(Color.parseColor("#ff1578ff"))
            binding.section1View.visibility = View.VISIBLE

            binding.section2Text.setTextColor(Color.parseColor("#666666"))
            binding.section2View.visibility = View.GONE

            binding.section3Text.setTextColor(Color.parseColor("#666666"))
            binding.section3View.visibility = View.GONE

            binding.section4Text.setTextColor(Color.parseColor("#666666"))
            binding.section4View.visibility = View.GONE

            getMMKV()?.putInt("course", course)
            binding.mockTypeText.text = "科目一真实考场模拟"
        } else if (course == 4) {
            course = 4
            binding.section1Text.setTextColor(Color.parseColor("#666666"))
            binding.section1View.visibility = View.GONE

            binding.section2Text.setTextColor(Color.parseColor("#666666"))
            binding.section2View.visibility = View.GONE

            binding.section3Text.setTextColor(Color.parseColor("#666666"))
            binding.section3View.visibility = View.GONE

            binding.section4Text.setTextColor(Color.parseColor("#ff1578ff"))
            binding.section4View.visibility = View.VISIBLE

            getMMKV()?.putInt("course", course)

            binding.mockTypeText.text = "科目四真实考场模拟"
        }
    }

    /**
     * Maps the car label to carType; an unknown label is still shown but leaves carType unchanged.
     * carType is not persisted here, while course is. After the tabs are styled, the city is
     * reloaded from MMKV and videos are requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCarCourseChanged(carcourse: DataHolders.CarCourseHolder) {
        binding.typeNameText.text = carcourse.car
        when (carcourse.car) {
            "小车" -> {
                carType = 1
            }
            "客车" -> {
                carType = 2
            }
            "货车" -> {
                carType = 3
            }
            "摩托车" -> {
                carType = 4
            }
        }
        Logger.debug("科目             " + carcourse.course)
        // Only "科目一" and "科目四" are handled; any other course text leaves course and the tabs
        // unchanged.
        when (carcourse.course) {
            "科目一" -> {
                course = 1
                binding.section1Text.setTextColor(Color.parseColor("#ff1578ff"))
                binding.section1View.visibility = View.VISIBLE

                binding.section2Text.setTextColor(Color.parseColor("#666666"))
                binding.section2View.visibility = View.GONE

                binding.section3Text.setTextColor(Color.parseColor("#666666"))
                binding.section3View.visibility = View.GONE

                binding.section4Text.setTextColor(Color.parseColor("#666666"))
                binding.section4View.visibility = View.GONE

                // The selected tab is enlarged to 18sp and the others set to 16sp.
                binding.section1Text.textSize = 18f
                binding.section2Text.textSize = 16f
                binding.section3Text.textSize = 16f
                binding.section4Text.textSize = 16f

                getMMKV()?.putInt("course", course)

                binding.mockTypeText.text = "科目一真实考场模拟"
            }
            "科目四" -> {
                binding.mockTypeText.text = "科目四真实考场模拟"
                course = 4
                binding.section1Text.setTextColor(Color.parseColor("#666666"))
                binding.section1View.visibility = View.GONE

                binding.section2Text.setTextColor(Color.parseColor("#666666"))
                binding.section2View.visibility = View.GONE

                binding.section3Text.setTextColor(Color.parseColor("#666666"))
                binding.section3View.visibility = View.GONE

                binding.section4Text.setTextColor(Color.parseColor("#ff1578ff"))
                binding.section4View.visibility = View.VISIBLE

                binding.section1Text.textSize = 16f
                binding.section2Text.textSize = 16f
                binding.section3Text.textSize = 16f
                binding.section4Text.textSize = 18f

                getMMKV()?.putInt("course", course)
            }
        }
        cityCode = getMMKV()?.getString("cityCode", "0")!!
        cityName = getMMKV()?.getString("cityName", "全国")!!

        // As in initView, the lists are replaced only when the response has items; an empty
        // response keeps the previous videos.
        viewModel().getVideoList(carType, course, BiConsumer { h, i ->
            if (i.items.size != 0) {
                featuredVideos.clear()
                allVideos.clear()
                videoAdapter.clearData()
                if (i.items.size > 0) {
                    for (n in i.items.indices) {
                        val info = i.items[n] as VideoListInfo
                        if (n > 3) {
                            info.isVip = true
                        }

                        allVideos.add(info)
                    }
                }

                // At most the first four items are featured, as in initView.
                featuredVideos.addAll(i.items.subList(0, minOf(4, i.items.size)) as List<VideoListInfo>)

                videoAdapter.setData(featuredVideos)
            }
        })
    }

    /**
     * Does nothing when course is already 4. Otherwise it restyles the tabs, persists course 4 and
     * clears both lists and the adapter before requesting, so the grid is empty while loading and
     * stays empty if no items come back.
     */
    private fun selectCourseFour() {
        if (course == 4) {
        } else {
            course = 4
            binding.section1Text.setTextColor(Color.parseColor("#666666"))
            binding.section1View.visibility = View.GONE

            binding.section2Text.setTextColor(Color.parseColor("#666666"))
            binding.section2View.visibility = View.GONE

            binding.section3Text.setTextColor(Color.parseColor("#666666"))
            binding.section3View.visibility = View.GONE

            binding.section4Text.setTextColor(Color.parseColor("#ff1578ff"))
            binding.section4View.visibility = View.VISIBLE
            binding.section1Text.textSize = 16f
            binding.section2Text.textSize = 16f
            binding.section3Text.textSize = 16f
            binding.section4Text.textSize = 18f

            getMMKV()?.putInt("course", course)

            featuredVideos.clear()
            allVideos.clear()
            videoAdapter.clearData()
            viewModel().getVideoList(
                carType,
                course,
                BiConsumer { h, i ->
                    if (i.items.size != 0) {
                        if (i.items.size > 0) {
                            for (n in i.items.indices) {
                                val info = i.items[n] as VideoListInfo
                                if (n > 3) {
                                    info.isVip = true
                                }

                                allVideos.add(info)
                            }
                        }

                        featuredVideos.addAll(i.items.subList(0, minOf(4, i.items.size)) as List<VideoListInfo>)

                        videoAdapter.setData(featuredVideos)
                    }
                }
            )

            ToastUtil.show("已切换至科目四")

            binding.mockTypeText.text = "科目四真实考场模拟"
        }
    }

    /**
     * Does nothing when course is already 1. Unlike selectCourseFour, it clears inside the
     * callback, so the old videos stay visible until the response arrives and an empty response
     * still empties the grid.
     */
    private fun selectCourseOne() {
        if (course == 1) {
        } else {
            course = 1
            binding.section1Text.setTextColor(Color.parseColor("#ff1578ff"))
            binding.section1View.visibility = View.VISIBLE

            binding.section2Text.setTextColor(Color.parseColor("#666666"))
            binding.section2View.visibility = View.GONE

            binding.section3Text.setTextColor(Color.parseColor("#666666"))
            binding.section3View.visibility = View.GONE

            binding.section4Text.setTextColor(Color.parseColor("#666666"))
            binding.section4View.visibility = View.GONE
            binding.section1Text.textSize = 18f
            binding.section2Text.textSize = 16f
            binding.section3Text.textSize = 16f
            binding.section4Text.textSize = 16f

            getMMKV()?.putInt("course", course)

            viewModel().getVideoList(
                carType,
                course,
                BiConsumer { h, i ->
                    featuredVideos.clear()
                    allVideos.clear()
                    videoAdapter.clearData()
                    if (i.items.size != 0) {
                        if (i.items.size > 0) {
                            for (n in i.items.indices) {
                                val info = i.items[n] as VideoListInfo
                                if (n > 3) {
                                    info.isVip = true
                                }

                                allVideos.add(info)
                            }
                        }

                        featuredVideos.addAll(i.items.subList(0, minOf(4, i.items.size)) as List<VideoListInfo>)

                        videoAdapter.setData(featuredVideos)
                    }
                }
            )

            ToastUtil.show("已切换至科目一")

            binding.mockTypeText.text = "科目一真实考场模拟"
        }
    }

    /**
     * Any UpMainActivityEvent refetches the badge count for the current carType and course; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrCountChanged(errCountObj: DataHolders.UpMainActivityEvent) {
        loadBadgeCount()
    }

    /**
     * Sends the received code to wxLogin and paints the returned user through applyLoginUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxLogin(wxlogin: DataHolders.CodeHolderB) {
        viewModel().wxLogin(wxlogin.code, Consumer {
            applyLoginUserInfo(it)
        })
    }

    /**
     * Configures the auth page, installs a fresh token listener and asks the helper for a login
     * token within timeout milliseconds; callers pass 5000.
     */
    fun requestLoginToken(timeout: Int) {
        authPage?.configure()
        loginTokenListener = object : TokenResultListener {
            override fun onTokenFailed(s: String) {
                // The failure payload is parsed as JSON for its "code". Any code other than
                // "700000" opens LoginActivity; in every case the loading view, page and listener
                // are then cleared.
                val code = JSONObject(s).getString("code")
                Logger.debug("onTokenFailed    $s")
                if (code != "700000") {
                    LoginActivity.start(activity2)
                }
                authHelper?.hideLoginLoading()
                authHelper?.quitLoginPage()
                authHelper?.setAuthListener(null)
            }

            // Loading is hidden first. Only the code "600000" closes the page and exchanges the
            // token through oneKeyLogin; a parse failure is printed and leaves the page open.
            override fun onTokenSuccess(s: String) {
                authHelper?.hideLoginLoading()

                try {
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600001" == tokenRet.code) {
                    }
                    if ("600000" == tokenRet.code) {
                        authHelper?.quitLoginPage()
                        viewModel().oneKeyLogin(tokenRet.token, Consumer {
                            applyLoginUserInfo(it)
                        })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        authHelper?.setAuthListener(loginTokenListener)
        authHelper?.getLoginToken(activity, timeout)
    }

    /**
     * Stores the user JSON through TokenStore.save and paints the card from the user it returns,
     * always in the logged-in style with no tempFlag check, since a login has just succeeded.
     */
    fun applyLoginUserInfo(userJson: String) {
        val u = TokenStore.save(userJson)
        Logger.debug("解析userInfo  一键登录")

        binding.nameText.visibility = View.VISIBLE
        binding.oneClickLoginText.visibility = View.GONE
        ImageLoader.loadCircle(binding.headImage, u.headImgUrl)
        binding.nameText.text = u.nickname
        if (u.phone == "") {
            binding.phoneText.visibility = View.GONE
        } else {
            binding.phoneText.visibility = View.VISIBLE
            binding.phoneText.text = u.phone
        }

        // Same three membership states as onResume: forever, k1k4 with remaining or expired days,
        // or none, which shows the open-VIP prompt.
        if (u.foreverVipFlag) {
            binding.vipTypeLayout.visibility = View.VISIBLE
            binding.openVipText.visibility = View.GONE
            binding.vipTypeText.text = "永久会员"
            binding.vipTimeText.visibility = View.GONE
        } else if (u.k1k4VipFlag) {
            binding.vipTypeLayout.visibility = View.VISIBLE
            binding.openVipText.visibility = View.GONE
            binding.vipTypeText.text = "立即续费"

            binding.vipTimeText.visibility = View.VISIBLE
            if (u.remainDay < 0) {
                binding.vipTimeText.text = "会员已过期"
            } else {
                binding.vipTimeText.text = "会员剩余" + u.remainDay + "天"
            }
        } else {
            binding.vipTypeLayout.visibility = View.GONE
            binding.openVipText.visibility = View.VISIBLE
        }
    }

    /**
     * Creates the auth helper with oneKeyListener, enables its reporter logging, passes info as
     * the SDK info and runs checkEnvAvailable(2). The listener's failure callback is what switches
     * login taps to the LoginActivity fallback.
     */
    fun setupOneKeyLogin(info: String?) {
        oneKeyListener = object : TokenResultListener {
            override fun onTokenFailed(s: String) {
                Logger.debug("一键登录    $s")
                authEnabled = false
            }

            override fun onTokenSuccess(s: String) {
                Logger.debug("一键登录    $s")
            }
        }

        authHelper = PhoneNumberAuthHelper.getInstance(activity, oneKeyListener)
        authHelper?.reporter?.setLoggerEnable(true)
        authHelper?.setAuthSDKInfo(info)
        authHelper?.checkEnvAvailable(2)
    }

    /**
     * Starts true and is only ever set false, by oneKeyListener's failure callback, so once off it
     * stays off for this fragment instance.
     */
    private var authEnabled = true

    /**
     * Fetches the error count for carType and course and sizes the badge by digit count. A null
     * count becomes "0", and "0" hides the badge with INVISIBLE, which keeps its space. Widths are
     * 18dp for 1–2 digits, 30dp for 3, 38dp for 4 and 18dp otherwise. The textSize value is used
     * only as the end margin: 20dp, or 15dp for 3–4 digits. For example, "123" gives a width of
     * 30dp and an end margin of 15dp, both converted to pixels.
     */
    fun loadBadgeCount() {
        viewModel().getErrorCount(
            carType,
            course,
            Consumer { t ->
                val errCountText = t?.toString() ?: "0"
                if (errCountText == "0") {
                    binding.errorCountText.visibility = View.INVISIBLE
                } else {
                    binding.errorCountText.visibility = View.VISIBLE
                    binding.errorCountText.text = errCountText

                    val len = errCountText.length
                    val textSize: Float
                    var width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18f,
                        this.resources.displayMetrics
                    )
                    when (len) {
                        1, 2 -> {
                            textSize = 20f
                        }
                        3 -> {
                            textSize = 15f
                            width = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                30f,
                                this.resources.displayMetrics
                            )
                        }
                        4 -> {
                            textSize = 15f
                            width = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                38f,
                                this.resources.displayMetrics
                            )
                        }
                        else -> {
                            textSize = 20f
                        }
                    }
                    // The params are cast to MarginLayoutParams so marginEnd can be set, then
                    // assigned back, which makes the view lay out again with the new width and
                    // margin.
                    val para = binding.errorCountText.layoutParams as ViewGroup.MarginLayoutParams
                    para.width = width.toInt()

                    val ms = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        textSize,
                        resources.displayMetrics
                    )

                    para.marginEnd = ms.toInt()
                    binding.errorCountText.layoutParams = para
                }
            }
        )
    }

    /**
     * Pull-to-refresh reloads the user from the server; onUserInfoRefreshed stores it and ends the
     * refresh animation.
     */
    override fun initViewObservable() {
        val smartRefreshLayout = binding.refreshLayout
        smartRefreshLayout.setOnRefreshListener {
            viewModel().refreshUserInfo(Consumer {
                onUserInfoRefreshed(it)
            })
        }
    }

    /**
     * Saves the refreshed user and stops the refresh indicator, then repaints the card exactly as
     * onResume does, including the temporary-user branch with its default avatar.
     */
    private fun onUserInfoRefreshed(userJson: String) {
        val u = TokenStore.save(userJson)
        binding.refreshLayout.finishRefresh()
        Logger.debug("解析userInfo  ")

        if (u.tempFlag) {
            binding.nameText.visibility = View.GONE
            binding.phoneText.visibility = View.GONE
            binding.oneClickLoginText.visibility = View.VISIBLE
            binding.headImage.setImageResource(R.mipmap.default_avatar)

            if (u.foreverVipFlag) {
                binding.vipTypeLayout.visibility = View.VISIBLE
                binding.openVipText.visibility = View.GONE
                binding.vipTypeText.text = "永久会员"
                binding.vipTimeText.visibility = View.GONE
            } else if (u.k1k4VipFlag) {
                binding.vipTypeLayout.visibility = View.VISIBLE
                binding.openVipText.visibility = View.GONE
                binding.vipTypeText.text = "立即续费"
                binding.vipTimeText.visibility = View.VISIBLE
                if (u.remainDay < 0) {
                    binding.vipTimeText.text = "会员已过期"
                } else {
                    binding.vipTimeText.text = "会员剩余" + u.remainDay + "天"
                }
            } else {
                binding.vipTypeLayout.visibility = View.GONE
                binding.openVipText.visibility = View.VISIBLE
            }
        } else {
            if (u.phone == "") {
                binding.phoneText.visibility = View.GONE
            } else {
                binding.phoneText.visibility = View.VISIBLE
                binding.phoneText.text = u.phone
            }

            binding.nameText.visibility = View.VISIBLE
            binding.oneClickLoginText.visibility = View.GONE
            ImageLoader.loadCircle(binding.headImage, u.headImgUrl)
            binding.nameText.text = u.nickname

            if (u.foreverVipFlag) {
                binding.vipTypeLayout.visibility = View.VISIBLE
                binding.openVipText.visibility = View.GONE
                binding.vipTypeText.text = "永久会员"
                binding.vipTimeText.visibility = View.GONE
            } else if (u.k1k4VipFlag) {
                binding.vipTypeLayout.visibility = View.VISIBLE
                binding.openVipText.visibility = View.GONE
                binding.vipTypeText.text = "立即续费"
                binding.vipTimeText.visibility = View.VISIBLE
                if (u.remainDay < 0) {
                    binding.vipTimeText.text = "会员已过期"
                } else {
                    binding.vipTimeText.text = "会员剩余" + u.remainDay + "天"
                }
            } else {
                binding.vipTypeLayout.visibility = View.GONE
                binding.openVipText.visibility = View.VISIBLE
            }
        }
    }
}
