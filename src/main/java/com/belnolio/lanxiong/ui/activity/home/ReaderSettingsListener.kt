/*
 * Applies reader-setting changes for the error-review screen. Every handler first changes the
 * activity's shared tikuSetting, then stores the whole object as JSON in mmkv under the key
 * tikusettinginfo, and then posts a TikuSettingHolder on the EventBus so subscribers can pick up
 * the new values. The theme handlers also recolour the screen's views, swap the icons on the three
 * bottom buttons and push the settings into the pager adapter before rebinding its pages.
 * tikuSetting must be non-null for every handler, and pagerAdapter must also be non-null for the
 * theme handlers.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.belnolio.lanxiong.R
import api.DataHolders.TikuSettingHolder
import org.greenrobot.eventbus.EventBus
import callback.SettingsCallback
import api.JsonUtil

class ReaderSettingsListener(private val activity: ErrorDetailsActivity) : SettingsCallback {

    /**
     * Font size is stored as a level from 1 to 4, one handler per level, rather than as a point
     * size.
     */
    override fun onFontSize1() {
        activity.tikuSetting!!.fontsize = 1
        // The field is set before serialising, so the saved JSON already holds the new size; if
        // mmkv is null, nothing is saved, but the event is still posted.
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(TikuSettingHolder(activity.tikuSetting))
    }

    override fun onFontSize2() {
        activity.tikuSetting!!.fontsize = 2
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(TikuSettingHolder(activity.tikuSetting))
    }

    override fun onFontSize3() {
        activity.tikuSetting!!.fontsize = 3
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(TikuSettingHolder(activity.tikuSetting))
    }

    override fun onFontSize4() {
        activity.tikuSetting!!.fontsize = 4
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * onEject, onNextQuestion and onPlay each flip their boolean, so two calls in a row restore
     * the saved value.
     */
    override fun onEject() {
        activity.tikuSetting!!.isEject = !activity.tikuSetting!!.isEject
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(TikuSettingHolder(activity.tikuSetting))
    }

    override fun onNextQuestion() {
        activity.tikuSetting!!.isNextquestion = !activity.tikuSetting!!.isNextquestion
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(TikuSettingHolder(activity.tikuSetting))
    }

    override fun onPlay() {
        activity.tikuSetting!!.isPlay = !activity.tikuSetting!!.isPlay
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * Theme 1 is the only theme that shows the bottom layout bar and uses the plain icon set;
     * themes 2 and 3 hide the bar and share the _hy icons.
     */
    override fun onTheme1() {
        activity.tikuSetting!!.themetype = 1
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        activity.binding.lly.setBackgroundColor(Color.WHITE)
        activity.binding.llyByclassifytype.setBackgroundColor(Color.WHITE)
        activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
        activity.binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
        activity.binding.viewPager.setBackgroundColor(Color.WHITE)
        activity.binding.viewBottomLayoutBar.visibility = View.VISIBLE
        val drawableLeft: Drawable = activity.resources.getDrawable(R.mipmap.ic_shangyiti)
        // The second argument of setCompoundDrawablesWithIntrinsicBounds is the top slot, so each
        // icon sits above its button text.
        activity.binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null)
        val drawableCenter: Drawable = activity.resources.getDrawable(R.mipmap.ic_xiayiti)
        activity.binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableCenter, null, null)
        val drawableRight: Drawable = activity.resources.getDrawable(R.mipmap.ic_timu)
        activity.binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null)

        // The theme handlers throw if pagerAdapter is null, which QuestionSheetCallback.onConfirm
        // causes from the moment it clears the adapter until its query callback sets a new one.
        activity.pagerAdapter!!.checked = activity.showAnswer
        activity.pagerAdapter!!.settingInfo = activity.tikuSetting
        // The event is posted before the adapter rebinds, so subscribers see the new theme no
        // later than the pages do.
        EventBus.getDefault().post(TikuSettingHolder(activity.tikuSetting))
        activity.pagerAdapter!!.notifyDataSetChanged()
    }

    override fun onTheme2() {
        activity.tikuSetting!!.themetype = 2
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        activity.binding.lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
        activity.binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
        activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
        activity.binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
        activity.binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
        // Hiding the bar here means that switching back to theme 1 is the only way to show it
        // again.
        activity.binding.viewBottomLayoutBar.visibility = View.GONE
        val drawableLeft: Drawable = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
        activity.binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null)
        val drawableCenter: Drawable = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
        activity.binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableCenter, null, null)
        val drawableRight: Drawable = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
        activity.binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null)

        activity.pagerAdapter!!.checked = activity.showAnswer
        activity.pagerAdapter!!.settingInfo = activity.tikuSetting
        EventBus.getDefault().post(TikuSettingHolder(activity.tikuSetting))
        activity.pagerAdapter!!.notifyDataSetChanged()
    }

    /**
     * Theme 3 gives lly, the classify layout, the toolbar and viewMain the same colour, and only
     * the pager gets a different one.
     */
    override fun onTheme3() {
        activity.tikuSetting!!.themetype = 3
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSetting!!))
        activity.binding.lly.setBackgroundColor(Color.parseColor("#1A1819"))
        activity.binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
        activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
        activity.binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
        activity.binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
        activity.binding.viewBottomLayoutBar.visibility = View.GONE
        val drawableLeft: Drawable = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
        activity.binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null)
        val drawableCenter: Drawable = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
        activity.binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableCenter, null, null)
        val drawableRight: Drawable = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
        activity.binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null)
        activity.pagerAdapter!!.checked = activity.showAnswer
        activity.pagerAdapter!!.settingInfo = activity.tikuSetting
        EventBus.getDefault().post(TikuSettingHolder(activity.tikuSetting))
        activity.pagerAdapter!!.notifyDataSetChanged()
    }
}
