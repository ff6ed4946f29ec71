/*
 * Collects free-text feedback, shows a live character count, and sends the text through the view
 * model's submitSuggestion. On success it shows a toast and closes. initView sizes a bottom
 * placeholder, loads the stored carType and course values, and attaches the counter.
 * initClickListener checks that the text is not empty before submitting.
 */
package com.belnolio.lanxiong.ui.activity.mine

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import toast.ToastUtil
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityFeedbackBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

class FeedbackActivity : NovelBaseActivity<HomeViewModel<FeedbackActivity>, ActivityFeedbackBinding>(R.layout.activity_feedback) {

    /**
     * Defaults to 1 and is replaced in initView by the stored value, which also falls back to 1.
     */
    var carType = 1
    var course = 1
    var questionType:String ="题干有误"
    companion object {
        fun start(context:Context) {
            var intent =Intent(context, FeedbackActivity:: class.java  );
            context.startActivity(intent);
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this, !isImmersive() , true);
    }

    override fun initView() {
        // Size the placeholder view to the measured root height
        var height = getViewSoftInputRootViewHeight(getRootView())
        Log.e("高度", "" + height)
        mBinding.bottomView.layoutParams.height = height


        // If getMmkv() returns null, the ?. chain gives null and !! throws. This line therefore
        // needs the store to be available.
        carType = getMmkv()?.getInt("carType", 1)!!
        course = getMmkv()?.getInt("course", 1)!!

        mBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the length of the whole text after each edit. For example, typing "abc"
                // shows 3, and deleting one character shows 2.
                mBinding.lengthText?.text = s?.length.toString()
            }

        })
    }

    override fun initClickListener() {
        mBinding.submitText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // 执行提交操作
                var s = mBinding.editText.text.toString()
                // Only fully empty text is rejected, so text made only of spaces is still
                // submitted.
                if (s.isEmpty()) {
                    ToastUtil.show("请输入反馈内容")
                    return
                }

                // Reads the text again at submit time. The lambda shows the success toast,
                // finishes the activity and applies the exit animation.
                mViewModel.submitSuggestion(mBinding.editText.text.toString()) {
                    ToastUtil.show("提交成功")
                    finish()
                    overridePendingTransition(R.anim.Y0, R.anim.b1)
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
    }


    override fun initListener() {
    }
    var lastTime = 0L


}
