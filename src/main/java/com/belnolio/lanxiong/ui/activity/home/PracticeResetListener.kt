/*
 * Resets a category practice session when the clear dialog is confirmed. It zeroes the stored
 * position, answer states and right/wrong counts under keys built from carType, course and
 * classifyId, then unselects every question in the answer sheet. It rebuilds the pager from page 1
 * of queryClassifyTypePage, toggles the bottom sheet and posts LearnClearProgressEvent. The
 * cancel, show and dismiss callbacks do nothing.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belnolio.lanxiong.adapter.ClassifyLearnPagerAdapter
import com.belnolio.lanxiong.model.BackTextInfo

import api.DataHolders
import api.JsonUtil

import callback.ClearDialogCallback

import org.greenrobot.eventbus.EventBus

class PracticeResetListener(private val activity: ClassifyLearnDetailsActivity): ClearDialogCallback {

    override fun onConfirm() {
        activity.currentIndex = 0
        activity.prevIndex = activity.currentIndex
        // Each mmkv key ends with carType_course_classifyId; for example, carType 1, course 2 and
        // classifyId 30 give "category_practice_mmkv_bankexercises_index1_2_30".
        if (activity.mmkv != null) {
            //当前的刷题位置
            activity.mmkv!!.putInt("category_practice_mmkv_bankexercises_index" + "${activity.carType}_${activity.course}_${activity.classifyId}", 0)
        }
        // The counter reads 1 of totalCount because the position was just reset to index 0.
        activity.binding.textTimuNumber.text = "1/${activity.totalCount}"
        //清空所有答题状态
        activity.existStates!!.clear()
        // Writes the now-empty list as JSON, so the stored states match the cleared in-memory
        // list.
        if (activity.mmkv != null) {
            activity.mmkv!!.encode(
                "category_practice_existtopicstate_list" + "${activity.carType}_${activity.course}_${activity.classifyId}",
                JsonUtil.toJson(activity.existStates!!)
            )
        }
        //清空用户选择过的答案记录
        activity.trueCount = 0
        // This write and the wrong-count write below have no null check, so a null mmkv throws
        // here.
        activity.mmkv!!.putInt(
            "category_practice_mmkv_bankexercises_truenumberadd"
                    + "${activity.carType}_${activity.course}_${activity.classifyId}", 0
        )

        activity.wrongCount = 0
        activity.mmkv!!.putInt(
            "category_practice_mmkv_bankexercises_wrongnumberadd"
                    + "${activity.carType}_${activity.course}_${activity.classifyId}", 0
        )
        activity.binding.run {
            textTrue.text = "${activity.trueCount}"
            textWrong.text = "${activity.wrongCount}"
        }
        //清空用户选择
        val selectedSize = activity.classifyTypes.size
        // Every item loses its selection and its per-session result (0), and each item is redrawn
        // one at a time.
        if (selectedSize > 0) {
            for (i in 0 until selectedSize) {
                activity.classifyTypes[i].isSelected = false
                // 本次刷题答题状态
                activity.classifyTypes[i].questionresults = 0
                activity.detailsAdapter!!.refreshItem(i)
            }
        }
        // Only the first item is selected again; because this indexes classifyTypes[0], an empty
        // classifyTypes throws here.
        activity.classifyTypes[activity.currentIndex].isSelected = true
        activity.detailsAdapter!!.refreshItem(activity.currentIndex)
        activity.binding.recyclerView.scrollToPosition(activity.currentIndex)

        // Drops the old adapter and refills backTexts with totalCount blank BackTextInfo entries,
        // so the pager has one page per question before any records arrive.
        activity.pagerAdapter = null
        activity.backTexts.clear()
        for (i in 0 until activity.totalCount) {
            activity.backTexts.add(i, BackTextInfo())
        }
        activity.pageNum = 1
        // pageNum was just set to 1, so let always runs. The callback copies records into the
        // first slots: 20 records fill backTexts[0..19] and the rest stay blank. set needs the
        // record count to be no more than totalCount.
        activity.pageNum?.let { page ->
            activity.viewModel.queryClassifyTypePage(
                page,
                activity.carType,
                activity.course,
                activity.category,
                activity.cityCode,
                activity.classifyId
            ) {
                val size = it.records.size
                if (size > 0) {
                    for (i in 0 until size) {
                        activity.backTexts.set(i, it.records[i])
                    }
                }
                activity.pagerAdapter =
                    ClassifyLearnPagerAdapter(
                        activity,
                        activity.backTexts,
                        activity.classifyId,
                        activity.source
                    )
                // The new adapter gets the current favorited flag and tikuSetting before it is
                // attached to the ViewPager.
                activity.pagerAdapter!!.apply {
                    checked = activity.favorited
                    //设置刷新用户设置
                    settingInfo = activity.tikuSetting
                }
                activity.binding.viewPager.apply {
                    adapter = activity.pagerAdapter!!
                    registerOnPageChangeCallback(activity.pageChangeCallback)
                }
                activity.pagerAdapter!!.notifyDataSetChanged()
            }
        }
        // Flips the bottom sheet. If it is not expanded, it expands and viewBottom and viewTop are
        // shown; otherwise it collapses and both views are hidden.
        if (activity.bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            activity.binding.run {
                viewBottom.visibility = View.VISIBLE
                viewTop.visibility = View.VISIBLE
            }
        } else {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.binding.run {
                viewBottom.visibility = View.GONE
                viewTop.visibility = View.GONE
            }
        }
        // Posted right away, without waiting for the page query callback above, so subscribers may
        // hear of the reset before the pager is rebuilt.
        EventBus.getDefault().post(DataHolders.LearnClearProgressEvent())
    }

    override fun onCancel() {
    }

    override fun onShow() {
    }

    override fun onDismiss() {
    }
}
