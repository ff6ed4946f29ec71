/*
 * Runs a question-practice screen with two parallel modes: the full bank and a "bixue" subset.
 * Each mode has a ViewPager2 of questions, a six-column grid answer sheet in a bottom sheet, and
 * answer counters. initView reads the saved settings, counters and position from the store
 * returned by getMMKV(). It then asks HomeViewModel for the question list and for the page that
 * holds the saved position, writing each 30-question page into placeholder slots. After that, page
 * changes fetch neighbouring pages, and EventBus events from the question pages update results,
 * counters and buffered records, which onPause uploads. VIP gating offers payment through Alipay
 * on a background thread or through the WeChat SDK, then refreshes the user info. initListener
 * dereferences both grid adapters and so needs initView to have run first.
 */
package com.belnolio.lanxiong.ui.activity.home

import app.user.UserManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callback.ClearDialogCallback
import callback.PaymentCallback
import callback.SettingsCallback
import com.alipay.sdk.app.PayTask
import com.android.baselib.network.protocol.BaseListInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.BankExerclisesPagerAdapter
import com.belnolio.lanxiong.adapter.BiXueByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.BixueErrorPagerAdapter
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityBankExercisesDetailsBinding
import com.belnolio.lanxiong.dialog.KnackDialog
import com.belnolio.lanxiong.dialog.LearnClearDialog
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.dialog.TikuSettingDialong
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.ByClassifyTypeInfo
import com.belnolio.lanxiong.model.ClassifytypeInfo
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.FreeTimesInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.ui.activity.mine.OpenVipActivity
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import uiutil.Logger
import uiutil.StatusBarUtils
import api.AppHelper
import api.DataHolders
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import pay.WxPayHelper
import toast.ToastUtil
import vip.VipPayListener
import java.lang.reflect.Type

class BankExercisesDetailsActivity : NovelBaseActivity<HomeViewModel<BankExercisesDetailsActivity>, ActivityBankExercisesDetailsBinding>(R.layout.activity_bank_exercises_details) {

    /**
     * Entry point for opening the screen; callers pass the total number of questions in the full
     * bank.
     */
    companion object Starter {
        // 启动方式
        fun start(context: Context, numberall: Int) {
            // The count travels as the "Numberall" extra; initView reads it into totalCount, which
            // sets how many placeholder question slots are created and bounds the position counter
            // and navigation.
            val intent = Intent(context, BankExercisesDetailsActivity::class.java)
            intent.putExtra("Numberall", numberall) // 总题目数
            context.startActivity(intent)
        }
    }

    /**
     * Builds all view state before the listeners are attached: theme, grids, saved position and
     * counters, and the placeholder question slots. It ends by starting the asynchronous list load
     * that leads to the first page of questions being shown.
     */
    override fun initView() {
        // The "!!" throws if getMMKV() returns null; a missing key yields "0", which is passed
        // unchanged to every list and page query.
        cityCode = getMMKV()?.getString("cityCode", "0")!!
        // With no extra the count is 0, so no placeholder slots are created below.
        totalCount = intent.getIntExtra("Numberall", 0)
        val string = getMMKV()!!.getString("tikusettinginfo", "")
        // When the stored settings string equals the default passed to getString, fresh
        // TikuSettingInfo defaults are used; otherwise the saved JSON is parsed, and the same
        // object is later mutated and re-saved by BankExercisesDetailsSettingsListener.
        settingInfo =
        if (string == "") {
            //为空
            TikuSettingInfo()
        } else {
            Gson().fromJson(string, TikuSettingInfo::class.java)
        }
        // 根据 themetype 设置主题
        when (settingInfo!!.themetype) {
            // Theme 1; -1 as an ARGB int is 0xFFFFFFFF, opaque white, the same value onTheme1
            // applies through Color.WHITE. A themetype outside 1 to 3 matches no branch and leaves
            // the layout's own colours.
            1 -> {
                binding.bottomLayoutBar.setBackgroundColor(-1)
                binding.relativelayoutTop.setBackgroundColor(-1)
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.mViewPager.setBackgroundColor(-1)
                // Only theme 1 shows the bottom-bar separator view; themes 2 and 3 hide it and
                // switch the three bar icons to their "_hy" variants.
                binding.viewBottomLayoutBar.visibility = View.VISIBLE
                var drawable =
                    resources.getDrawable(R.mipmap.ic_shangyiti)
                binding.tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_xiayiti)
                binding.tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_timu)
                binding.tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
            2 -> {
                binding.bottomLayoutBar.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.relativelayoutTop.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.mViewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                var drawable =
                    resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
            3 -> {
                binding.bottomLayoutBar.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.relativelayoutTop.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.mViewPager.setBackgroundColor(Color.parseColor("#434343"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                var drawable =
                    resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
        }
        // Adds the underline flag to whatever paint flags the text already has, so existing flags
        // are kept.
        binding.bixuanLearnClearProgress.paintFlags = binding.bixuanLearnClearProgress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Built over bixueClassifyItems while that list is still empty; it stays empty until the
        // user first enters bixue mode and onBixueListLoaded appends the items and notifies this
        // adapter.
        bixueAdapter = BiXueByClassifyTypeDetailsAdapter(bixueClassifyItems)
        //设置为宫格显示
        val bixueGridLayoutManager = GridLayoutManager(
            this, 6
        )
        // Six cells per row, the same layout the full-bank grid uses below.
        binding.bixuanMRecyclerView.setLayoutManager(bixueGridLayoutManager)
        binding.bixuanMRecyclerView.setAdapter(bixueAdapter)

        //  根据 themetype 设置主题
        when (settingInfo!!.themetype) {
            // Repeats the theme choice for the bixue views; toolbarTitle and viewMain receive the
            // same colours the first block already set, so the two blocks must stay in step with
            // each other and with the settings listener's onTheme methods.
            1 -> {
                binding.bixuanBottomLayoutBar.setBackgroundColor(-1)
                binding.bixuanRelativelayoutTop.setBackgroundColor(-1)
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.bixuanMViewPager.setBackgroundColor(-1)
                binding.bixuanViewBottomLayoutBar.visibility = View.VISIBLE
                var drawable =
                    resources.getDrawable(R.mipmap.ic_shangyiti)
                binding.bixuanTevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_xiayiti)
                binding.bixuanTevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_timu)
                binding.bixuanTevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
            2 -> {
                binding.bixuanBottomLayoutBar.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.bixuanRelativelayoutTop.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.bixuanMViewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                binding.bixuanViewBottomLayoutBar.visibility = View.GONE
                var drawable =
                    resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.bixuanTevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.bixuanTevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.bixuanTevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
            3 -> {
                binding.bixuanBottomLayoutBar.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.bixuanRelativelayoutTop.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.bixuanMViewPager.setBackgroundColor(Color.parseColor("#434343"))
                binding.bixuanViewBottomLayoutBar.visibility = View.GONE
                var drawable =
                    resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.bixuanTevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.bixuanTevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                drawable =
                    resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.bixuanTevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
        }
        // carType and course must be read before any key that embeds "${carType}_$course" is
        // built, mmkvIndexOrZero included; with carType 1 and course 4 the index key becomes
        // "knack_learn_mmkv_bankexercises_index1_4", so each combination keeps its own position
        // and counters.
        carType = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!

        // 状态栏占位视图的高度设为状态栏高度
        val statusBarHeight = getStatusBarHeight(activity)
        Log.e("高度", "" + statusBarHeight)
        // Sizes the status-bar placeholder view to the measured status-bar height so the content
        // starts below it.
        binding.viewMain.layoutParams.height = statusBarHeight

        // Back arrow in the title bar; closes with the same close_enter/close_exit transition used
        // everywhere else this screen finishes.
        binding.itemTopBack.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
            }
        })

        //获取上次做到的题目位置
        currentIndex = mmkvIndexOrZero()
        // Clamps a saved position that no longer fits the bank; with totalCount 100 and a saved
        // 120 it becomes 99.
        if (currentIndex >= totalCount) {
            currentIndex = totalCount - 1
        }
        // Pages hold 30 questions and are 1-based; position 45 gives 45 / 30 + 1 = 2, the page
        // covering positions 30 to 59. onClassicListLoaded requests this page first.
        pageNum = currentIndex / 30 + 1

        // JSON list of per-question results saved earlier, used by onClassicListLoaded to restore
        // the grid colours.
        val decodeString = getMMKV()!!.decodeString("knack_learn_existtopicstate_list${carType}_$course", "")
        val gson = Gson()

        // A NullPointerException raised while parsing is swallowed, leaving the empty list from
        // the field initializer; other parse errors are not caught here.
        try {
            val listType: Type = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {}.type
            existStates = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
        }
        // All-time right and wrong totals for this carType and course; onAnswerStateChanged
        // reloads and rewrites the same two keys.
        trueCount = getMMKV()!!.getInt(
            "knack_learn_mmkv_bankexercises_truenumberadd${carType}_$course",
            0
        )
        wrongCount = getMMKV()!!.getInt(
            "knack_learn_mmkv_bankexercises_wrongnumberadd${carType}_$course",
            0
        )

        binding.tevTrue.setText(trueCount.toString())
        binding.tevWrong.setText(wrongCount.toString())

        // The full-bank grid adapter; classifyItems is filled later by onClassicListLoaded.
        classifyAdapter = ByClassifyTypeDetailsAdapter(classifyItems)

        gridLayoutManager = GridLayoutManager(
            this, 6
        )
        binding.mRecyclerView.setLayoutManager(gridLayoutManager)
        binding.mRecyclerView.setAdapter(classifyAdapter)

        // One empty BackTextInfo per question so that pages can be written straight into their
        // index range; a slot whose questionId is still 0 is what the page listeners treat as not
        // yet fetched.
        if (totalCount > 0) for (i in 0 until totalCount) {
            questionTexts.add(i, BackTextInfo())
        }

        Logger.log("练习题的大小  " + questionTexts.size)
        // The counter is 1-based; currentIndex 0 with 100 questions reads "1/100".
        binding.tevTimuNumber.text =
            (currentIndex + 1).toString() + "/" + totalCount
        // Loads the full-bank grid entries; onClassicListLoaded then restores saved results and
        // requests the page containing currentIndex.
        viewModel.queryClassifyTypesByCondition(
            carType,
            course,
            learnType,
            cityCode
        ) { _, info ->
            onClassicListLoaded(info)
        }
        binding.learnClearProgress.setPaintFlags(binding.learnClearProgress.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
    }

    /**
     * Position last stored by pageListener, or 0 when nothing was saved; ExerciseResetCallback
     * writes 0 back to the same key.
     */
    private fun mmkvIndexOrZero(): Int = getMMKV()!!.getInt(
        "knack_learn_mmkv_bankexercises_index${carType}_$course",
        0
    )

    /**
     * Last full-bank page number requested (1-based, 30 per page); loadClassicPage compares
     * against it so that consecutive positions on the same page trigger only one request. Null
     * means no page has been requested yet.
     */
    var pageNum: Int? = null

    /**
     * Page callback for the bixue pager; it moves the grid highlight, fetches missing pages, and
     * updates the counter, but unlike pageListener it stores nothing and posts no position event.
     */
    val bixuePageListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        //页面滑动过程中会不断调用
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Posted on every scroll callback, so it fires many times during a single swipe.
            EventBus.getDefault().post(DataHolders.StopEvent())
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            Logger.log("必选题目position   $position   ")
            //记忆必学题的当前的题目position
            bixueCurrentIndex = position

            if (pendingRunnable != null) handler.removeCallbacks(pendingRunnable!!)

            // Moves the grid highlight from bixueSelectedIndex to the new page; the empty-list
            // guard covers callbacks that arrive before the list has been loaded.
            if (bixueClassifyItems.size != 0 && !bixueClassifyItems[position].isSelected) {
                bixueClassifyItems[position].isSelected = true
                bixueAdapter!!.refreshItem(position)
                bixueClassifyItems[bixueSelectedIndex].isSelected = false
                bixueAdapter!!.refreshItem(bixueSelectedIndex)
            }
            // Direction is judged from the previous selection. Going back fetches the page of the
            // position itself if its slot is empty; going forward prefetches the next slot unless
            // this is the last question. Moving from 28 to 29 checks slot 30, and if its
            // questionId is 0, loadBixuePage(30) requests page 30 / 30 + 1 = 2.
            if (bixueSelectedIndex > position) {
                //上一道
                Logger.log("上一道题目   " + position + "    " + bixueQuestionTexts[position].questionId)

                //题目ID=0 说明这道题还没请求过
                if (0L == bixueQuestionTexts[position].questionId) {
                    loadBixuePage(position)
                }
            } else {
                //下一道
                Logger.log("下一道题目   " + position + "    " + bixueQuestionTexts[position].questionId)
                if (questionCount - 1 != position) if (0L == bixueQuestionTexts[position + 1].questionId
                ) loadBixuePage(position + 1)
            }
            // Must be updated after the direction test above, which compares against the old
            // value.
            bixueSelectedIndex = position

            binding.bixuanTevTimuNumber.text =
                (position + 1).toString() + "/" + questionCount
        }
    }


