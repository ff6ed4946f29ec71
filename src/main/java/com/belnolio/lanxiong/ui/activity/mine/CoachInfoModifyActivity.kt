/*
 * Lets the coach edit their name, phone and school. The form is prefilled from the three extras
 * that start puts on the intent. Saving requires a non-empty name and phone, then writes all three
 * values to mmkv under snake-case keys and closes the screen. Nothing is sent to a server here.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import listener.SingleClickListener
import com.blankj.utilcode.util.StringUtils
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityCoachInfoModifyBinding
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import util.ActivityNavigator
import uiutil.StatusBarUtils
import toast.ToastUtil

/**
 * 教练信息修改
 */
class CoachInfoModifyActivity: NovelBaseActivity<MineViewModel<CoachInfoModifyActivity>, ActivityCoachInfoModifyBinding>(
    R.layout.activity_coach_info_modify) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !lightMode, true)
    }

    override fun initView() {
        mBinding.statusView.layoutParams.height = getStatusBarHeight(activity)

        // These extra keys must match the ones written in start. A missing extra gives null, and
        // setText(null) leaves the field empty.
        val name = intent.getStringExtra("coachName")
        mBinding.etCoachName.setText(name)

        val phone = intent.getStringExtra("coachPhone")
        mBinding.etCoachPhone.setText(phone)

        val school = intent.getStringExtra("coachSchool")
        mBinding.etCoachSchool.setText(school)
    }

    override fun bindListeners() {
        mBinding.apply {
            btnSave.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(view: View?) {
                    val name = etCoachName.text.toString()

                    // StringUtils.isEmpty only rejects null or zero length, so a name made of
                    // spaces is accepted.
                    if (StringUtils.isEmpty(name)) {
                        ToastUtil.showToast("用户名不能为空")
                        return
                    }
                    val phone = etCoachPhone.text.toString()
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtil.showToast("手机号不能为空")
                        return
                    }
                    // School is not checked, so an empty string is stored as-is.
                    val school = etCoachSchool.text.toString()
                    // The storage keys differ from the intent extra keys. If mmkv is null nothing
                    // is saved, but the screen still closes.
                    mmkv?.putString("coach_name", name)
                    mmkv?.putString("coach_phone", phone)
                    mmkv?.putString("coach_school", school)
                    ActivityNavigator.finishActivity(activity)
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun loadData() {
    }

    companion object {
        /**
         * All three values are required Strings, so the extras read in initView are always present
         * when the screen is opened this way.
         */
        fun start(context: Context, coachName: String, coachPhone: String, coachSchool: String) {
            val intent = Intent(context, CoachInfoModifyActivity::class.java)
            intent.putExtra("coachName", coachName)
            intent.putExtra("coachPhone", coachPhone)
            intent.putExtra("coachSchool", coachSchool)
            context.startActivity(intent)
        }
    }
}
