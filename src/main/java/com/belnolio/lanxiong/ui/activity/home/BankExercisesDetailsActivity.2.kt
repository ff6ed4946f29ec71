package com.belnolio.lanxiong.ui.activity.home

import android.graphics.Color
import android.view.View
import api.DataHolders
import api.JsonUtil
import com.belnolio.lanxiong.R
import org.greenrobot.eventbus.EventBus
import callback.SettingsCallback

class BankExercisesDetailsActivity {



    /**
     * Receives settings-panel callbacks for the exercise detail screen and writes each change back
     * through the activity. Every handler needs activity.settingInfo to be non-null, or the `!!`
     * throws before anything is saved.
     */
    class BankExercisesDetailsSettingsListener(private val activity: BankExercisesDetailsActivity) :
        SettingsCallback {

        /**
         * Each handler follows the same order: change settingInfo, write the whole object as JSON
         * under "tikusettinginfo", then post a TikuSettingHolder. Any listener that reads the
         * stored value when the event arrives therefore already sees the new value.
         */
        override fun onNextQuestion() {
            activity.settingInfo!!.isNextquestion = !activity.settingInfo!!.isNextquestion
            // When mmkv is null, the write is skipped but the event below is still posted. The
            // change then lasts only while this settingInfo object is alive.
            activity.mmkv?.putString(
                "tikusettinginfo",
                JsonUtil.instance.toJson(activity.settingInfo!!)
            )
            // The event carries the same settingInfo reference that was just changed, so
            // subscribers see the live object.
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))

        }

        /**
         * fontsize runs in steps: 1 small, 2 medium, 3 large and 4 extra large. Consumers are
         * expected to read it as a step, not as a size in points.
         */
        override fun onFontSize1() {
            activity.settingInfo!!.fontsize = 1
            activity.mmkv?.putString(
                "tikusettinginfo",
                JsonUtil.instance.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        override fun onFontSize2() {
            activity.settingInfo!!.fontsize = 2
            activity.mmkv?.putString(
                "tikusettinginfo",
                JsonUtil.instance.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        override fun onFontSize3() {
            activity.settingInfo!!.fontsize = 3
            activity.mmkv?.putString(
                "tikusettinginfo",
                JsonUtil.instance.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        override fun onFontSize4() {
            activity.settingInfo!!.fontsize = 4
            activity.mmkv?.putString(
                "tikusettinginfo",
                JsonUtil.instance.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        /**
         * themetype 1 is the light theme, 2 is gray and 3 is dark. Each theme handler restyles
         * both the exercise views and the wrong-question views, because both sets live in the same
         * binding.
         */
        override fun onTheme1() {

            activity.settingInfo!!.themetype = 1
            activity.mmkv?.putString(
                "tikusettinginfo",
                JsonUtil.instance.toJson(activity.settingInfo!!)
            )

            // Only the light theme shows the dividers and uses the plain icon set. Gray and dark
            // hide the dividers and switch to the `_hy` icons.
            activity.binding.errorRootLayout.setBackgroundColor(Color.WHITE)
            activity.binding.errorPagerLayout.setBackgroundColor(Color.WHITE)
            // The status bar and title bar are given the same color again in the exercise block
            // below. Either block alone is enough to set them.
            activity.binding.statusBarView.setBackgroundColor(Color.parseColor("#1578FF"))
            activity.binding.titleBarLayout.setBackgroundColor(Color.parseColor("#1578FF"))

            activity.binding.errorBottomBar.setBackgroundColor(Color.WHITE)
            activity.binding.errorDivider.visibility = View.VISIBLE
            val fontSize = activity.resources.getDrawable(R.mipmap.ic_shangyiti)
            activity.binding.errorPreviousButton.setCompoundDrawablesWithIntrinsicBounds(null, fontSize, null, null)
            val exerciseMask = activity.resources.getDrawable(R.mipmap.ic_xiayiti)
            activity.binding.errorNextButton.setCompoundDrawablesWithIntrinsicBounds(null, exerciseMask, null, null)
            val answerCard = activity.resources.getDrawable(R.mipmap.ic_timu)
            activity.binding.errorQuestionCardButton.setCompoundDrawablesWithIntrinsicBounds(null, answerCard, null, null)

//            错题页面同步主题设置
            if (activity.errorPagerAdapter != null) {
                // nightMode is copied from the activity, not derived from themetype. The adapter
                // gets whatever isNightMode holds at this moment.
                activity.errorPagerAdapter!!.nightMode = activity.isNightMode
                activity.errorPagerAdapter!!.settingInfo = activity.settingInfo
//            通知adapter数据更改
                activity.errorPagerAdapter!!.notifyDataSetChanged()
            }


            activity.binding.exerciseRootLayout.setBackgroundColor(Color.WHITE)
            activity.binding.exercisePagerLayout.setBackgroundColor(Color.WHITE)
            activity.binding.statusBarView.setBackgroundColor(Color.parseColor("#1578FF"))
            activity.binding.titleBarLayout.setBackgroundColor(Color.parseColor("#1578FF"))

            activity.binding.exerciseBottomBar.setBackgroundColor(Color.WHITE)
            activity.binding.exerciseDivider.visibility = View.VISIBLE
            val collectFavorite = activity.resources.getDrawable(R.mipmap.ic_shangyiti)
            activity.binding.exercisePreviousButton.setCompoundDrawablesWithIntrinsicBounds(null, collectFavorite, null, null)
            val shareToFriend = activity.resources.getDrawable(R.mipmap.ic_xiayiti)
            activity.binding.exerciseNextButton.setCompoundDrawablesWithIntrinsicBounds(null, shareToFriend, null, null)
            val moreFunctions = activity.resources.getDrawable(R.mipmap.ic_timu)
            activity.binding.exerciseQuestionCardButton.setCompoundDrawablesWithIntrinsicBounds(null, moreFunctions, null, null)

//            更改主题颜色，刷新页面
            if (activity.pagerAdapter != null) {
                activity.pagerAdapter!!.nightMode = activity.isNightMode
                activity.pagerAdapter!!.settingInfo = activity.settingInfo
                activity.pagerAdapter!!.notifyDataSetChanged()
            }

            // The event is posted last, after both adapters have been refreshed, so the on-screen
            // pages are already restyled when other subscribers react.
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))

        }

        /**
         * This toggle flips a flag and changes no views here. The effect is left to subscribers of
         * the posted event.
         */
        override fun onEject() {
            activity.settingInfo!!.isEject = !activity.settingInfo!!.isEject
            activity.mmkv?.putString(
                "tikusettinginfo",
                JsonUtil.instance.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        /**
         * Gray theme colors: page #B0BFC6, bars #607D8B, bottom bar #CFD8DD.
         */
        override fun onTheme2() {

            activity.settingInfo!!.themetype = 2
            activity.mmkv?.putString(
                "tikusettinginfo",
                JsonUtil.instance.toJson(activity.settingInfo!!)
            )

            // This handler restyles the exercise views before the wrong-question views, the
            // reverse of the light handler. The order does not matter, since no step depends on
            // another.
            activity.binding.exerciseRootLayout.setBackgroundColor(Color.parseColor("#B0BFC6"))
            activity.binding.exercisePagerLayout.setBackgroundColor(Color.parseColor("#B0BFC6"))
            activity.binding.statusBarView.setBackgroundColor(Color.parseColor("#607D8B"))
            activity.binding.titleBarLayout.setBackgroundColor(Color.parseColor("#607D8B"))

            activity.binding.exerciseBottomBar.setBackgroundColor(Color.parseColor("#CFD8DD"))
            activity.binding.exerciseDivider.visibility = View.GONE
            val collectFavorite = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            activity.binding.exercisePreviousButton.setCompoundDrawablesWithIntrinsicBounds(null, collectFavorite, null, null)
            val shareToFriend = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            activity.binding.exerciseNextButton.setCompoundDrawablesWithIntrinsicBounds(null, shareToFriend, null, null)
            val moreFunctions = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
            activity.binding.exerciseQuestionCardButton.setCompoundDrawablesWithIntrinsicBounds(null, moreFunctions, null, null)

//            更改主题颜色，刷新页面
            activity.pagerAdapter!!.nightMode = activity.isNightMode
            activity.pagerAdapter!!.settingInfo = activity.settingInfo
            activity.pagerAdapter!!.notifyDataSetChanged()

            activity.binding.errorRootLayout.setBackgroundColor(Color.parseColor("#B0BFC6"))
            activity.binding.errorPagerLayout.setBackgroundColor(Color.parseColor("#B0BFC6"))
            activity.binding.statusBarView.setBackgroundColor(Color.parseColor("#607D8B"))
            activity.binding.titleBarLayout.setBackgroundColor(Color.parseColor("#607D8B"))

            activity.binding.errorBottomBar.setBackgroundColor(Color.parseColor("#CFD8DD"))
            activity.binding.errorDivider.visibility = View.GONE
            val fontSize = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            activity.binding.errorPreviousButton.setCompoundDrawablesWithIntrinsicBounds(null, fontSize, null, null)
            val exerciseMask = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            activity.binding.errorNextButton.setCompoundDrawablesWithIntrinsicBounds(null, exerciseMask, null, null)
            val answerCard = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
            activity.binding.errorQuestionCardButton.setCompoundDrawablesWithIntrinsicBounds(null, answerCard, null, null)

//            错题页面同步主题设置
            if (activity.errorPagerAdapter != null) {
                activity.errorPagerAdapter!!.nightMode = activity.isNightMode
                activity.errorPagerAdapter!!.settingInfo = activity.settingInfo
//            通知adapter数据更改
                activity.errorPagerAdapter!!.notifyDataSetChanged()
            }
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))

        }

        /**
         * Same pattern as the other toggles: it inverts isPlay, saves, and notifies subscribers,
         * with no view changes.
         */
        override fun onPlay() {
            activity.settingInfo!!.isPlay = !activity.settingInfo!!.isPlay
            activity.mmkv?.putString(
                "tikusettinginfo",
                JsonUtil.instance.toJson(activity.settingInfo!!)
            )
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }

        /**
         * Dark theme colors: the page, status bar and title bar all use #1A1819, and the bottom
         * bar uses #434343. The icons are the same `_hy` set as in the gray theme.
         */
        override fun onTheme3() {

            activity.settingInfo!!.themetype = 3
            activity.mmkv?.putString(
                "tikusettinginfo",
                JsonUtil.instance.toJson(activity.settingInfo!!)
            )

            activity.binding.exerciseRootLayout.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.exercisePagerLayout.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.statusBarView.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.titleBarLayout.setBackgroundColor(Color.parseColor("#1A1819"))

            activity.binding.exerciseBottomBar.setBackgroundColor(Color.parseColor("#434343"))
            activity.binding.exerciseDivider.visibility = View.GONE
            val collectFavorite = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            activity.binding.exercisePreviousButton.setCompoundDrawablesWithIntrinsicBounds(null, collectFavorite, null, null)
            val shareToFriend = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            activity.binding.exerciseNextButton.setCompoundDrawablesWithIntrinsicBounds(null, shareToFriend, null, null)
            val moreFunctions = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
            activity.binding.exerciseQuestionCardButton.setCompoundDrawablesWithIntrinsicBounds(null, moreFunctions, null, null)

//            更改主题颜色，刷新页面
            activity.pagerAdapter!!.nightMode = activity.isNightMode
            activity.pagerAdapter!!.settingInfo = activity.settingInfo
            activity.pagerAdapter!!.notifyDataSetChanged()

            activity.binding.errorRootLayout.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.errorPagerLayout.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.statusBarView.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.titleBarLayout.setBackgroundColor(Color.parseColor("#1A1819"))

            activity.binding.errorBottomBar.setBackgroundColor(Color.parseColor("#434343"))
            activity.binding.errorDivider.visibility = View.GONE
            val fontSize = activity.resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            activity.binding.errorPreviousButton.setCompoundDrawablesWithIntrinsicBounds(null, fontSize, null, null)
            val exerciseMask = activity.resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            activity.binding.errorNextButton.setCompoundDrawablesWithIntrinsicBounds(null, exerciseMask, null, null)
            val answerCard = activity.resources.getDrawable(R.mipmap.ic_timu_hy)
            activity.binding.errorQuestionCardButton.setCompoundDrawablesWithIntrinsicBounds(null, answerCard, null, null)

//            错题页面同步主题设置
            if (activity.errorPagerAdapter != null) {
                activity.errorPagerAdapter!!.nightMode = activity.isNightMode
                activity.errorPagerAdapter!!.settingInfo = activity.settingInfo
//            通知adapter数据更改
                activity.errorPagerAdapter!!.notifyDataSetChanged()
            }
            // Subscribers receive the event only after the settings are saved and both pagers are
            // refreshed.
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.settingInfo))
        }
    }

}