    /**
     * Page callback for the full bank; beyond highlighting and loading it persists the position
     * and tells the question pages about the change through EventBus.
     */
    val pageListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        //页面滑动过程中会不断调用
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            EventBus.getDefault().post(DataHolders.StopEvent())
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            //记忆当前的题目position
            currentIndex = position

            // Same highlight swap as the bixue listener, using the full-bank selection index.
            if (classifyItems.size != 0 && !classifyItems[position].isSelected) {
                classifyItems[position].isSelected = true
                classifyAdapter!!.refreshItem(position)
                classifyItems[classifySelectedIndex].isSelected = false
                classifyAdapter!!.refreshItem(classifySelectedIndex)
            }
            // Equality also counts as "back". This happens when the buttons or a grid tap have
            // already set classifySelectedIndex to the target before the pager reports it, and
            // also on the first callback after an adapter is attached; in those cases only the
            // current slot is checked and the next page is not prefetched.
            if (classifySelectedIndex > position || classifySelectedIndex == position) {
                //上一道
                Logger.log("上一道题目   " + position + "    " + questionTexts[position].questionId)

                //题目ID=0 说明这道题还没请求过
                if (0L == questionTexts[position].questionId) {
                    loadClassicPage(position)
                }
            } else {
                //下一道
                Logger.log("下一道题目   " + position + "    " + questionTexts[position].questionId)
                // At the last position (totalCount - 1) there is no next slot to look at, so
                // nothing is fetched.
                if (totalCount - 1 != position) if (0L == questionTexts[position + 1].questionId
                ) loadClassicPage(position + 1)
            }
            classifySelectedIndex = position
            //记忆当前已经做的题目位置
            Logger.log("当前页数index  " + currentIndex)
            // Saved on every page change so that reopening the screen resumes here through
            // mmkvIndexOrZero.
            getMMKV()?.putInt(
                "knack_learn_mmkv_bankexercises_index${carType}_$course",
                position
            )
            // Broadcasts the new position; PageSelectedEvent below follows it for the same change.
            EventBus.getDefault().post(DataHolders.PositionEvent(position))

