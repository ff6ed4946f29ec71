/*
 * Reacts to choices in the question-bank settings panel by changing the activity's shared
 * tikuSetting object in place. Every callback writes the whole setting as JSON to mmkv under
 * "tikusettinginfo" and posts a TikuSettingHolder on EventBus, so other screens and subscribers
 * see the new value. Toggle and font callbacks stop there. The three theme callbacks also recolour
 * the exercise layout, swap the navigation icons, and push the setting into skillsAdapter before
 * redrawing its pages.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import api.DataHolders
import api.JsonUtil
import callback.SettingsCallback
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBinding
import org.greenrobot.eventbus.EventBus

/**
 * Holds no state of its own and reads and writes the activity's fields directly.
 * activity.tikuSetting must be non-null before any callback runs, or the !! throws.
 */
class FontAndThemeSettingListener(private val activity: SummaryOfSkillsLearnActivity) : SettingsCallback {
    /**
     * Flips the flag, so two calls restore the original value.
     */
    override fun onNextQuestion() {
        activity.tikuSetting!!.isNextquestion = !activity.tikuSetting!!.isNextquestion
        // The whole setting object is serialized, so the stored JSON always carries every field,
        // not just the changed one. If mmkv is null the change stays in memory only, but the event
        // is still posted.
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.instance.toJson(activity.tikuSetting!!))
        // Font and toggle changes reach the question pages only through this event; the adapter is
        // not refreshed here.
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * Each font callback writes its own fixed value from 1 to 4, so no range check is done here.
     */
    override fun onFontSize1() {
        activity.tikuSetting!!.fontsize = 1
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.instance.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    override fun onFontSize2() {
        activity.tikuSetting!!.fontsize = 2
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.instance.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    override fun onFontSize3() {
        activity.tikuSetting!!.fontsize = 3
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.instance.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    override fun onFontSize4() {
        activity.tikuSetting!!.fontsize = 4
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.instance.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * Light theme: white content areas, the bottom layout bar shown, and the plain icons. The
     * binding cast throws if the activity holds a binding of another type.
     */
    override fun onTheme1() {
        activity.tikuSetting!!.themetype = 1
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.instance.toJson(activity.tikuSetting!!))
        (activity.binding as ActivityQuestionBankExerciseBinding).lly.setBackgroundColor(Color.WHITE)
        (activity.binding as ActivityQuestionBankExerciseBinding).llyByclassifytype.setBackgroundColor(Color.WHITE)
        (activity.binding as ActivityQuestionBankExerciseBinding).toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
        (activity.binding as ActivityQuestionBankExerciseBinding).viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
        (activity.binding as ActivityQuestionBankExerciseBinding).viewPager.setBackgroundColor(Color.WHITE)
        (activity.binding as ActivityQuestionBankExerciseBinding).viewBottomLayoutBar.visibility = View.VISIBLE
        // The drawable goes in the top slot, placing each icon above its label at its intrinsic
        // size.
        var drawable: Drawable = activity.resources.getDrawable(R.mipmap.ic_shangyiti)
        (activity.binding as ActivityQuestionBankExerciseBinding).textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        drawable = activity.resources.getDrawable(R.mipmap.ic_xiayiti)
        (activity.binding as ActivityQuestionBankExerciseBinding).textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        drawable = activity.resources.getDrawable(R.mipmap.ic_timu)
        (activity.binding as ActivityQuestionBankExerciseBinding).textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        // The adapter gets the current answer toggle and setting before notifyDataSetChanged, so
        // rebound pages draw with the new theme. skillsAdapter must be non-null at this point.
        activity.skillsAdapter!!.showAnswer = activity.toggled
        activity.skillsAdapter!!.tikuSetting = activity.tikuSetting
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
        activity.skillsAdapter!!.notifyDataSetChanged()
    }

    /**
     * Flips isEject, then persists and broadcasts the setting like the other toggles.
     */
    override fun onEject() {
        activity.tikuSetting!!.isEject = !activity.tikuSetting!!.isEject
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.instance.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * Unlike theme 1, this hides the bottom layout bar and switches to the _hy icon set.
     */
    override fun onTheme2() {
        activity.tikuSetting!!.themetype = 2
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.instance.toJson(activity.tikuSetting!!))
        (activity.binding as ActivityQuestionBankExerciseBinding).lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
        (activity.binding as ActivityQuestionBankExerciseBinding).llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
        (activity.binding as ActivityQuestionBankExerciseBinding).toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
        (activity.binding as ActivityQuestionBankExerciseBinding).viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
        (activity.binding as ActivityQuestionBankExerciseBinding).viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
        (activity.binding as ActivityQuestionBankExerciseBinding).viewBottomLayoutBar.visibility = View.GONE
        var drawable: Drawable = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
        (activity.binding as ActivityQuestionBankExerciseBinding).textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        drawable = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
        (activity.binding as ActivityQuestionBankExerciseBinding).textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        drawable = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
        (activity.binding as ActivityQuestionBankExerciseBinding).textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        activity.skillsAdapter!!.showAnswer = activity.toggled
        activity.skillsAdapter!!.tikuSetting = activity.tikuSetting
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
        activity.skillsAdapter!!.notifyDataSetChanged()
    }

    /**
     * Flips isPlay, then persists and broadcasts the setting like the other toggles.
     */
    override fun onPlay() {
        activity.tikuSetting!!.isPlay = !activity.tikuSetting!!.isPlay
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.instance.toJson(activity.tikuSetting!!))
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
    }

    /**
     * Shares the _hy icons and the hidden bottom bar with theme 2. Only the colours differ, and
     * here the toolbar and main view match the content background.
     */
    override fun onTheme3() {
        activity.tikuSetting!!.themetype = 3
        activity.mmkv?.putString("tikusettinginfo", JsonUtil.instance.toJson(activity.tikuSetting!!))
        (activity.binding as ActivityQuestionBankExerciseBinding).lly.setBackgroundColor(Color.parseColor("#1A1819"))
        (activity.binding as ActivityQuestionBankExerciseBinding).llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
        (activity.binding as ActivityQuestionBankExerciseBinding).toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
        (activity.binding as ActivityQuestionBankExerciseBinding).viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
        (activity.binding as ActivityQuestionBankExerciseBinding).viewPager.setBackgroundColor(Color.parseColor("#434343"))
        (activity.binding as ActivityQuestionBankExerciseBinding).viewBottomLayoutBar.visibility = View.GONE
        var drawable: Drawable = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
        (activity.binding as ActivityQuestionBankExerciseBinding).textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        drawable = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
        (activity.binding as ActivityQuestionBankExerciseBinding).textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        drawable = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
        (activity.binding as ActivityQuestionBankExerciseBinding).textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        activity.skillsAdapter!!.showAnswer = activity.toggled
        activity.skillsAdapter!!.tikuSetting = activity.tikuSetting
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSetting))
        activity.skillsAdapter!!.notifyDataSetChanged()
    }

}
