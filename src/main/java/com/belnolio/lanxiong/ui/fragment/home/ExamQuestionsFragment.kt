/*
 * Shows one mock-exam question with its options. newInstance packs the position and the
 * MockBackTextInfo, as JSON, into the fragment arguments. onCreate restores both and loads
 * MockSettingInfo from mmkv, falling back to defaults when nothing is stored. initListener then
 * fills the binding's text views and applies font size and text colour from those settings.
 * initListener depends on onCreate having run first, because it dereferences backTextInfo and
 * settingInfo with !!.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import api.JsonUtil
import uiutil.Logger
import com.android.baselib.ui.base.BindingFragment
import com.google.gson.Gson
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.FragmentExamquestionsBinding
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.MockSettingInfo
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel

class ExamQuestionsFragment :
    BindingFragment<ExamQuestionsViewModel<ExamQuestionsFragment>, FragmentExamquestionsBinding>() {


    /**
     * Question number shown before the text; it stays 0 when no arguments were set.
     */
    var position: Int = 0
    /**
     * Set from the "data" argument in onCreate. It stays null when arguments are absent, which
     * makes initListener throw on its first !!.
     */
    var backTextInfo: MockBackTextInfo? = null
    var settingInfo: MockSettingInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // A missing "data" key yields an empty string, which is passed straight to
            // JsonUtil.fromJson.
            val jsonData = bundle.getString("data", "")
            backTextInfo = JsonUtil.fromJson(jsonData, MockBackTextInfo::class.java)
            position = bundle.getInt("position", 0)
        }

        val mmkv = mmkv
        // mmkv is asserted non-null here. An empty stored string means no saved settings, so a
        // default MockSettingInfo is built instead of parsed.
        val content = mmkv!!.getString("MockSettingInfo", "")
        if (content == "") {
            settingInfo = MockSettingInfo()
        } else {
            settingInfo = Gson().fromJson(content, MockSettingInfo::class.java)
        }
    }

    override fun initView() {
    }


    override fun initListener() {
        Logger.log("查看答案刷新界面   "+position + "   isManySelectAoption   " +  backTextInfo!!.questionText)
        // A null or empty question text is replaced with a loading placeholder. The placeholder is
        // written into backTextInfo itself, so it persists on that object.
        if (backTextInfo!!.questionText.isNullOrEmpty()){
            backTextInfo!!.questionText = "加载中。。。。。" ;
        }
        // Example: position 5 with text "Q" renders as "5、Q".
        binding.typeText.text =  position.toString() + "、" + backTextInfo!!.questionText
        // questionType 0 hides the whole option block. Any other value shows all four options,
        // prefixed A. to D.
        if (backTextInfo!!.questionType==0){
            binding.optionLayout.visibility = View.GONE ;
        }else{
            binding.optionLayout.visibility = View.VISIBLE ;
            binding.option1Text.text = "A." + backTextInfo!!.option1
            binding.option2Text.text = "B." + backTextInfo!!.option2
            binding.option3Text.text = "C." + backTextInfo!!.option3
            binding.option4Text.text = "D." + backTextInfo!!.option4

        }
        // fontsize 1 to 4 maps to 12, 16, 20 and 24 sp, growing 4 sp per step. Any other value
        // leaves the layout's own sizes unchanged.
        when (settingInfo!!.fontsize) {
            1 -> {
                binding.typeText.textSize = 12f ;
                binding.option1Text.textSize = 12f ;
                binding.option2Text.textSize = 12f ;
                binding.option3Text.textSize = 12f ;
                binding.option4Text.textSize = 12f ;
            }
            2 -> {
                binding.typeText.textSize = 16f ;
                binding.option1Text.textSize = 16f ;
                binding.option2Text.textSize = 16f ;
                binding.option3Text.textSize = 16f ;
                binding.option4Text.textSize = 16f ;
            }
            3 -> {
                binding.typeText.textSize = 20f ;
                binding.option1Text.textSize = 20f ;
                binding.option2Text.textSize = 20f ;
                binding.option3Text.textSize = 20f ;
                binding.option4Text.textSize = 20f ;
            }
            4 -> {
                binding.typeText.textSize = 24f ;
                binding.option1Text.textSize = 24f ;
                binding.option2Text.textSize = 24f ;
                binding.option3Text.textSize = 24f ;
                binding.option4Text.textSize = 24f ;
            }
        }
        // themetype 1 and 2 both give black text and 3 gives white. Other values keep the colours
        // from the layout.
        when (settingInfo!!.themetype) {
            1 -> {
                binding.typeText.setTextColor(Color.BLACK)
                binding.option1Text.setTextColor(Color.BLACK)
                binding.option2Text.setTextColor(Color.BLACK)
                binding.option3Text.setTextColor(Color.BLACK)
                binding.option4Text.setTextColor(Color.BLACK)

            }
            2 -> {
                binding.typeText.setTextColor(Color.BLACK)
                binding.option1Text.setTextColor(Color.BLACK)
                binding.option2Text.setTextColor(Color.BLACK)
                binding.option3Text.setTextColor(Color.BLACK)
                binding.option4Text.setTextColor(Color.BLACK)

            }
            3 -> {
                binding.typeText.setTextColor(Color.WHITE)
                binding.option1Text.setTextColor(Color.WHITE)
                binding.option2Text.setTextColor(Color.WHITE)
                binding.option3Text.setTextColor(Color.WHITE)
                binding.option4Text.setTextColor(Color.WHITE)

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_examquestions
    }

    companion object {
        /**
         * Stores the question as JSON under "data" and its number under "position", the same keys
         * onCreate reads back.
         */
        fun newInstance(
            position: Int,
            backtextinfo: MockBackTextInfo
        ): ExamQuestionsFragment {
            val fragment = ExamQuestionsFragment()
            val dataJson =  JsonUtil.toJson(backtextinfo)
            val args = Bundle()
            args.putInt("position", position)
            args.putString("data", dataJson)
            fragment.arguments = args
            return fragment
        }
    }

}