            binding.tevTimuNumber.text =
                (position + 1).toString() + "/" + totalCount
            if (pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable!!)
            }
            EventBus.getDefault().post(DataHolders.PageSelectedEvent())
            Logger.log("题目position   " + position + "   ")
        }
    }

    /**
     * Created when the activity object is constructed; it runs the delayed auto-advance posted by
     * onTopicStateChanged and onBixueTopicState.
     */
    val handler = Handler()

    /**
     * Free explanation uses, reloaded from the "free_times" key each time the explanation button
     * is pressed and appended to by handleFreeTrial.
     */
    var freeTimes = ArrayList<FreeTimesInfo>()
    /**
     * Source value from the last VIP dialog payment choice; it is shown later by
     * PaymentSuccessfulDialog.
     */
    var vipSource = 1

    /**
     * Answer records queued from EventBus (RecordInfoHolder and BixueAddRecord) and uploaded as a
     * batch in onPause.
     */
    var pendingRecords = ArrayList<RecordInfo>()
    var pendingBixueRecords = ArrayList<RecordInfo>()

    /**
     * Wires every click and bottom-sheet callback for both modes; it uses classifyAdapter and
     * bixueAdapter with "!!", so initView must have run first.
     */
    override fun initListener() {
        // 切换夜间模式，改变颜色主题
        binding.llyKandan.setOnClickListener { v: View ->
            onNightModeClick(v)
        }

        // Opens the settings dialog on the current settings object; the listener mutates that same
        // object and persists it.
        binding.llySetting.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (settingInfo != null) TikuSettingDialong.createAndShow(
                    activity,
                    settingInfo!!,
                    BankExercisesDetailsSettingsListener(this@BankExercisesDetailsActivity))
            }
        })

        // 获取 Dialog behavior
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.classic_bottom_sheet))
        // Tapping a grid cell jumps straight to that question without animation; the resulting
        // pageListener call does the page loading and position saving.
        classifyAdapter!!.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(
                itemView: View,
                data: ClassifytypeInfo,
                position: Int
            ) {
                Logger.log("列表      $position")
                // Skips the swap when the tapped cell is already the highlighted one.
                if (classifySelectedIndex != position && !data.isSelected) {
                    data.isSelected = true
                    classifyAdapter!!.refreshItem(position)
                    classifyItems[classifySelectedIndex].isSelected = false
                    classifyAdapter!!.refreshItem(classifySelectedIndex)
                    classifySelectedIndex = position
                }
                //记忆当前的题目position
                currentIndex = position
                // Collapses the answer sheet and hides both dimming overlays before switching
                // pages.
                sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
                binding.mViewPager.setCurrentItem(currentIndex, false)
            }
        })

        // Switches from the question view to the result summary with slide animations and fills
        // the numbers from the bixue counters or the session counters depending on the mode. The
        // ratio for 7 right and 3 wrong is 0.7, shown as "70%". With no answers it is 0.0 / 0 =
        // NaN, which toInt() turns into 0, so the label reads "0%" and the wave view receives NaN.
        binding.itemCircumstance.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventBus.getDefault().post(DataHolders.StopEvent())
                val animation = AnimationUtils()
                val hyperspaceJumpAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_righ)
                binding.rlCircumstance.startAnimation(hyperspaceJumpAnimation)
                //出场动画
                val zoomOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_left)
                binding.rlDetails.startAnimation(zoomOutAnimation)
                binding.rlDetails.visibility = View.GONE
                binding.rlCircumstance.visibility = View.VISIBLE
                // The bixue summary leaves the continue and upgrade buttons as they are; only the
                // full-bank branch chooses between them.
                if (bixueMode) {
                    binding.tevAllNumber.text =
                        (bixueCorrectCount + bixueWrongCount).toString() + "题"
                    binding.tevCtsu.text = bixueWrongCount.toString() + "题"
                    val percentageAccuracy = bixueCorrectCount.toDouble() / (bixueCorrectCount + bixueWrongCount)
                    Logger.log("正确率   " + percentageAccuracy * 100)
                    binding.tevCorrectness.text =
                        (bixueCorrectCount.toDouble() / (bixueCorrectCount + bixueWrongCount) * 100).toInt().toString() + "%"
                    binding.viewWave.setProgress((bixueCorrectCount.toDouble() / (bixueCorrectCount + bixueWrongCount)).toFloat())
                } else {
                    // VIP users get the continue button (btGoOn) and others the upgrade button
                    // (btnElevate).
                    if (UserManager.getUserInfo().foreverVipFlag || UserManager.getUserInfo().k1k4VipFlag) {
                        binding.btGoOn.visibility = View.VISIBLE
                        binding.btnElevate.visibility = View.GONE
                    } else {
                        binding.btGoOn.visibility = View.GONE
                        binding.btnElevate.visibility = View.VISIBLE
                    }
                    binding.tevAllNumber.text = (sessionTrueCount + sessionWrongCount).toString() + "题"
                    binding.tevCtsu.text = sessionWrongCount.toString() + "题"
                    val percentageAccuracy1 = sessionTrueCount.toDouble() / (sessionTrueCount + sessionWrongCount)
                    Logger.log("正确率   " + percentageAccuracy1 * 100)
                    binding.tevCorrectness.text =
                        (sessionTrueCount.toDouble() / (sessionTrueCount + sessionWrongCount) * 100).toInt().toString() + "%"
                    binding.viewWave.setProgress((sessionTrueCount.toDouble() / (sessionTrueCount + sessionWrongCount)).toFloat())
                }
                // Stops explanation audio that may still be playing from an open KnackDialog.
                if (knackDialog != null) knackDialog!!.audioPlayer.stop()
            }
        })

        // Explanation button for the full bank. Either VIP flag opens the explanation directly;
        // otherwise up to 10 stored free uses go through handleFreeTrial, and more than 10 open
        // the VIP purchase dialog.
        binding.layoutBottomMic.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventBus.getDefault().post(DataHolders.StopEvent())
                // The "!!" throws if getMMKV() returns null; a parse NullPointerException below
                // keeps the previously loaded list.
                val decodeString = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                try {
                    val listType: Type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    freeTimes = gson.fromJson(decodeString, listType)
                } catch (e: NullPointerException) {
                }
                if (UserManager.getUserInfo().foreverVipFlag) {
                    //App显示错题讲解
                    showKnackDialog()
                } else if (UserManager.getUserInfo().k1k4VipFlag) {
                    //App显示错题讲解
                    showKnackDialog()
                } else if (freeTimes.size <= 10) {
                    // Reached with 0 to 10 stored entries; handleFreeTrial can push the count to
                    // 11, after which this branch is no longer taken.
                    handleFreeTrial()
                } else {
                    // 创建并显示弹出框
                    OpenVipDialog.show(
                        activity,
                        "knack",
                        object : VipPayListener {
                            // Payment callback from OpenVipDialog; payway 2 goes to Alipay and any
                            // other value to WeChat.
                            override fun onPay(
                                payway: Int,
                                source: Int,
                                periodtype: Int,
                                productid: Int,
                                price: Long
                            ) {
                                vipSource = source
                                if (payway == 2) {
                                    // 支付宝支付
                                    viewModel.requestPayment(
                                        periodtype,
                                        productid,
                                        price
                                    ) { s: String ->
                                        onPayUrl(s)
                                    }
                                } else {
                                    // Without the WeChat client installed, the user gets a toast
                                    // and the return leaves onPay before any order is requested.
                                    if (!WXAPIFactory.createWXAPI(
                                            activity,
                                            "YOUR_WX_APP_ID"
                                        ).isWXAppInstalled
                                    ) {
                                        ToastUtil.show("请安装微信客户端")
                                        return
                                    }
                                    // The view model returns the WeChat pay parameters, and
                                    // onWxInfo hands them to WxPayHelper.
                                    viewModel.requestWxPay(
                                        periodtype,
                                        productid,
                                        price
                                    ) { info: WxInfo ->
                                        onWxInfo(info)
                                    }
                                }
                            }
                        })
                }
            }
        })

        // Reverses the summary transition and returns to the question view; no counters are reset.
        binding.btGoOn.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val animation = AnimationUtils()
                val hyperspaceJumpAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_righ)
                binding.rlDetails.startAnimation(hyperspaceJumpAnimation)
                //出场动画
                val zoomOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_left)
                binding.rlCircumstance.startAnimation(zoomOutAnimation)
                binding.rlCircumstance.visibility = View.GONE
                binding.rlDetails.visibility = View.VISIBLE
            }
        })

        // Opens the VIP screen with "result" as its argument and closes this one.
        binding.btnElevate.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                OpenVipActivity.Launcher.start(activity!!, "result")
                finish()
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
            }
        })

        // Saves the wrong answers of the current mode as JSON under two keys, then opens
        // CheckMistakesErrorDetailsActivity and closes this screen. With no wrong answers in that
        // mode it only shows a toast and stays open.
        binding.btLook.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (!bixueMode) {
                    if (sessionWrongCount == 0) {
                        ToastUtil.show("暂无错题")
                        return
                    }
                    getMMKV()?.encode("check_mistakes_backtextinfotlist", JsonUtil.toJson(wrongTexts))
                    getMMKV()?.encode("check_mistakes_classifytypeinfoList", JsonUtil.toJson(wrongClassifyItems))
                    CheckMistakesErrorDetailsActivity.start(activity)
                } else {
                    if (bixueWrongCount == 0) {
                        ToastUtil.show("暂无错题")
                        return
                    }
                    getMMKV()?.encode("check_mistakes_backtextinfotlist", JsonUtil.toJson(bixueWrongTexts))
                    getMMKV()?.encode("check_mistakes_classifytypeinfoList", JsonUtil.toJson(bixueWrongClassifyItems))
                    CheckMistakesErrorDetailsActivity.start(activity)
                }
                finish()
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
            }
        })

        // Previous-question button; it stops at position 0 and does nothing while the grid list is
        // empty.
        binding.tevPreviousQuestion.setOnClickListener { v: View? ->
            if (classifyItems.size != 0) {
                if (currentIndex <= 0) {
                    return@setOnClickListener
                }
                currentIndex = currentIndex - 1
                // Moves the highlight before paging, so when pageListener fires
                // classifySelectedIndex already equals the position and the equality case treats
                // the move as "back".
                if (!classifyItems[currentIndex].isSelected) {
                    classifyItems[currentIndex].isSelected = true
                    classifyAdapter!!.refreshItem(currentIndex)
                    classifyItems[classifySelectedIndex].isSelected = false
                    classifyAdapter!!.refreshItem(classifySelectedIndex)
                    classifySelectedIndex = currentIndex
                }
                // Called without the animate flag, so ViewPager2 scrolls smoothly to the page.
                binding.mViewPager.setCurrentItem(currentIndex)
            }
        }

        // Next-question button, bounded by totalCount - 1. As with the previous button, the
        // highlight is updated first, so pageListener checks the target slot itself rather than
        // prefetching the one after it.
        binding.tevNextQuestion.setOnClickListener { v: View? ->
            if (classifyItems.size != 0) {
                if (currentIndex >= totalCount - 1) {
                    return@setOnClickListener
                }
                currentIndex = currentIndex + 1
                if (!classifyItems[currentIndex].isSelected) {
                    classifyItems[currentIndex].isSelected = true
                    classifyAdapter!!.refreshItem(currentIndex)
                    classifyItems[classifySelectedIndex].isSelected = false
                    classifyAdapter!!.refreshItem(classifySelectedIndex)
                    classifySelectedIndex = currentIndex
                }
                binding.mViewPager.setCurrentItem(currentIndex)
            }
        }


        //显示抽屉所有数字
        binding.bottomLayoutBar.setOnClickListener { v: View? ->
            if (sheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                // Tapping the bottom bar toggles the answer sheet between expanded and collapsed,
                // showing the dimming overlays together with it.
                sheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                binding.viewBottom.visibility = View.VISIBLE
                binding.viewTop.visibility = View.VISIBLE
            } else {
                sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
        }

        // The full-bank overlay toggles the sheet the same way as the bar, so tapping it while
        // expanded collapses the sheet.
        binding.viewBottom.setOnClickListener(View.OnClickListener { v: View? ->
            if (sheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                binding.viewBottom.visibility = View.VISIBLE
                binding.viewTop.visibility = View.VISIBLE
            } else {
                sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
        })

        // This overlay always toggles the full-bank sheetBehavior, in either mode, while the
        // bottom overlay it shows or hides is chosen by bixueMode.
        binding.viewTop.setOnClickListener(View.OnClickListener { v: View? ->
            if (sheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                if (bixueMode) binding.bixuanViewBottom.visibility = View.VISIBLE else binding.viewBottom.visibility = View.VISIBLE
                binding.viewTop.visibility = View.VISIBLE
            } else {
                sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                if (bixueMode) binding.bixuanViewBottom.visibility = View.GONE else binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
        })


        // Any state other than collapsed (dragging, settling or expanded) takes the taller branch.
        sheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.log("底部导航抽屉的实现onStateChanged$newState")
                //状态改变时改变peek高度
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // The collapsed peek is 110 dp; the other states use 250 dp, and the grid
                    // container's height follows so the grid fits the visible sheet.
                    sheetBehavior!!.peekHeight = AppHelper().dpToPx(activity, 110)
                    binding.llyByClassifyType.layoutParams.height =
                        AppHelper().dpToPx(activity, 110)
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                } else {
                    sheetBehavior!!.peekHeight = AppHelper().dpToPx(activity, 250)
                    binding.llyByClassifyType.layoutParams.height =
                        AppHelper().dpToPx(activity, 250)
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                    // Scrolls the grid so that the current question's cell is visible when the
                    // sheet opens.
                    binding.mRecyclerView.scrollToPosition(currentIndex)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Logger.log("底部导航抽屉的实现onSlide$slideOffset")
            }
        })

        // The reset confirmation calls ExerciseResetCallback.onConfirm, which clears all full-bank
        // progress.
        binding.learnClearProgress.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                LearnClearDialog.show(
                    activity,
                    ExerciseResetCallback(this@BankExercisesDetailsActivity))
            }
        })


        // Switches between the full bank and the bixue subset; this is available only with a VIP
        // flag, and other users get the purchase dialog.
        binding.llyBixueti.setOnClickListener(object : SingleClickListener() {
            @SuppressLint("SetTextI18n")
            override fun onSingleClick(v: View?) {
                EventBus.getDefault().post(DataHolders.StopEvent())
                if (UserManager.getUserInfo().k1k4VipFlag || UserManager.getUserInfo().foreverVipFlag) {
                    if (bixueMode) {
                        bixueMode = false
                        binding.tevBixueti.text = "只看必学题"
                        binding.imgBixueti.setImageResource(R.mipmap.ic_bixue_unselected)
                        binding.allQuestionBank.visibility = View.VISIBLE
                        binding.bixuanQuestionBank.visibility = View.GONE
                    } else {
                        bixueMode = true
                        // An empty bixueQuestionTexts means the subset has not been loaded yet, so
                        // the list is requested only on the first switch; onBixueListLoaded fills
                        // it and also adds the placeholders, which blocks later reloads.
                        if (bixueQuestionTexts.size == 0) {
                            // The subset counters start from knownTrueCount and knownWrongCount,
                            // which only onBixueAnswerState increments and which are not saved.
                            binding.bixuanTevTrue.text = knownTrueCount.toString()
                            binding.bixuanTevWrong.text = knownWrongCount.toString()
                            viewModel.queryClassifyTypesByCondition(
                                carType,
                                course,
                                simplifyType,
                                cityCode
                            ) { _, info ->
                                onBixueListLoaded(info)
                            }
                        }
                        binding.tevBixueti.text = "显示全部题目"
                        binding.imgBixueti.setImageResource(R.mipmap.ic_bixue_selected)
                        // Only the container visibility changes; both modes keep their adapters,
                        // listeners and positions.
                        binding.allQuestionBank.visibility = View.GONE
                        binding.bixuanQuestionBank.visibility = View.VISIBLE
                    }
                } else {
                    // 创建并显示弹出框
                    OpenVipDialog.show(
                        activity,
                        "knack",
                        object : VipPayListener {
                            override fun onPay(
                                payway: Int,
                                source: Int,
                                periodtype: Int,
                                productid: Int,
                                price: Long
                            ) {
                                vipSource = source
                                if (payway == 2) {
                                    // 支付宝支付
                                    viewModel.requestPayment(
                                        periodtype,
                                        productid,
                                        price
                                    ) { s: String ->
                                        onPayUrl(s)
                                    }
                                } else {
                                    if (!WXAPIFactory.createWXAPI(
                                            activity,
                                            "YOUR_WX_APP_ID"
                                        ).isWXAppInstalled
                                    ) {
                                        ToastUtil.show("请安装微信客户端")
                                        return
                                    }
                                    viewModel.requestWxPay(
                                        periodtype,
                                        productid,
                                        price
                                    ) { info: WxInfo ->
                                        onWxInfo(info)
                                    }
                                }
                            }
                        })
                }
            }
        })

        // Bottom sheet for the bixue grid, driven by the bixue bar, overlay and grid taps below.
        bixueSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bixue_bottom_sheet))
        // A bixue grid tap jumps without animation and then toggles the bixue sheet, unlike the
        // full-bank tap, which always collapses it.
        bixueAdapter!!.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(
                itemView: View,
                data: ClassifytypeInfo,
                position: Int
            ) {
                Logger.log("列表      $position")
                if (bixueSelectedIndex != position && !data.isSelected) {
                    data.isSelected = true
                    bixueAdapter!!.refreshItem(position)
                    bixueClassifyItems[bixueSelectedIndex].isSelected = false
                    bixueAdapter!!.refreshItem(bixueSelectedIndex)
                    bixueSelectedIndex = position
                }
                // Set before setCurrentItem so bixuePageListener sees the new index if it runs
                // synchronously.
                bixueCurrentIndex = position
                binding.bixuanMViewPager.setCurrentItem(bixueCurrentIndex, false)
                if (bixueSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bixueSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                    binding.bixuanViewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                } else {
                    bixueSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.bixuanViewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                }
            }
        })

        // The bixue explanation button has no VIP or free-use check; it only needs the subset to
        // have been loaded.
        binding.bixuanLayoutBottomMic.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (bixueQuestionTexts.size != 0) {
                    EventBus.getDefault().post(DataHolders.StopEvent())
                    knackDialog = KnackDialog.show(activity, settingInfo, bixueQuestionTexts[bixueCurrentIndex])
                }
            }
        })

        // Previous button for the subset, stopping at 0; it uses the same highlight-then-page
        // order as the full bank.
        binding.bixuanTevPreviousQuestion.setOnClickListener { v: View? ->
            if (bixueCurrentIndex <= 0) {
                return@setOnClickListener
            }
            bixueCurrentIndex = bixueCurrentIndex - 1
            if (!bixueClassifyItems[bixueCurrentIndex].isSelected) {
                bixueClassifyItems[bixueCurrentIndex].isSelected = true
                bixueAdapter!!.refreshItem(bixueCurrentIndex)
                bixueClassifyItems[bixueSelectedIndex].isSelected = false
                bixueAdapter!!.refreshItem(bixueSelectedIndex)
                bixueSelectedIndex = bixueCurrentIndex
            }
            binding.bixuanMViewPager.setCurrentItem(bixueCurrentIndex)
        }

        // Next button for the subset, bounded by questionCount - 1.
        binding.bixuanTevNextQuestion.setOnClickListener { v: View? ->
            if (bixueCurrentIndex >= questionCount - 1) {
                return@setOnClickListener
            }
            bixueCurrentIndex = bixueCurrentIndex + 1
            if (!bixueClassifyItems[bixueCurrentIndex].isSelected) //当前选择的是false
            {
                bixueClassifyItems[bixueCurrentIndex].isSelected = true
                bixueAdapter!!.refreshItem(bixueCurrentIndex)
                bixueClassifyItems[bixueSelectedIndex].isSelected = false
                bixueAdapter!!.refreshItem(bixueSelectedIndex)
                bixueSelectedIndex = bixueCurrentIndex
            }
            binding.bixuanMViewPager.setCurrentItem(bixueCurrentIndex)
        }


        //显示抽屉所有数字
        binding.bixuanBottomLayoutBar.setOnClickListener { v: View? ->
            if (bixueSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                // Bixue bar toggle, showing the bixue overlay together with the shared top
                // overlay.
                bixueSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                binding.bixuanViewBottom.visibility = View.VISIBLE
                binding.viewTop.visibility = View.VISIBLE
            } else {
                bixueSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.bixuanViewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
        }

        binding.bixuanViewBottom.setOnClickListener(View.OnClickListener { v: View? ->
            if (bixueSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                bixueSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                binding.bixuanViewBottom.visibility = View.VISIBLE
                binding.viewTop.visibility = View.VISIBLE
            } else {
                bixueSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.bixuanViewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
        })

        // Same 110 dp and 250 dp peek switching as the full-bank sheet, applied to the bixue
        // container.
        bixueSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.log("底部导航抽屉的实现onStateChanged$newState")
                //状态改变时改变peek高度
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bixueSheetBehavior!!.peekHeight = AppHelper().dpToPx(activity, 110)
                    binding.bixuanLlyByClassifyType.layoutParams.height =
                        AppHelper().dpToPx(activity, 110)
                    binding.bixuanViewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                } else {
                    bixueSheetBehavior!!.peekHeight = AppHelper().dpToPx(activity, 250)
                    binding.bixuanLlyByClassifyType.layoutParams.height =
                        AppHelper().dpToPx(activity, 250)

                    binding.bixuanViewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                    binding.bixuanMRecyclerView.scrollToPosition(bixueCurrentIndex)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Logger.log("底部导航抽屉的实现onSlide$slideOffset")
            }
        })

        binding.bixuanLearnClearProgress.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Opens the same confirmation dialog but hands the result to
                // ExerciseReloadListener instead of ExerciseResetCallback.
                LearnClearDialog.show(
                    activity,
                    ExerciseReloadListener(this@BankExercisesDetailsActivity))
            }
        })
    }


    /**
     * Decides whether the current full-bank question may use a free explanation. A question
     * already in freeTimes opens the explanation without using up another entry; otherwise one
     * entry is recorded and saved, and the explanation opens while at most 10 entries exist.
     */
    fun handleFreeTrial() {
        var flagfree = false
        // The loop does not break, so duplicate entries for the same questionId would open the
        // dialog once per match.
        for (i in 0 until freeTimes.size) {
            if (freeTimes[i].questionId == questionTexts[currentIndex].questionId) {
                showKnackDialog()
                flagfree = true
            }
        }
        if (!flagfree) {
            // The second value is 9 minus the number of entries before adding: the first entry
            // gets 9, the tenth 0 and the eleventh -1.
            freeTimes.add(FreeTimesInfo(questionTexts[currentIndex].questionId, 9 - freeTimes.size))
            // Written back under "free_times", the key the explanation button reads each time it
            // is pressed.
            ToastUtil.getMMKV()?.encode("free_times", JsonUtil.toJson(freeTimes))

            // An eleventh entry is still saved but leads to the purchase dialog; from then on the
            // button goes to the dialog without calling this method.
            if (freeTimes.size <= 10) {
                //App显示错题讲解
                EventBus.getDefault().post(DataHolders.FreeDialogTimesEvent())
                showKnackDialog()
            } else {
                // 创建并显示弹出框
                OpenVipDialog.show(activity, "knack", object : VipPayListener {
                    override fun onPay(
                        payway: Int,
                        source: Int,
                        periodtype: Int,
                        productid: Int,
                        price: Long
                    ) {
                        vipSource = source
                        if (payway == 2) {
                            // 支付宝支付
                            viewModel.requestPayment(periodtype, productid, price) { s: String -> onPayUrl(s) }
                        } else {
                            if (!WXAPIFactory.createWXAPI(
                                    activity,
                                    "YOUR_WX_APP_ID"
                                ).isWXAppInstalled
                            ) {
                                ToastUtil.show("请安装微信客户端")
                                return
                            }
                            viewModel.requestWxPay(periodtype, productid, price) { info: WxInfo -> onWxInfo(info) }
                        }
                    }
                })
            }
        }
    }

    /**
     * Shows the explanation for the full-bank question at currentIndex. The dialog is kept so
     * onPause, onDestroy, the back key and the summary button can stop its audio.
     */
    fun showKnackDialog() {
        if (questionTexts.size != 0) {
            knackDialog = KnackDialog.show(activity, settingInfo, questionTexts[currentIndex])
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread instead of
     * the main thread.
     */
    fun startPay(orderInfo: String) {
        Thread { payWithAlipay(orderInfo) }.start()
    }

    /**
     * Runs on the worker thread; the result map is sent to payHandler with what = 1 so it is
     * handled on the main thread.
     */
    private fun payWithAlipay(orderInfo: String) {
        val alipay = PayTask(this@BankExercisesDetailsActivity)
        val result = alipay.payV2(orderInfo, true)
        val msg = Message()
        msg.what = 1 //1代表支付宝
        msg.obj = result
        payHandler.sendMessage(msg)
    }

    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there and
     * may touch views and the view model.
     */
    val payHandler: Handler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Logger.log("xxxxxxxx msg" + msg.obj)
                    Logger.log("xxxxxxxx msg" + msg.obj)
                    Logger.log("xxxxxxxx msg$msg")
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿KEY进行验签
                    val resultInfo = payResult.result // 同步返回需要验证的信息
                    // The status string decides the branch; the signed result text is read but not
                    // used further here.
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the user info is fetched again, which leads to the
                        // payment-success dialog in onPaymentUserInfo.
                        PayHelper.onPaySuccess(null)
                        queryAfterPay()
                    } else {
                        // Any other status passes the stored "enableplayinfo" JSON, parsed as
                        // EnablePlayInfo, to PayHelper.onPayFailed.
                        val jsonenablepay = ToastUtil.getMMKV().getString("enableplayinfo", "")
                        if (jsonenablepay != null) {
                            val infoenablepay = JsonUtil.fromJson(jsonenablepay, EnablePlayInfo::class.java)
                            PayHelper.onPayFailed(
                                this@BankExercisesDetailsActivity.applicationContext,
                                infoenablepay
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the user info again; the result goes to onPaymentUserInfo. It is used both after an
     * Alipay success and on RefreshUserInfoEvent.
     */
    fun queryAfterPay() {
        viewModel.queryDefaultText { s: String ->
            onPaymentUserInfo(s)
        }
    }

    /**
     * The string from requestPayment is the Alipay order info passed to payV2.
     */
    private fun onPayUrl(s: String) {
        startPay(s)
    }

    /**
     * WeChat orders go through the WxPayHelper instance for this context; the outcome is not
     * handled in this method.
     */
    private fun onWxInfo(info: WxInfo) {
        val wxPayHelper = WxPayHelper.getInstance(this)
        wxPayHelper.pay(info)
    }

    /**
     * Saves the refreshed user data, reports the VIP purchase source as "knack", and shows the
     * success dialog with the stored vipSource and the VIP expiry that UserManager returns after
     * the save.
     */
    private fun onPaymentUserInfo(rsp: String) {
        TokenStore.save(rsp)
        Logger.log("解析userInfo  " + UserManager.getUserInfo().token)
        viewModel.reportVipSource("knack") { onRequestDone(it) }

        // 支付后刷新用户信息成功，弹出支付结果成功的弹框
        PaymentSuccessfulDialog.show(
            activity,
            vipSource,
            UserManager.getUserInfo().k1k4VipExpiredTime,
            object : PaymentCallback {
                // Both dialog buttons are no-ops, so the dialog only informs the user.
                override fun onConfirm() {}
                override fun onCancel() {}
            })
    }


    /**
     * Completion handler for reportVipSource; the response is ignored.
     */
    private fun onRequestDone(response: Boolean?) {
    }

    /**
     * Sets the status-bar style to match the theme and registers for EventBus. The check matters
     * because EventBus throws if the same subscriber is registered twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkTheme(), true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Stops explanation audio, broadcasts ExitEvent to the pages, and unregisters so no events
     * reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (knackDialog != null) knackDialog!!.audioPlayer.stop()
        EventBus.getDefault().post(DataHolders.ExitEvent())
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    //  监听手机的按键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key works in steps for the active mode: an expanded sheet collapses first, then
        // the question view switches to the summary, and only a back press from the summary
        // finishes the screen. It always returns true so the system never handles the back key
        // itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!bixueMode) {
                if (sheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                    if (binding.rlCircumstance.visibility == View.GONE) {
                        EventBus.getDefault().post(DataHolders.StopEvent())
                        val animation = AnimationUtils()
                        val hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                            this,
                            R.anim.slide_in_righ
                        )
                        binding.rlCircumstance.startAnimation(hyperspaceJumpAnimation)
                        //出场动画
                        val zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left)
                        binding.rlDetails.startAnimation(zoomOutAnimation)
                        binding.rlCircumstance.visibility = View.VISIBLE
                        binding.rlDetails.visibility = View.GONE
                        // Same VIP-based button choice as the summary button in initListener.
                        if (UserManager.getUserInfo().foreverVipFlag || UserManager.getUserInfo().k1k4VipFlag) {
                            binding.btGoOn.visibility = View.VISIBLE
                            binding.btnElevate.visibility = View.GONE
                        } else {
                            binding.btGoOn.visibility = View.GONE
                            binding.btnElevate.visibility = View.VISIBLE
                        }
                        binding.tevAllNumber.text =
                            (sessionTrueCount + sessionWrongCount).toString() + "题"
                        binding.tevCtsu.text = sessionWrongCount.toString() + "题"
                        val percentageAccuracy =
                            sessionTrueCount.toDouble() / (sessionTrueCount + sessionWrongCount)
                        Logger.log("正确率   " + percentageAccuracy * 100)
                        binding.tevCorrectness.text =
                            (sessionTrueCount.toDouble() / (sessionTrueCount + sessionWrongCount) * 100).toInt().toString() + "%"
                        binding.viewWave.setProgress((sessionTrueCount.toDouble() / (sessionTrueCount + sessionWrongCount)).toFloat())
                    } else {
                        finish()
                        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
                    }
                    // Audio is stopped both when showing the summary and when finishing.
                    if (knackDialog != null) knackDialog!!.audioPlayer.stop()
                } else {
                    if (sheetBehavior != null) {
                        sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                }
            } else {
                // The bixue branch mirrors the full-bank one, using the bixue sheet and counters,
                // and does not touch the continue and upgrade buttons.
                if (bixueSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                    if (binding.rlCircumstance.visibility == View.GONE) {
                        EventBus.getDefault().post(DataHolders.StopEvent())
                        val animation = AnimationUtils()
                        val hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                            this,
                            R.anim.slide_in_righ
                        )
                        binding.rlCircumstance.startAnimation(hyperspaceJumpAnimation)
                        //出场动画
                        val zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left)
                        binding.rlDetails.startAnimation(zoomOutAnimation)
                        binding.rlDetails.visibility = View.GONE
                        binding.rlCircumstance.visibility = View.VISIBLE
                        binding.tevAllNumber.text =
                            (bixueCorrectCount + bixueWrongCount).toString() + "题"
                        binding.tevCtsu.text = bixueWrongCount.toString() + "题"
                        val percentageAccuracy =
                            bixueCorrectCount.toDouble() / (bixueCorrectCount + bixueWrongCount)
                        Logger.log("正确率   " + percentageAccuracy * 100)
                        binding.tevCorrectness.text =
                            (bixueCorrectCount.toDouble() / (bixueCorrectCount + bixueWrongCount) * 100).toInt().toString() + "%"
                        binding.viewWave.setProgress((bixueCorrectCount.toDouble() / (bixueCorrectCount + bixueWrongCount)).toFloat())
                    } else {
                        finish()
                        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
                    }
                    if (knackDialog != null) knackDialog!!.audioPlayer.stop()
                } else {
                    bixueSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.bixuanViewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                }
            }
            return true
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops audio and uploads queued answer records each time the screen loses focus.
     */
    override fun onPause() {
        super.onPause()
        if (knackDialog != null) knackDialog!!.audioPlayer.stop()
        // Each list is cleared inside the callback passed to uploadRecords, so records stay queued
        // until that callback runs, and records added before it runs are cleared as well.
        if (pendingRecords.size != 0) viewModel.uploadRecords(pendingRecords) { pendingRecords.clear() }
        if (pendingBixueRecords.size != 0) viewModel.uploadRecords(pendingBixueRecords) { pendingBixueRecords.clear() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties the bundle after the superclass has filled it, so a recreated activity restores
        // no saved state; position and counters come back from the key-value store instead.
        outState.clear()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun loadData() {
    }

    /**
     * Shared settings object: read by the pagers and dialogs, changed and saved as
     * "tikusettinginfo" by BankExercisesDetailsSettingsListener.
     */
    var settingInfo: TikuSettingInfo? = null
    val pendingRunnable: Runnable? = null

    /**
     * Persisted all-time totals for the full bank in this carType and course, shown in tevTrue and
     * tevWrong.
     */
    var trueCount = 0
    var wrongCount = 0

    /**
     * Full-bank answers given since this screen opened, used by the summary; they are reset by
     * ExerciseResetCallback.
     */
    var sessionTrueCount = 0
    /**
     * Bixue counters shown in the bixue labels; they start at 0 on each opening and are never
     * persisted.
     */
    var knownTrueCount = 0
    var knownWrongCount = 0
    var sessionWrongCount = 0
    /**
     * Bixue answers for the summary; onBixueAnswerState increments them together with the known
     * counters.
     */
    var bixueCorrectCount = 0
    var bixueWrongCount = 0

    /**
     * Current full-bank position (0-based); answer events apply to this index, and pageListener
     * and the navigation buttons keep it in sync with the pager.
     */
    var currentIndex = 0
    /**
     * Current bixue position; it is not persisted, so the subset always starts at 0.
     */
    var bixueCurrentIndex = 0


    /**
     * Grid cell currently highlighted in each mode, kept separately so that the old highlight can
     * be cleared when another cell is selected.
     */
    var classifySelectedIndex = 0
    var bixueSelectedIndex = 0


    var totalCount = 0 //总题目数


    /**
     * Set from the size of the bixue list in onBixueListLoaded; it stays 0 until then.
     */
    var questionCount = 0 //必学题的题目总数

    /**
     * Last explanation dialog shown; kept only so its audio player can be stopped.
     */
    var knackDialog: KnackDialog? = null

    /**
     * bixueMode selects which container, counters and sheet the shared controls act on; nightMode
     * is passed to the pager adapters as checked.
     */
    var bixueMode = false
    var nightMode = false

    var gridLayoutManager: GridLayoutManager? = null

    /**
     * Assigned in initListener and used with "!!", so the back key and the sheet toggles rely on
     * initListener having run.
     */
    var sheetBehavior: BottomSheetBehavior<View>? = null
    var bixueSheetBehavior: BottomSheetBehavior<View>? = null
    var classifyAdapter: ByClassifyTypeDetailsAdapter? = null
    var bixueAdapter: BiXueByClassifyTypeDetailsAdapter? = null

    var carType = 1 //车辆类型
    var course = 1 //科目

    /**
     * Query types passed to HomeViewModel: learnType for the full bank and simplifyType for the
     * bixue subset.
     */
    var learnType = "knack_learn"
    var simplifyType = "simplify" //必学题库参数
    var cityCode = "0"

    /**
     * Per-question results restored from storage and merged into the grid items once the list
     * arrives.
     */
    var existStates: MutableList<ExistTopicStateInfo> = ArrayList()

    /**
     * One slot per full-bank question, created as empty placeholders and overwritten page by page;
     * the pager adapter is built over this list.
     */
    var questionTexts: MutableList<BackTextInfo> = ArrayList<BackTextInfo>()
    /**
     * Grid entries from the list request, expected to be index-aligned with questionTexts, because
     * both are indexed with currentIndex.
     */
    var classifyItems: MutableList<ClassifytypeInfo> = ArrayList<ClassifytypeInfo>()
    /**
     * Null until the first page arrives; night-mode and theme changes only update adapters that
     * already exist.
     */
    var pagerAdapter: BankExerclisesPagerAdapter? = null

    /**
     * Bixue counterparts of the question slots, grid entries and pager adapter.
     */
    var bixueQuestionTexts: MutableList<BackTextInfo> = ArrayList<BackTextInfo>()
    var bixueClassifyItems: MutableList<ClassifytypeInfo> = ArrayList<ClassifytypeInfo>()
    var errorPagerAdapter: BixueErrorPagerAdapter? = null

    //下面是错题的记录
    var wrongTexts: MutableList<BackTextInfo> = ArrayList<BackTextInfo>()
    /**
     * Wrong answers collected this session for the error-review screen; the same grid objects also
     * stay in classifyItems.
     */
    var wrongClassifyItems: MutableList<ClassifytypeInfo> = ArrayList<ClassifytypeInfo>()

    /**
     * Bixue wrong answers, handed to the error-review screen by btLook when in bixue mode.
     */
    var bixueWrongTexts: MutableList<BackTextInfo> = ArrayList<BackTextInfo>()
    var bixueWrongClassifyItems: MutableList<ClassifytypeInfo> = ArrayList<ClassifytypeInfo>()


    /**
     * Flips nightMode, updates the toggle's icon and text colour, broadcasts the new flag, and
     * rebuilds each existing pager adapter so it picks up the flag. A pager whose adapter has not
     * been created yet is skipped.
     */
    private fun onNightModeClick(v: View?) {
        if (nightMode) {
            nightMode = false
            binding.imgKandan.setImageResource(R.mipmap.ic_night_mode_off)
            binding.tevKandan.setTextColor(Color.parseColor("#ffffffff"))
            EventBus.getDefault().post(DataHolders.BooleanStateHolder(nightMode))
            if (pagerAdapter != null) {

                pagerAdapter = null
                // A fresh adapter over the same question list, carrying the new checked flag and
                // the current settings.
                pagerAdapter = BankExerclisesPagerAdapter(this, questionTexts)
                pagerAdapter!!.checked = nightMode
                pagerAdapter!!.settingInfo = settingInfo
                binding.mViewPager.adapter = pagerAdapter
                // Unregistering before registering keeps pageListener attached exactly once,
                // however often the adapter is rebuilt.
                binding.mViewPager.unregisterOnPageChangeCallback(pageListener)
                binding.mViewPager.registerOnPageChangeCallback(pageListener)

                pagerAdapter!!.notifyDataSetChanged()
                // Setting a new adapter resets the pager, so the position is restored without
                // animation; this also fires pageListener for that position.
                binding.mViewPager.setCurrentItem(currentIndex, false)
            }

            // The same rebuild for the bixue pager, restoring bixueCurrentIndex.
            if (errorPagerAdapter != null) {
                errorPagerAdapter = null
                errorPagerAdapter = BixueErrorPagerAdapter(this, bixueQuestionTexts)
                errorPagerAdapter!!.checked = nightMode
                errorPagerAdapter!!.settingInfo = settingInfo
                binding.bixuanMViewPager.adapter = errorPagerAdapter
                binding.bixuanMViewPager.unregisterOnPageChangeCallback(bixuePageListener)
                binding.bixuanMViewPager.registerOnPageChangeCallback(bixuePageListener)

                errorPagerAdapter!!.notifyDataSetChanged()
                binding.bixuanMViewPager.setCurrentItem(bixueCurrentIndex, false)
            }

        } else {

            nightMode = true

            binding.imgKandan.setImageResource(R.mipmap.ic_night_mode_on)
            binding.tevKandan.setTextColor(Color.parseColor("#25EC17"))
            EventBus.getDefault().post(DataHolders.BooleanStateHolder(nightMode))
            if (pagerAdapter != null) {

                pagerAdapter = null
                pagerAdapter = BankExerclisesPagerAdapter(this, questionTexts)
                pagerAdapter!!.checked = nightMode
                pagerAdapter!!.settingInfo = settingInfo
                binding.mViewPager.adapter = pagerAdapter
                binding.mViewPager.unregisterOnPageChangeCallback(pageListener)
                binding.mViewPager.registerOnPageChangeCallback(pageListener)

                pagerAdapter!!.notifyDataSetChanged()
                binding.mViewPager.setCurrentItem(currentIndex, false)
            }

            if (errorPagerAdapter != null) {
                errorPagerAdapter = null
                errorPagerAdapter = BixueErrorPagerAdapter(this, bixueQuestionTexts)
                errorPagerAdapter!!.checked = nightMode
                errorPagerAdapter!!.settingInfo = settingInfo
                binding.bixuanMViewPager.adapter = errorPagerAdapter
                binding.bixuanMViewPager.unregisterOnPageChangeCallback(bixuePageListener)
                binding.bixuanMViewPager.registerOnPageChangeCallback(bixuePageListener)

                errorPagerAdapter!!.notifyDataSetChanged()
                binding.bixuanMViewPager.setCurrentItem(bixueCurrentIndex, false)
            }
        }
    }

    //加载必学题对应页面的题和答案
    fun loadBixuePage(position: Int) {
        // Computes the 1-based page for a position (59 gives 2, 60 gives 3). Unlike
        // loadClassicPage there is no check for a repeated page, so each call issues a request.
        val addNumber = position / 30 + 1
        viewModel.queryPagedConditionInfo(
            addNumber,
            carType,
            course,
            simplifyType,
            cityCode
        ) { info: ByClassifyTypeInfo ->
            onBixuePageLoaded(info)
        }
    }

    //加载对应页面的题和答案，同一页只请求一次
    fun loadClassicPage(position: Int) {
        // Requests a page only when it differs from the last one requested. Positions 45 and 50
        // both map to page 2 and cause one request, but returning to a page after another page was
        // requested asks for it again.
        val page = position / 30 + 1
        if (pageNum == null || page != pageNum) {
            // pageNum is updated before the response arrives, so another request for this page
            // waits until a different page has been requested.
            pageNum = page
            Logger.log("当前页码  pageNum" + pageNum + "    position" + position)
            // Copied to a local because a var property cannot be smart-cast from Int? to Int.
            val currentPage = pageNum
            if (currentPage != null) {
                viewModel.queryPagedConditionInfo(
                    currentPage,
                    carType,
                    course,
                    learnType,
                    cityCode
                ) { info: ByClassifyTypeInfo ->
                    onClassicPageLoaded(info)
                }
            }
        }
    }

    //从后台同步题库的列表题目数量 以及用户已做的题目状态
    private fun onClassicListLoaded(info: BaseListInfo<ClassifytypeInfo>) {
        // Copies saved results onto the grid items with matching questionId. The first match wins
        // (break), and each saved state scans the whole list, so the cost is saved states times
        // items.
        if (existStates.size > 0) for (i in existStates.indices) {
            if (info.items.size > 0) for (j in info.items.indices) {
                if (existStates[i].questionId == info.items[j].questionId) {
                    info.items[j].questionresults = existStates[i].questionresults
                    break
                }
            }
            Logger.log("保存的题目ID" + existStates[i].questionId + "     " + existStates.size)
        }

        // Appends to the list; this runs once per screen from initView, so the grid is filled a
        // single time.
        classifyItems.addAll(info.items)
        //选中上次点击的题目
        classifySelectedIndex = currentIndex
        // Highlights the restored position; this needs the list to contain at least currentIndex +
        // 1 items.
        classifyItems[currentIndex].isSelected = true
        classifyAdapter!!.notifyDataSetChanged()

        // Requests the page holding the restored position (pageNum was set in initView), so
        // loadClassicPage will not request it again when the pager reports that position.
        val currentPage = pageNum
        if (currentPage != null) {
            viewModel.queryPagedConditionInfo(
                currentPage,
                carType,
                course,
                learnType,
                cityCode
            ) { pageInfo: ByClassifyTypeInfo ->
                onClassicPageDetail(pageInfo)
            }
        }
    }

    /**
     * Handles the first full-bank page: it fills the slots and then creates and attaches the pager
     * adapter. Later pages go through onClassicPageLoaded, which needs that adapter to exist.
     */
    private fun onClassicPageDetail(info: ByClassifyTypeInfo) {
        if (info.pageNum != 1) {
            Logger.log(
                "题目大小      " + (info.pageNum - 1) * 30 + "         " + ((info.pageNum - 1) * 30 + 30) + "    " + info.pageNum + "   " + info.records.size
            )
            // Page p fills slots (p - 1) * 30 up to 30 slots further; page 3 puts records[0] into
            // slot 60 and can reach slot 89.
            val start = (info.pageNum - 1) * 30
            val end = (info.pageNum - 1) * 30 + 30
            if (start < end) {
                var addNumber = 0
                for (i in start until end) {
                    // Stops when the records run out, so a final page with 10 records fills only
                    // 10 slots and leaves the rest as placeholders.
                    if (addNumber <= info.records.size - 1) {
                        questionTexts[i] = info.records[addNumber]
                        Logger.log("题目大小递增" + i + "       " + addNumber)
                        addNumber++
                    }
                }
            }
        } else {
            // Page 1 maps records straight onto slots 0, 1, 2 and so on.
            if (info.records.size > 0) for (i in info.records.indices) {
                questionTexts[i] = info.records[i]
            }
        }

        pagerAdapter = BankExerclisesPagerAdapter(this, questionTexts)
        pagerAdapter!!.checked = nightMode
        pagerAdapter!!.settingInfo = settingInfo

        // The listener is registered only after the adapter exists, which guarantees pagerAdapter
        // is non-null whenever pageListener calls loadClassicPage.
        binding.mViewPager.adapter = pagerAdapter
        binding.mViewPager.unregisterOnPageChangeCallback(pageListener)
        binding.mViewPager.registerOnPageChangeCallback(pageListener)

        pagerAdapter!!.notifyDataSetChanged()
        // Jumps to the restored position without animation; the resulting pageListener call saves
        // the position and checks neighbouring slots.
        binding.mViewPager.setCurrentItem(currentIndex, false)
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Removing the
        // item animator makes the notifyItemChanged calls from later page loads rebind without the
        // change animation.
        val recyclerView = binding.mViewPager.getChildAt(0) as RecyclerView
        recyclerView.itemAnimator = null
    }

    //返回对应分页数的题目列表
    private fun onClassicPageLoaded(info: ByClassifyTypeInfo) {
        Logger.log("题目position大小addNumber   总" + info.total + "         当前" + (info.pageNum - 1) * 30 + "           下" + ((info.pageNum - 1) * 30 + 30) + " 当前页码  " + info.pageNum)
        // Same slot range as onClassicPageDetail, but each filled slot is announced with
        // notifyItemChanged so only those pages rebind.
        val start = (info.pageNum - 1) * 30
        val end = (info.pageNum - 1) * 30 + 30
        if (start < end) {
            var addNumber = 0
            for (i in start until end) {
                if (addNumber <= info.records.size - 1) {
                    questionTexts[i] = info.records[addNumber]
                    Logger.log("题目大小递增" + i + "       " + addNumber)
                    addNumber++
                    pagerAdapter!!.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Bixue version of the page fill; errorPagerAdapter is set in onBixueErrorLoaded before
     * bixuePageListener is registered, so it exists whenever this runs.
     */
    private fun onBixuePageLoaded(info: ByClassifyTypeInfo) {
        val start = (info.pageNum - 1) * 30
        val end = (info.pageNum - 1) * 30 + 30
        if (start < end) {
            var addNumber = 0
            for (i in start until end) {
                if (addNumber <= info.records.size - 1) {
                    bixueQuestionTexts[i] = info.records[addNumber]
                    Logger.log("题目大小递增" + i + "       " + addNumber)
                    addNumber++
                    errorPagerAdapter!!.notifyItemChanged(i)
                }
            }
        }
    }


    /**
     * Fills the bixue grid, sets questionCount, highlights the current cell, creates the
     * placeholder slots, and then requests page 1 of the subset.
     */
    private fun onBixueListLoaded(info: BaseListInfo<ClassifytypeInfo>) {
        bixueClassifyItems.addAll(info.items)
        bixueAdapter!!.notifyDataSetChanged()
        questionCount = bixueClassifyItems.size
        binding.bixuanTevTimuNumber.text =
            (bixueCurrentIndex + 1).toString() + "/" + questionCount
        // On the first load bixueCurrentIndex is 0, so the first cell is highlighted; this needs
        // the list to be non-empty.
        bixueClassifyItems[bixueCurrentIndex].isSelected = true
        bixueAdapter!!.refreshItem(bixueCurrentIndex)

        // After this loop bixueQuestionTexts is no longer empty, which is the condition llyBixueti
        // checks to skip reloading.
        if (questionCount > 0) {
            for (i in 0 until questionCount) {
                bixueQuestionTexts.add(i, BackTextInfo())
            }
        }
        viewModel.queryPagedConditionInfo(
            1,
            carType,
            course,
            simplifyType,
            cityCode
        ) { pageInfo: ByClassifyTypeInfo ->
            onBixueErrorLoaded(pageInfo)
        }
    }

    /**
     * Fills the bixue slots from page 1, attaches a new adapter with the current settings, and
     * registers bixuePageListener once.
     */
    private fun onBixueErrorLoaded(info: ByClassifyTypeInfo) {
        if (info.records.size > 0) for (i in info.records.indices) {
            bixueQuestionTexts[i] = info.records[i]
        }
        errorPagerAdapter = BixueErrorPagerAdapter(this, bixueQuestionTexts)
        errorPagerAdapter!!.settingInfo = settingInfo
        binding.bixuanMViewPager.adapter = errorPagerAdapter
        binding.bixuanMViewPager.unregisterOnPageChangeCallback(bixuePageListener)
        binding.bixuanMViewPager.registerOnPageChangeCallback(bixuePageListener)

        errorPagerAdapter!!.notifyDataSetChanged()
        // The subset always opens at its first question, because bixue positions are not saved.
        binding.bixuanMViewPager.setCurrentItem(0, false)
        val recyclerView = binding.bixuanMViewPager.getChildAt(0) as RecyclerView
        recyclerView.itemAnimator = null
    }


    /**
     * Receives the one-key login token from EventBus and exchanges it for user data, which
     * onOneKeyUserInfo saves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginByOneKey(loginbyonekey: DataHolders.TokenHolder) {
        //一键登录token
        viewModel.loginByOneKey(loginbyonekey.token) { s: String ->
            onOneKeyUserInfo(s)
        }
    }

    /**
     * Saves the raw response; the log line then reads the token back through UserManager.
     */
    private fun onOneKeyUserInfo(rsp: String) {
        TokenStore.save(rsp)
        Logger.log("解析userInfo  一键登录" + UserManager.getUserInfo().token)
    }

    private fun onWxLoginUserInfo(rsp: String) {
        TokenStore.save(rsp)
        //解析数据，获取token等信息
        Logger.log("解析userInfo  " + UserManager.getUserInfo().token)
    }

    /**
     * A WeChat authorisation code from EventBus is exchanged for user data, which
     * onWxLoginUserInfo saves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWeChat(bindwx: DataHolders.CodeHolderA) {
        //微信登录
        viewModel.loginByWechat(bindwx.code) { s: String ->
            onWxLoginUserInfo(s)
        }
    }

    /**
     * Reuses the post-payment path, so this event also shows the payment-success dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(p: DataHolders.RefreshUserInfoEvent) {
        queryAfterPay()
    }

    /**
     * Records a bixue answer. A result of 2 adds the question and its grid entry to the bixue
     * wrong lists and resets that entry's result to 0 and its highlight to false. Counting follows
     * only while the entry's result is 0; because of that reset, a result of 2 is always counted
     * as wrong, and any other result is counted only if the entry is still 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBixueAnswerState(p: DataHolders.BixueAnswerState) {
        val existtopicstate = JsonUtil.fromJson(p.state, ExistTopicStateInfo::class.java)
        if (existtopicstate.questionresults == 2) {
            val classifytypeInfo = bixueClassifyItems[bixueCurrentIndex]
            classifytypeInfo.questionresults = 0
            classifytypeInfo.isSelected = false
            bixueWrongTexts.add(bixueQuestionTexts[bixueCurrentIndex])
            bixueWrongClassifyItems.add(classifytypeInfo)
        }
        // Both the known counters (shown on screen) and the bixue summary counters move together
        // here.
        if (bixueClassifyItems[bixueCurrentIndex].questionresults == 0) {
            if (existtopicstate.questionresults == 2) {
                knownWrongCount++
                bixueWrongCount++
            } else {
                knownTrueCount++
                bixueCorrectCount++
            }
            binding.bixuanTevWrong.text =
                knownWrongCount.toString()
            binding.bixuanTevTrue.text =
                knownTrueCount.toString()
        }
        Logger.log(
            "本次答题    Thistimebixaunwrongnumber" + bixueWrongCount + "              Thistimebixauntruenumber" + bixueCorrectCount
                    + "   bixaunclassifytypeinfoList.get(index).questionresults  " + bixueClassifyItems[bixueCurrentIndex].questionresults
        )
    }

    /**
     * Updates full-bank totals after an answer. It reloads the stored totals, reads the latest
     * result from the "knack_learn_existtopicstate" key, and compares it with the result currently
     * on the grid entry at currentIndex. The "!!" throws if that value cannot be produced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerStateChanged(p: DataHolders.AnswerResultEvent) {
        trueCount = getMMKV()!!.getInt(
            "knack_learn_mmkv_bankexercises_truenumberadd${carType}_$course",
            0
        )
        wrongCount = getMMKV()!!.getInt(
            "knack_learn_mmkv_bankexercises_wrongnumberadd${carType}_$course",
            0
        )
        val topicstatusInfo = getMMKV()
            ?.getString("knack_learn_existtopicstate${carType}_$course", "")?.let {
                JsonUtil.fromJson(
                    it,
                    ExistTopicStateInfo::class.java
                )
            }!!
        // A result of 2 records the question as wrong for the review screen and resets its grid
        // entry's result to 0, so the check below then takes its first branch.
        if (topicstatusInfo.questionresults == 2) {
            val classifytypeInfo = classifyItems[currentIndex]
            classifytypeInfo.questionresults = 0
            classifytypeInfo.isSelected = false
            val backTextInfo = questionTexts[currentIndex]
            wrongClassifyItems.add(classifytypeInfo)
            wrongTexts.add(backTextInfo)
        }
        // A grid entry at 0 is counted as a new answer: one side's total and session count go up
        // and the total is saved.
        if (classifyItems[currentIndex].questionresults == 0) {
            if (topicstatusInfo.questionresults == 2) {
                wrongCount++
                sessionWrongCount++
                //记忆有效的错误次数
                getMMKV()?.putInt(
                    "knack_learn_mmkv_bankexercises_wrongnumberadd${carType}_$course",
                    wrongCount
                )
            } else {
                trueCount++
                sessionTrueCount++
                //记忆有效的正确次数
                getMMKV()?.putInt(
                    "knack_learn_mmkv_bankexercises_truenumberadd${carType}_$course",
                    trueCount
                )
            }
            binding.tevWrong.text = wrongCount.toString() + ""
            binding.tevTrue.text = trueCount.toString() + ""
        } else if (topicstatusInfo.questionresults != classifyItems[currentIndex].questionresults) {
            if (topicstatusInfo.questionresults == 2) {
                if (trueCount != 0) {
                    trueCount--
                }
                if (sessionTrueCount != 0) {
                    sessionTrueCount--
                }
                getMMKV()?.putInt(
                    "knack_learn_mmkv_bankexercises_truenumberadd${carType}_$course",
                    trueCount
                )
                wrongCount++
                sessionWrongCount++
                getMMKV()?.putInt(
                    "knack_learn_mmkv_bankexercises_wrongnumberadd${carType}_$course",
                    wrongCount
                )
            } else {
                trueCount++
                sessionTrueCount++
                getMMKV()?.putInt(
                    "knack_learn_mmkv_bankexercises_truenumberadd${carType}_$course",
                    trueCount
                )
                if (wrongCount != 0) {
                    wrongCount--
                }
                if (sessionWrongCount != 0) {
                    sessionWrongCount--
                }
                getMMKV()?.putInt(
                    "knack_learn_mmkv_bankexercises_wrongnumberadd${carType}_$course",
                    wrongCount
                )
            }
            binding.tevWrong.text = wrongCount.toString() + ""
            binding.tevTrue.text = trueCount.toString() + ""
        } else if (topicstatusInfo.questionresults == 2) {
            sessionWrongCount++
        } else {
            sessionTrueCount++
        }

        Logger.log("本次答题    Thistimetruenumber" + sessionTrueCount + "              Thistimewrongnumber" + sessionWrongCount)
    }

    /**
     * Copies the latest stored result onto the current grid cell and repaints only that cell.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicStateChanged(p: DataHolders.TopicStateEvent) {
        val jsonexisttopicstate = getMMKV()?.getString("knack_learn_existtopicstate${carType}_$course", "")
        if (jsonexisttopicstate != null) {
            val existtopicstateInfo = JsonUtil.fromJson(
                jsonexisttopicstate,
                ExistTopicStateInfo::class.java
            )
            classifyItems[currentIndex].questionresults = existtopicstateInfo.questionresults
            Logger.log("题目状态" + currentIndex + "     " + classifyItems[currentIndex].questionresults)

            classifyAdapter!!.refreshItem(currentIndex) //刷新当前的即可
            // When auto-advance is on and the result is 3, currentIndex moves forward at once and
            // the pager follows 500 ms later with animation. At the last question, 99 of 100, the
            // index becomes 100, is clamped back to 99, and no jump is scheduled.
            if (settingInfo!!.isNextquestion && existtopicstateInfo.questionresults == 3) {
                //答对且开启了自动跳转
                currentIndex++
                if (currentIndex >= totalCount) {
                    currentIndex = totalCount - 1
                    return
                }
                //自动跳转
                handler.postDelayed({ binding.mViewPager.setCurrentItem(currentIndex, true) }, 500L)
            }
        }
    }

    /**
     * Bixue version, but the state arrives in the event itself instead of being read from storage,
     * and the limit is questionCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBixueTopicState(p: DataHolders.BixueTopicState) {
        val existtopicstateInfo = JsonUtil.fromJson(p.state, ExistTopicStateInfo::class.java)
        bixueClassifyItems[bixueCurrentIndex].questionresults = existtopicstateInfo.questionresults
        Logger.log("题目状态必学" + bixueCurrentIndex + "     " + bixueClassifyItems[bixueCurrentIndex].questionresults)

        bixueAdapter!!.refreshItem(bixueCurrentIndex) //刷新当前的即可
        if (settingInfo!!.isNextquestion && existtopicstateInfo.questionresults == 3) {
            //答对且开启了自动跳转
            bixueCurrentIndex++
            if (bixueCurrentIndex >= questionCount) {
                bixueCurrentIndex = questionCount - 1
                return
            }
            //自动跳转
            handler.postDelayed({ binding.bixuanMViewPager.setCurrentItem(bixueCurrentIndex, true) }, 500L)
        }
    }

    //点击视图中的解析进行刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClassicRecord(doexercisesrecord: DataHolders.BackTextPositionHolder) {
        // Replaces a slot with the record the question page sent back and rebinds the whole pager.
        questionTexts[doexercisesrecord.position] = doexercisesrecord.backtextinfo
        pagerAdapter?.notifyDataSetChanged()
    }


    //点击视图中的解析进行刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBixueRecord(bixuedoexercisesrecord: DataHolders.BixueRecordUpdate) {
        // The same replacement for the bixue pager.
        bixueQuestionTexts[bixuedoexercisesrecord.position] = bixuedoexercisesrecord.backtextinfo
        errorPagerAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecord(addrecords: DataHolders.RecordInfoHolder) {
        // Queued until onPause uploads it.
        pendingRecords.add(addrecords.record)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddBixueRecord(addrecords: DataHolders.BixueAddRecord) {
        pendingBixueRecords.add(addrecords.record)
    }

    /**
     * Opens the VIP purchase dialog whenever FreeTimesEvent arrives, using the same Alipay and
     * WeChat branching as the other purchase dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimes(freetimes: DataHolders.FreeTimesEvent) {
        // 创建并显示弹出框
        val dialog: OpenVipDialog = OpenVipDialog(activity, "knack", object : VipPayListener {
            override fun onPay(payway: Int, source: Int, periodtype: Int, productid: Int, price: Long) {
                vipSource = source
                if (payway == 2) {
                    // 支付宝支付
                    viewModel.requestPayment(periodtype, productid, price) { s: String -> onPayUrl(s) }
                } else {
                    if (!WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID").isWXAppInstalled) {
                        ToastUtil.show("请安装微信客户端")
                        return
                    }
                    viewModel.requestWxPay(periodtype, productid, price) { info: WxInfo -> onWxInfo(info) }
                }
            }
        })
        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    /**
     * Confirmation handler for resetting full-bank progress. It clears the position, wrong lists,
     * saved result list, totals and session counters, grid results and question slots, then
     * reloads page 1. The bixue data and counters are left as they are.
     */
    class ExerciseResetCallback(private val activity: BankExercisesDetailsActivity) : ClearDialogCallback {
        override fun onClose() {
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onConfirm() {
            // The position goes back to 0 both in memory and in storage, and the grid selection
            // follows it.
            activity.currentIndex = 0
            activity.classifySelectedIndex = activity.currentIndex
            activity.wrongTexts.clear()
            activity.wrongClassifyItems.clear()
            activity.getMMKV()?.putInt(
                "knack_learn_mmkv_bankexercises_index" + activity.carType + "_" + activity.course,
                0
            )
            // Tells the question pages that the position is now 0 and sets the counter to
            // "1/total".
            EventBus.getDefault().post(DataHolders.PositionEvent(0))
            (activity.binding as ActivityBankExercisesDetailsBinding).tevTimuNumber.text =
                "1/" + activity.totalCount
            // The saved results are emptied and written back, so a later screen opening restores
            // no grid colours.
            activity.existStates!!.clear()
            activity.getMMKV()?.encode(
                "knack_learn_existtopicstate_list" + activity.carType + "_" + activity.course,
                JsonUtil.toJson(activity.existStates!!)
            )
            activity.trueCount = 0
            activity.getMMKV()!!.putInt(
                "knack_learn_mmkv_bankexercises_truenumberadd" + activity.carType + "_" + activity.course,
                0
            )
            activity.wrongCount = 0
            activity.getMMKV()!!.putInt(
                "knack_learn_mmkv_bankexercises_wrongnumberadd" + activity.carType + "_" + activity.course,
                0
            )
            activity.sessionTrueCount = 0
            activity.sessionWrongCount = 0
            (activity.binding as ActivityBankExercisesDetailsBinding).tevTrue.text =
                activity.trueCount.toString()
            (activity.binding as ActivityBankExercisesDetailsBinding).tevWrong.text =
                activity.wrongCount.toString()
            // Each cell is cleared and repainted one by one.
            for (i in 0 until activity.classifyItems.size) {
                activity.classifyItems[i].isSelected = false
                activity.classifyItems[i].questionresults = 0
                activity.classifyAdapter!!.refreshItem(i)
            }
            // The first cell is highlighted and repainted after the placeholders have been
            // rebuilt.
            activity.classifyItems[activity.currentIndex].isSelected = true
            (activity.binding as ActivityBankExercisesDetailsBinding).mRecyclerView.scrollToPosition(activity.currentIndex)
            // Marks page 1 as requested so that loadClassicPage will not ask for it again while
            // the reload below is pending.
            activity.pageNum = 1
            activity.pagerAdapter = null
            // The list is emptied and refilled in place with totalCount placeholders; the pager
            // keeps its previous adapter until the page-1 response attaches a new one.
            activity.questionTexts.clear()
            for (p in 0 until activity.totalCount) {
                activity.questionTexts.add(
                    p,
                    BackTextInfo()
                )
            }
            activity.classifyAdapter!!.refreshItem(activity.currentIndex)
            (activity.viewModel as HomeViewModel<*>).queryPagedConditionInfo(
                1,
                activity.carType,
                activity.course,
                activity.learnType,
                activity.cityCode
            ) { classifytypeInfo: ByClassifyTypeInfo ->
                val totalNum: Int = classifytypeInfo.records.size
                // Page 1 records fill slots 0 to size - 1.
                for (o in 0 until totalNum) {
                    activity.questionTexts[o] = classifytypeInfo.records[o]
                }
                activity.pagerAdapter =
                    BankExerclisesPagerAdapter(activity, activity.questionTexts)
                activity.pagerAdapter!!.checked = activity.nightMode
                activity.pagerAdapter!!.settingInfo = activity.settingInfo
                (activity.binding as ActivityBankExercisesDetailsBinding)
                    .mViewPager
                    .adapter = activity.pagerAdapter
                (activity.binding as ActivityBankExercisesDetailsBinding)
                    .mViewPager
                    .unregisterOnPageChangeCallback(activity.pageListener)
                (activity.binding as ActivityBankExercisesDetailsBinding)
                    .mViewPager
                    .registerOnPageChangeCallback(activity.pageListener)
                // No setCurrentItem follows; the new adapter starts at page 0, which matches the
                // reset position.
                activity.pagerAdapter!!.notifyDataSetChanged()
            }
            // Toggles the answer sheet the same way the bottom bar does, so its state after a
            // reset depends on its state before.
            if (activity.sheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                activity.sheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                (activity.binding as ActivityBankExercisesDetailsBinding).viewBottom.visibility =
                    View.VISIBLE
                (activity.binding as ActivityBankExercisesDetailsBinding).viewTop.visibility =
                    View.VISIBLE
            } else {
                activity.sheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                (activity.binding as ActivityBankExercisesDetailsBinding).viewBottom.visibility = View.GONE
                (activity.binding as ActivityBankExercisesDetailsBinding).viewTop.visibility = View.GONE
            }
            // Broadcasts the reset to other listeners once the local state has been cleared.
            EventBus.getDefault().post(DataHolders.RefreshEvent())
        }

        override fun onDismiss() {
        }

        override fun onCancel() {
        }
    }

    /**
     * Named TypeToken subclass for the same list type initView builds inline; subclassing is how
     * Gson captures the generic element type.
     */
    class ExistTopicStateListToken : TypeToken<ArrayList<ExistTopicStateInfo?>?>()
    /**
     * Stand-alone VIP payment listener. Its parameters arrive in the order payway, source,
     * periodtype, productid, price. Type 2 requests an Alipay order and runs it through startPay;
     * otherwise a WeChat order is requested if the client is installed, or a toast is shown if it
     * is not.
     */
    class WechatPayCallback(private val activity: BankExercisesDetailsActivity) : VipPayListener {
        override fun onPay(type: Int, id: Int, pos: Int, itemId: Int, pay: Long) {
            activity.vipSource = id
            if (type == 2) {
                (activity.viewModel as HomeViewModel<*>).requestPayment(
                    pos,
                    itemId,
                    pay
                ) { paramsString: String ->
                    activity.startPay(paramsString)
                }
            } else if (WXAPIFactory
                    .createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                    .isWXAppInstalled
            ) {
                (activity.viewModel as HomeViewModel<*>).requestWxPay(
                    pos,
                    itemId,
                    pay
                ) { wxPayInfo: WxInfo ->
                    val Helper: WxPayHelper =
                        WxPayHelper.getInstance(
                            activity
                        )
                    Helper.pay(wxPayInfo)
                }
            } else {
                ToastUtil.show("请安装微信客户端")
            }
        }
    }

    /**
     * Handles the settings dialog. Each callback changes the shared settingInfo, saves it under
     * "tikusettinginfo", and broadcasts TikuSettingHolder so the question pages update. The theme
     * callbacks also repaint both modes' views and refresh any existing pager adapter.
     */
    class BankExercisesDetailsSettingsListener(private val activity: BankExercisesDetailsActivity) :
        SettingsCallback {

        override fun onNextQuestion() {
            // Toggles auto-advance, which onTopicStateChanged and onBixueTopicState read when a
            // result of 3 arrives.
            activity.settingInfo!!.isNextquestion = !activity.settingInfo!!.isNextquestion
            activity.getMMKV()?.putString(
                "tikusettinginfo",
                JsonUtil.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))

        }

        /**
         * The four font-size callbacks differ only in the value stored, 1 to 4.
         */
        override fun onFontSize1() {
            activity.settingInfo!!.fontsize = 1
            activity.getMMKV()?.putString(
                "tikusettinginfo",
                JsonUtil.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        override fun onFontSize2() {
            activity.settingInfo!!.fontsize = 2
            activity.getMMKV()?.putString(
                "tikusettinginfo",
                JsonUtil.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        override fun onFontSize3() {
            activity.settingInfo!!.fontsize = 3
            activity.getMMKV()?.putString(
                "tikusettinginfo",
                JsonUtil.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        override fun onFontSize4() {
            activity.settingInfo!!.fontsize = 4
            activity.getMMKV()?.putString(
                "tikusettinginfo",
                JsonUtil.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        /**
         * Theme 1 repaints the bixue views and then the full-bank views with the same values
         * initView uses for theme 1, and refreshes each adapter that already exists.
         */
        override fun onTheme1() {

            activity.settingInfo!!.themetype = 1
            activity.getMMKV()?.putString(
                "tikusettinginfo",
                JsonUtil.toJson(activity.settingInfo!!)
            )

            activity.binding.bixuanBottomLayoutBar.setBackgroundColor(Color.WHITE)
            activity.binding.bixuanRelativelayoutTop.setBackgroundColor(Color.WHITE)
            activity.binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
            activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))

            activity.binding.bixuanMViewPager.setBackgroundColor(Color.WHITE)
            activity.binding.bixuanViewBottomLayoutBar.visibility = View.VISIBLE
            val fontSize = activity.resources.getDrawable(R.mipmap.ic_shangyiti)
            activity.binding.bixuanTevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, fontSize, null, null)
            val exerciseMask = activity.resources.getDrawable(R.mipmap.ic_xiayiti)
            activity.binding.bixuanTevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, exerciseMask, null, null)
            val answerCard = activity.resources.getDrawable(R.mipmap.ic_timu)
            activity.binding.bixuanTevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, answerCard, null, null)

//            错题页面同步主题设置
            if (activity.errorPagerAdapter != null) {
                // Existing adapters are updated in place and rebound, not rebuilt as in
                // onNightModeClick.
                activity.errorPagerAdapter!!.checked = activity.nightMode
                activity.errorPagerAdapter!!.settingInfo = activity.settingInfo
//            通知adapter数据更改
                activity.errorPagerAdapter!!.notifyDataSetChanged()
            }


            activity.binding.bottomLayoutBar.setBackgroundColor(Color.WHITE)
            activity.binding.relativelayoutTop.setBackgroundColor(Color.WHITE)
            activity.binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
            activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))

            activity.binding.mViewPager.setBackgroundColor(Color.WHITE)
            activity.binding.viewBottomLayoutBar.visibility = View.VISIBLE
            val collectFavorite = activity.resources.getDrawable(R.mipmap.ic_shangyiti)
            activity.binding.tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, collectFavorite, null, null)
            val shareToFriend = activity.resources.getDrawable(R.mipmap.ic_xiayiti)
            activity.binding.tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, shareToFriend, null, null)
            val moreFunctions = activity.resources.getDrawable(R.mipmap.ic_timu)
            activity.binding.tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, moreFunctions, null, null)

//            更改主题颜色，刷新页面
            if (activity.pagerAdapter != null) {
                activity.pagerAdapter!!.checked = activity.nightMode
                activity.pagerAdapter!!.settingInfo = activity.settingInfo
                activity.pagerAdapter!!.notifyDataSetChanged()
            }

            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))

        }

        /**
         * Toggles isEject and broadcasts it; this class does not read the flag itself.
         */
        override fun onEject() {
            activity.settingInfo!!.isEject = !activity.settingInfo!!.isEject
            activity.getMMKV()?.putString(
                "tikusettinginfo",
                JsonUtil.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        /**
         * Theme 2 repaints the full-bank views before the bixue views, the reverse of onTheme1,
         * using the initView theme-2 colours and "_hy" icons.
         */
        override fun onTheme2() {

            activity.settingInfo!!.themetype = 2
            activity.getMMKV()?.putString(
                "tikusettinginfo",
                JsonUtil.toJson(activity.settingInfo!!)
            )

            activity.binding.bottomLayoutBar.setBackgroundColor(Color.parseColor("#B0BFC6"))
            activity.binding.relativelayoutTop.setBackgroundColor(Color.parseColor("#B0BFC6"))
            activity.binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
            activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))

            activity.binding.mViewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
            activity.binding.viewBottomLayoutBar.visibility = View.GONE
            val collectFavorite = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            activity.binding.tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, collectFavorite, null, null)
            val shareToFriend = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            activity.binding.tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, shareToFriend, null, null)
            val moreFunctions = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
            activity.binding.tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, moreFunctions, null, null)

//            更改主题颜色，刷新页面
            if (activity.pagerAdapter != null) {
                activity.pagerAdapter!!.checked = activity.nightMode
                activity.pagerAdapter!!.settingInfo = activity.settingInfo
                activity.pagerAdapter!!.notifyDataSetChanged()
            }

            activity.binding.bixuanBottomLayoutBar.setBackgroundColor(Color.parseColor("#B0BFC6"))
            activity.binding.bixuanRelativelayoutTop.setBackgroundColor(Color.parseColor("#B0BFC6"))
            activity.binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
            activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))

            activity.binding.bixuanMViewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
            activity.binding.bixuanViewBottomLayoutBar.visibility = View.GONE
            val fontSize = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            activity.binding.bixuanTevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, fontSize, null, null)
            val exerciseMask = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            activity.binding.bixuanTevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, exerciseMask, null, null)
            val answerCard = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
            activity.binding.bixuanTevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, answerCard, null, null)

