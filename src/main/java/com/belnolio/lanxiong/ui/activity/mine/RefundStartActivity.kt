/*
 * Shows the status of a refund request. start() serializes a QueryRefundStateInfo to JSON and
 * passes it as an intent extra. initView decodes it into refundInfo and picks one of three layouts
 * from its state. The return button's click handler reads that same field later, so initView must
 * have run before any click. State 3 also opens the refund list before this screen closes.
 */
package com.belnolio.lanxiong.ui.activity.mine

import util.ActivityNavigator
import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import api.JsonUtil
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityRefundstartBinding
import com.belnolio.lanxiong.model.QueryRefundStateInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

class RefundStartActivity :
    NovelBaseActivity<HomeViewModel<RefundStartActivity>, ActivityRefundstartBinding>(R.layout.activity_refundstart) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isImmersive, true)

    }

    override fun initView() {
        var statusBarHeight = getStatusBarHeight(activity)
        Log.e("高度", "$statusBarHeight")
        // Sizes the top spacer view to the status bar height so content starts below it.
        binding.contentView.layoutParams.height = statusBarHeight
        // The extra key must match the one written in start(); a missing extra makes the !! throw.
        val json = intent.getStringExtra("queryRefundStateInfo")
        refundInfo =
            JsonUtil.instance.fromJson(json!!, QueryRefundStateInfo::class.java)

        // For example, state 1 shows the O2 image with "审核中" and the tip text as is, while state 2
        // shows N2 with "退款成功".
        if (refundInfo!!.state == 1) {
            binding.stateImage.setImageResource(R.mipmap.O2)
            binding.stateText.text = "审核中"
            binding.updateText.visibility = View.GONE
            binding.tipText.text = refundInfo!!.tip
        } else if (refundInfo!!.state == 2) {
            binding.stateImage.setImageResource(R.mipmap.N2)
            binding.stateText.text = "退款成功"
            binding.updateText.visibility = View.GONE
            binding.tipText.text = refundInfo!!.tip
        } else {
            binding.stateImage.setImageResource(R.mipmap.N2)
            binding.stateText.text = "审核不通过"
            binding.updateText.visibility = View.VISIBLE
            binding.updateText.text = "审核时间： ${refundInfo!!.opDate}"
            binding.tipText.text = "原因：" + refundInfo!!.tip
            binding.returnButton.text = "重新提交"
        }


    }

    /**
     * Holds the decoded refund info; it stays null until initView runs, and every read uses !!.
     */
    var refundInfo: QueryRefundStateInfo? = null


    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {


    }

    override fun initClick() {
         binding.returnButton.setOnClickListener(object :SingleClickListener(){
             override fun onSingleClick(v: View?) {
                 // Only state 3 reopens MyRefundActivity before finishing. A state such as 4 shows
                 // the "重新提交" label but only closes the screen.
                 if (refundInfo!!.state == 3) {
                     MyRefundActivity.start14(activity)
                     ActivityNavigator.finish(activity)
                 }else{
                     ActivityNavigator.finish(activity)
                 }
             }
         })
    }


    override fun onResume() {
        super.onResume()

    }

    companion object {
        /**
         * The info is passed as a JSON string, so QueryRefundStateInfo must round-trip through
         * JsonUtil.
         */
        fun start(context: Context, queryRefundStateInfo: QueryRefundStateInfo) {
            val intent = Intent(context,RefundStartActivity::class.java)
            intent.putExtra("queryRefundStateInfo",JsonUtil.instance.toJson(queryRefundStateInfo))
            context.startActivity(intent)
        }

    }

}
