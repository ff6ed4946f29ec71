/*
 * Handles the exercise settings panel of CollectDetailsActivity. The next-question, eject and play
 * handlers flip a boolean, while the font-size and theme handlers set a fixed value, so repeating
 * them changes nothing. Every handler ends by posting a TikuSettingHolder over EventBus, which is
 * how other components learn of the change. The three theme handlers also recolour the binding's
 * views and swap the icons on the previous, next and number labels. They then push the settings
 * into adapterPageBook, posting the event before the adapter redraws.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.graphics.Color
import android.view.View
import api.DataHolders
import api.JsonUtil
import org.greenrobot.eventbus.EventBus
import callback.SettingsCallback
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBinding

/**
 * Each handler changes the shared activity.tikuSettinginfo in place and saves the whole object as JSON
 * under "tikusettinginfo", so the stored copy always matches the last change. All of them fail
 * with a NullPointerException if tikuSetting is null.
 */
class SettingsChangeListener(
    private val activity: CollectDetailsActivity
) : SettingsCallback {
    /**
     * Flips isNextquestion, so two calls restore the original value.
     */
    override fun onNextQuestion() {
        activity.tikuSettinginfo!!.isNextquestion = !activity.tikuSettinginfo!!.isNextquestion
        // When mmkv is null the save is skipped silently but the event below is still posted.
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSettinginfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettinginfo))
    }

    /**
     * Font sizes 1 to 4 each have a handler that assigns a constant, and none of them touches a
     * view directly.
     */
    override fun onFontSize1() {
        activity.tikuSettinginfo!!.fontsize = 1
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSettinginfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettinginfo))
    }

    override fun onFontSize2() {
        activity.tikuSettinginfo!!.fontsize = 2
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSettinginfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettinginfo))
    }

    override fun onFontSize3() {
        activity.tikuSettinginfo!!.fontsize = 3
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSettinginfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettinginfo))
    }

    override fun onFontSize4() {
        activity.tikuSettinginfo!!.fontsize = 4
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSettinginfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettinginfo))
    }

    /**
     * Theme 1 uses white content areas with a blue toolbar and main view. It is the only theme
     * that shows viewBottomLayoutBar and uses the non-_hy icons.
     */
    override fun onTheme1() {
        activity.tikuSettinginfo!!.themetype = 1
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSettinginfo!!))

        // Update UI theme for white mode
        (activity.binding as ActivityQuestionBankExerciseBinding).apply {
            lly.setBackgroundColor(Color.WHITE)
            llyByclassifytype.setBackgroundColor(Color.WHITE)
            toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
            viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
            viewPager.setBackgroundColor(Color.WHITE)
            viewBottomLayoutBar.visibility = View.VISIBLE

            // Update drawable icons for white theme
            val drawableBefore = activity.resources.getDrawable(R.mipmap.ic_shangyiti)
            textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableBefore, null, null)
            val drawableAfter = activity.resources.getDrawable(R.mipmap.ic_xiayiti)
            textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableAfter, null, null)
            val drawableCard = activity.resources.getDrawable(R.mipmap.ic_timu)
            textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawableCard, null, null)
        }

        // Update pager adapter
        activity.adapterPageBook!!.checked = activity.iscollect
        activity.adapterPageBook!!.settingInfo = activity.tikuSettinginfo
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettinginfo))
        // The redraw comes after the event post, so the adapter repaints with the new theme
        // already stored in settingInfo.
        activity.adapterPageBook!!.notifyDataSetChanged()
    }

    /**
     * Flips isEject. Like onNextQuestion and onPlay, it only saves and broadcasts.
     */
    override fun onEject() {
        activity.tikuSettinginfo!!.isEject = !activity.tikuSettinginfo!!.isEject
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSettinginfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettinginfo))
    }

    /**
     * Theme 2 uses gray backgrounds with a darker gray toolbar and main view, and the viewPager
     * gets its own lighter gray.
     */
    override fun onTheme2() {
        activity.tikuSettinginfo!!.themetype = 2
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSettinginfo!!))

        // Update UI theme for gray mode
        (activity.binding as ActivityQuestionBankExerciseBinding).apply {
            lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
            llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
            toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
            viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
            viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
            // Both theme 2 and theme 3 hide viewBottomLayoutBar, so switching to theme 1 is the
            // only path that shows it again.
            viewBottomLayoutBar.visibility = View.GONE

            // Update drawable icons for gray theme
            val drawableBefore = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableBefore, null, null)
            val drawableAfter = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableAfter, null, null)
            val drawableCard = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
            textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawableCard, null, null)
        }

        // Update pager adapter
        activity.adapterPageBook!!.checked = activity.iscollect
        activity.adapterPageBook!!.settingInfo = activity.tikuSettinginfo
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettinginfo))
        activity.adapterPageBook!!.notifyDataSetChanged()
    }

    /**
     * Flips isPlay, so two calls restore the original value.
     */
    override fun onPlay() {
        activity.tikuSettinginfo!!.isPlay = !activity.tikuSettinginfo!!.isPlay
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSettinginfo!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettinginfo))
    }

    /**
     * The dark theme gives lly, llyByclassifytype, toolbarTitle and viewMain one shared color.
     * viewPager alone gets a lighter shade.
     */
    override fun onTheme3() {
        activity.tikuSettinginfo!!.themetype = 3
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.toJson(activity.tikuSettinginfo!!))

        // Update UI theme for dark mode
        (activity.binding as ActivityQuestionBankExerciseBinding).apply {
            lly.setBackgroundColor(Color.parseColor("#1A1819"))
            llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
            toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
            viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
            viewPager.setBackgroundColor(Color.parseColor("#434343"))
            viewBottomLayoutBar.visibility = View.GONE

            // Update drawable icons for dark theme
            val drawableBefore = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableBefore, null, null)
            val drawableAfter = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawableAfter, null, null)
            val drawableCard = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
            textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawableCard, null, null)
        }

        // Update pager adapter
        activity.adapterPageBook!!.checked = activity.iscollect
        activity.adapterPageBook!!.settingInfo = activity.tikuSettinginfo
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettinginfo))
        // As in the other themes, adapterPageBook redraws only after its checked and settingInfo
        // fields are updated and the event is posted.
        activity.adapterPageBook!!.notifyDataSetChanged()
    }
}