//            错题页面同步主题设置
            if (activity.errorPagerAdapter != null) {
                activity.errorPagerAdapter!!.checked = activity.nightMode
                activity.errorPagerAdapter!!.settingInfo = activity.settingInfo
//            通知adapter数据更改
                activity.errorPagerAdapter!!.notifyDataSetChanged()
            }
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))

        }

        /**
         * Toggles isPlay and broadcasts the change like the other switches.
         */
        override fun onPlay() {
            activity.settingInfo!!.isPlay = !activity.settingInfo!!.isPlay
            activity.getMMKV()?.putString(
                "tikusettinginfo",
                JsonUtil.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        /**
         * Theme 3 uses the same dark colours for the bars, status area and title, with "_hy"
         * icons, matching initView's theme-3 branch.
         */
        override fun onTheme3() {

            activity.settingInfo!!.themetype = 3
            activity.getMMKV()?.putString(
                "tikusettinginfo",
                JsonUtil.toJson(activity.settingInfo!!)
            )

            activity.binding.bottomLayoutBar.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.relativelayoutTop.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))

            activity.binding.mViewPager.setBackgroundColor(Color.parseColor("#434343"))
            activity.binding.viewBottomLayoutBar.visibility = View.GONE
            val collectFavorite = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            activity.binding.tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, collectFavorite, null, null)
            val shareToFriend = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            activity.binding.tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, shareToFriend, null, null)
            val moreFunctions = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
            activity.binding.tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, moreFunctions, null, null)

//            更改主题颜色，刷新页面
            if (activity.pagerAdapter != null) {
                activity.pagerAdapter!!.checked = activity.nightMode
                activity.pagerAdapter!!.settingInfo = activity.settingInfo
                activity.pagerAdapter!!.notifyDataSetChanged()
            }

            activity.binding.bixuanBottomLayoutBar.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.bixuanRelativelayoutTop.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))

            activity.binding.bixuanMViewPager.setBackgroundColor(Color.parseColor("#434343"))
            activity.binding.bixuanViewBottomLayoutBar.visibility = View.GONE
            val fontSize = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            activity.binding.bixuanTevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, fontSize, null, null)
            val exerciseMask = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            activity.binding.bixuanTevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, exerciseMask, null, null)
            val answerCard = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
            activity.binding.bixuanTevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, answerCard, null, null)

//            错题页面同步主题设置
            if (activity.errorPagerAdapter != null) {
                activity.errorPagerAdapter!!.checked = activity.nightMode
                activity.errorPagerAdapter!!.settingInfo = activity.settingInfo
//            通知adapter数据更改
                activity.errorPagerAdapter!!.notifyDataSetChanged()
            }
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }
    }
}
