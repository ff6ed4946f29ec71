/*
 * Applies answer-sheet settings from SettingsCallback events to ClassifyLearnDetailsActivity. The
 * toggles flip a boolean, and the font handlers store a size level from 1 to 4. The three theme
 * handlers also store a themetype, recolor the layout, swap the icons on the previous, next and
 * counter buttons, and show or hide the bottom bar. They then push favorited and the settings into
 * pagerAdapter and redraw every page. Only the theme handlers touch pagerAdapter, so it must be
 * non-null when they run.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.graphics.Color
import android.view.View

import com.belnolio.lanxiong.R

import api.DataHolders
import api.JsonUtil

import callback.SettingsCallback

import org.greenrobot.eventbus.EventBus

/**
 * Every handler changes the shared tikuSetting in place, saves it under "tikusettinginfo" when
 * mmkv exists, and posts a TikuSettingHolder; tikuSetting must be non-null or each call
 * throws.
 */
class ThemeSettingsListener(private val activity: ClassifyLearnDetailsActivity): SettingsCallback {

    /**
     * Flips isNextquestion, so two calls restore the starting value.
     */
    override fun onNextQuestion() {
        // 下一题
        activity.tikuSetting!!.isNextquestion = !activity.tikuSetting!!.isNextquestion
        if (activity.mmkv != null) {
            activity.mmkv!!.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        }
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * The font handlers differ only in the level stored, one level per method from 1 to 4; no view
     * is redrawn here, and only the event is posted.
     */
    override fun onFontSize1() {
        //设置答题卡字体大小
        activity.tikuSetting!!.fontsize = 1
        if (activity.mmkv != null) {
            activity.mmkv!!.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        }
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * Same steps as onFontSize1, storing level 2.
     */
    override fun onFontSize2() {
        // 设置答题卡字体大小
        activity.tikuSetting!!.fontsize = 2
        if (activity.mmkv != null) {
            activity.mmkv!!.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        }
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * Same steps as onFontSize1, storing level 3.
     */
    override fun onFontSize3() {
        // 设置答题卡字体大小
        activity.tikuSetting!!.fontsize = 3
        if (activity.mmkv != null) {
            activity.mmkv!!.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        }
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * Same steps as onFontSize1, storing level 4.
     */
    override fun onFontSize4() {
        // 设置答题卡字体大小
        activity.tikuSetting!!.fontsize = 4
        if (activity.mmkv != null) {
            activity.mmkv!!.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        }
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * Theme 1 uses white backgrounds with #1578FF on the toolbar and viewMain, shows the bottom
     * bar and uses the plain icons.
     */
    override fun onTheme1() {
        // 设置主题1
        activity.tikuSetting!!.themetype = 1
        if (activity.mmkv != null) {
            activity.mmkv!!.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        }
        // 设置刷新
        activity.binding.run {
            lly.setBackgroundColor(Color.WHITE)
            llyByclassifytype.setBackgroundColor(Color.WHITE)
            toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
            viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
            viewPager.setBackgroundColor(Color.WHITE)
            viewBottomLayoutBar.visibility = View.VISIBLE
            // Each icon is set as the top compound drawable at its intrinsic size, replacing any
            // _hy icon a darker theme set earlier.
            activity.resources.getDrawable(R.mipmap.ic_shangyiti).let {
                textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
            activity.resources.getDrawable(R.mipmap.ic_xiayiti).let {
                textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
            activity.resources.getDrawable(R.mipmap.ic_timu).let {
                textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
        }
        // The adapter gets favorited and the updated settings first, so notifyDataSetChanged
        // rebinds every page with them.
        activity.pagerAdapter!!.checked = activity.favorited
        //设置刷新用户设置
        activity.pagerAdapter!!.settingInfo = activity.tikuSetting
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
        //刷新全部
        activity.pagerAdapter!!.notifyDataSetChanged()
    }

    /**
     * Flips isEject; only the event is posted, and the pager is not refreshed.
     */
    override fun onEject() {
        //答案弹窗开关
        activity.tikuSetting!!.isEject = !activity.tikuSetting!!.isEject
        if (activity.mmkv != null) {
            activity.mmkv!!.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        }
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }


    /**
     * Theme 2 shares the _hy icons and the hidden bottom bar with theme 3; only the colors differ.
     */
    override fun onTheme2() {
        activity.tikuSetting!!.themetype = 2
        if (activity.mmkv != null) {
            activity.mmkv!!.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        }
        // 设置刷新
        activity.binding.run {
            lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
            llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
            toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
            viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
            viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
            viewBottomLayoutBar.visibility = View.GONE
            activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy).let {
                textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
            activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy).let {
                textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
            activity.resources.getDrawable(R.mipmap.ic_timu_hy).let {
                textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
        }
        activity.pagerAdapter!!.checked = activity.favorited
        //设置刷新用户设置
        activity.pagerAdapter!!.settingInfo = activity.tikuSetting
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
        //刷新全部
        activity.pagerAdapter!!.notifyDataSetChanged()
    }

    /**
     * Flips isPlay, then saves and posts it like the other toggles.
     */
    override fun onPlay() {
        //播放音频开关
        activity.tikuSetting!!.isPlay = !activity.tikuSetting!!.isPlay
        if (activity.mmkv != null) {
            activity.mmkv!!.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        }
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * Theme 3 paints lly, llyByclassifytype, the toolbar and viewMain all #1A1819, with #434343 on
     * the pager.
     */
    override fun onTheme3() {
        activity.tikuSetting!!.themetype = 3
        if (activity.mmkv != null) {
            activity.mmkv!!.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        }
        // 设置刷新
        activity.binding.run {
            lly.setBackgroundColor(Color.parseColor("#1A1819"))
            llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
            toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
            viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
            viewPager.setBackgroundColor(Color.parseColor("#434343"))
            // The bottom bar is hidden as in theme 2, so only theme 1 shows it.
            viewBottomLayoutBar.visibility = View.GONE
            activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy).let {
                textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
            activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy).let {
                textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
            activity.resources.getDrawable(R.mipmap.ic_timu_hy).let {
                textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
        }
        // Same adapter refresh as the other themes: favorited and settings are set, then every
        // page is redrawn.
        activity.pagerAdapter!!.checked = activity.favorited
        //设置刷新用户设置
        activity.pagerAdapter!!.settingInfo = activity.tikuSetting
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
        //刷新全部
        activity.pagerAdapter!!.notifyDataSetChanged()
    }
}
