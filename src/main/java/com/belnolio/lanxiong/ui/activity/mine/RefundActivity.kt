/*
 * Refund entry screen with two actions. Both call queryRefundState and then route on whether the
 * result's tip is null. The refund button first requires the forever-VIP flag and otherwise offers
 * a dialog leading to OpenVipActivity. The record button only shows a toast when no application
 * exists. Every path that opens another refund screen also finishes this one.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import listener.SingleClickListener
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityRefundBinding
import com.belnolio.lanxiong.dialog.GeneralDialog
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.ConfirmListener
import util.ActivityNavigator
import uiutil.StatusBarUtils
import app.user.UserManager
import toast.ToastUtil

class RefundActivity : NovelBaseActivity<HomeViewModel<RefundActivity>, ActivityRefundBinding>(
    R.layout.activity_refund
) {

    override fun initListeners() {


        binding.logoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val hahahah = UserManager.currentUser()
                // Only users with foreverVipFlag go on to the refund query; others get a dialog
                // whose confirm opens OpenVipActivity with "refund" as its argument.
                if (hahahah.foreverVipFlag) {

                    mViewModel.queryRefundState {
                        // A null tip leads to MyRefundActivity, while a non-null tip passes the
                        // whole result to RefundStartActivity. Either way this screen is then
                        // finished.
                        if (it.tip==null) {
                            MyRefundActivity.start14(activity)

                            ActivityNavigator.finish(activity)
                        } else {
                            RefundStartActivity.start(activity,it)
                            ActivityNavigator.finish(activity)

                        }
                    }

                } else {
                    GeneralDialog.show(
                        activity,
                        "提示", "您还未开通永久会员，无法申请退款", "开通永久会员", object : ConfirmListener {
                            override fun onConfirm() {
                                //跳转开通永久会员

                                OpenVipActivity.launcher.start(activity,"refund")

                            }
                        })

                }

            }
        })

        binding.applicationRecordingText.setOnClickListener(object:SingleClickListener(){
            override fun onSingleClick(v: View?) {

                mViewModel.queryRefundState {
                    // Same null-tip check as the refund button, but here a null tip only shows a
                    // toast and the screen stays open.
                    if(it.tip==null){
                         ToastUtil.show("暂无申请记录")
                    }else{
                        RefundStartActivity.start(activity,it)
                        ActivityNavigator.finish(activity)

                    }
                }
            }

        })



    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setColor(
            this,
            !isImmersive(), true
        )
    }

    override fun initView() {
        //状态栏高度
        val statusHeight: Int = getStatusBarHeight(activity)
        Log.e("高度", "" + statusHeight)
        // Sizes contentView to the status bar height so the layout leaves room for the bar.
        binding.contentView.layoutParams.height = statusHeight
    }

    override fun initListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    companion object{
        /**
         * Starts the screen without extras; refund state is queried only when a button is tapped.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,RefundActivity::class.java))

        }
    }

    override fun onResume() {
        super.onResume()

    }
}
