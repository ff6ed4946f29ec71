/*
 * Applies each choice from the question-bank settings panel to the shared activity.settingInfo
 * object. Every handler changes one field, saves the whole object as JSON under the mmkv key
 * "tikusettinginfo", and posts a TikuSettingHolder event that carries that same object. The three
 * theme handlers also recolour the practice screen, swap the navigation icons and refresh the
 * pager adapter so the pages redraw with the new settings. settingInfo must be non-null for every
 * handler. The theme handlers also need pagerAdapter to be non-null.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.graphics.Color
import android.view.View

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBinding

import org.greenrobot.eventbus.EventBus

import callback.SettingsCallback

import api.DataHolders
import api.JsonUtil

class SettingsOptionListener(private val activity: TestSitePracticeDetailsActivity) : SettingsCallback {

    /**
     * Flips the current isEject value, so calling it twice returns to the starting state. If mmkv
     * is null, saving is skipped but the event is still posted.
     */
    override fun onEject() {
        activity.settingInfo!!.isEject = !activity.settingInfo!!.isEject
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.settingInfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
    }

    override fun onPlay() {
        // Toggles isPlay in the same way, so it is saved and then broadcast.
        activity.settingInfo!!.isPlay = !activity.settingInfo!!.isPlay
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.settingInfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
    }

    override fun onNextQuestion() {
        // Toggles isNextquestion in the same way.
        activity.settingInfo!!.isNextquestion = !activity.settingInfo!!.isNextquestion
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.settingInfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
    }

    /**
     * The four font handlers each set fontsize to a fixed level from 1 to 4, so calling one again
     * changes nothing.
     */
    override fun onFontSize1() {
        activity.settingInfo!!.fontsize = 1
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.settingInfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
    }

    override fun onFontSize2() {
        activity.settingInfo!!.fontsize = 2
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.settingInfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
    }

    override fun onFontSize3() {
        activity.settingInfo!!.fontsize = 3
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.settingInfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
    }

    override fun onFontSize4() {
        activity.settingInfo!!.fontsize = 4
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.settingInfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
    }

    /**
     * Theme 1 uses white content areas with a blue title bar, shows the bottom layout bar and uses
     * the plain navigation icons.
     */
    override fun onTheme1() {
        activity.settingInfo!!.themetype = 1
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.settingInfo!!))
        val practiceBinding = activity.binding as ActivityQuestionBankExerciseBinding
        practiceBinding.lly.setBackgroundColor(Color.WHITE)
        practiceBinding.llyByclassifytype.setBackgroundColor(Color.WHITE)
        practiceBinding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
        practiceBinding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
        practiceBinding.viewPager.setBackgroundColor(Color.WHITE)
        practiceBinding.viewBottomLayoutBar.visibility = View.VISIBLE
        // The icon is drawn above the text, because only the top slot is set.
        val drawable2 = activity.resources.getDrawable(R.mipmap.ic_shangyiti)
        practiceBinding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)
        val drawable3 = activity.resources.getDrawable(R.mipmap.ic_xiayiti)
        practiceBinding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null)
        val drawable4 = activity.resources.getDrawable(R.mipmap.ic_timu)
        practiceBinding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null)
        // The pager adapter is given the current practice mode and settings. notifyDataSetChanged
        // is called last so the visible pages rebind with the new theme.
        val adapter = activity.pagerAdapter!!
        adapter.showAnswer = activity.practiceMode
        adapter.tikuSetting = activity.settingInfo
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        adapter.notifyDataSetChanged()
    }

    /**
     * Theme 2 uses grey-blue backgrounds. It shares the _hy icon set with theme 3.
     */
    override fun onTheme2() {
        activity.settingInfo!!.themetype = 2
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.settingInfo!!))
        val practiceBinding = activity.binding as ActivityQuestionBankExerciseBinding
        practiceBinding.lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
        practiceBinding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
        practiceBinding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
        practiceBinding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
        practiceBinding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
        // Themes 2 and 3 hide the bottom layout bar, which only theme 1 shows.
        practiceBinding.viewBottomLayoutBar.visibility = View.GONE
        val drawable2 = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
        practiceBinding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)
        val drawable3 = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
        practiceBinding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null)
        val drawable4 = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
        practiceBinding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null)
        // This throws if pagerAdapter is null. onConfirm in PracticeActionListener leaves it null
        // until the first page arrives.
        val adapter = activity.pagerAdapter!!
        adapter.showAnswer = activity.practiceMode
        adapter.tikuSetting = activity.settingInfo
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        adapter.notifyDataSetChanged()
    }

    /**
     * Theme 3 uses a dark palette: the title bar and main view share the same near-black colour,
     * and the pager is set to a dark grey.
     */
    override fun onTheme3() {
        activity.settingInfo!!.themetype = 3
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.settingInfo!!))
        val practiceBinding = activity.binding as ActivityQuestionBankExerciseBinding
        practiceBinding.lly.setBackgroundColor(Color.parseColor("#1A1819"))
        practiceBinding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
        practiceBinding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
        practiceBinding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
        practiceBinding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
        practiceBinding.viewBottomLayoutBar.visibility = View.GONE
        val drawable2 = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
        practiceBinding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)
        val drawable3 = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
        practiceBinding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null)
        val drawable4 = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
        practiceBinding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null)
        // This updates the adapter the same way as the other themes, with the mode and settings
        // applied before the event is posted and the refresh is called.
        val adapter = activity.pagerAdapter!!
        adapter.showAnswer = activity.practiceMode
        adapter.tikuSetting = activity.settingInfo
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        adapter.notifyDataSetChanged()
    }
}
