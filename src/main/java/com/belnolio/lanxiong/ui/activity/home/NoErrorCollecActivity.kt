/*
 * Shows an empty-state screen for either the wrong-question list or the favorites list, picked by
 * the "type" extra. initView loads the stored car type, course and city code from mmkv. The exam
 * button passes these values and learnKey to viewModel.queryConditionId. When the returned id is
 * nonzero, it opens the exercise detail screen and closes this one.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityNoErrorcollectBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

class NoErrorCollecActivity : NovelBaseActivity<HomeViewModel<NoErrorCollecActivity>, ActivityNoErrorcollectBinding>(R.layout.activity_noerrorcollect) {
    //传参 1：错题 其他：收藏
    companion object Launcher {
        /**
         * A type of 1 selects the wrong-question texts; any other value selects the favorites
         * texts.
         */
        fun start(context: Context,type:Int) {
            val intent = Intent(context, NoErrorCollecActivity::class.java)
            intent.putExtra("type", type)
            // The new-task flag lets callers start this screen with a non-Activity context, such
            // as the application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, !isImmersive, true)
    }

    /**
     * 车型
     */
    var carType: Int = 1

    /**
     * 科目
     */
    var course = 1
    val learnKey: String = "knack_learn"

    var cityCode: String = "0"



    override fun onInitExtras(extras: Bundle?) {

    }

    override fun initView() {
        binding.root.apply {
            // Stretches the root view to the full screen height.
            layoutParams.height =  getScreenHeight(getActivity())
        }
        // The fallbacks of 1, 1 and "0" are used when no value was stored; these three fields feed
        // the query in setListeners.
        carType = mmkv?.getInt("carType", 1)!!
        course = mmkv?.getInt("course", 1)!!
        cityCode = mmkv?.getString("cityCode", "0")!!
        // A missing extra defaults to 1, so the screen then shows the wrong-question texts.
        val type = intent.getIntExtra("type",1)
        if(type == 1){
            binding.tevTitle.text = "我的错题"
            binding.tevContext.text = "暂无错题，快去练习吧~"
        }else{
            binding.tevTitle.text = "我的收藏"
            binding.tevContext.text = "暂无收藏，快去练习吧~"
        }
    }

    override fun setListeners() {
        binding.tevKaoshi.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                viewModel.queryConditionId(carType, course, learnKey,
            cityCode) {
                    // A zero id leaves the user on this screen.
                    if(it.toInt() != 0){
                        BankExercisesDetailsActivity.start(getActivity(),it.toInt())
                        // finish comes before overridePendingTransition so the close animations
                        // play as this screen exits.
                        finish()
                        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
                    }
                }
            }
        })
    }

    override fun initListener() {

    }
}
