/*
 * Collects a complaint about one exam question and, after submitting it, decides whether to close
 * the screen or first offer a coupon. The question id comes from the launching Intent, and the two
 * numeric filters come from the mmkv store in initView. selectedOption is set by whichever of the
 * four option rows was tapped last, and all of these are sent together on submit. For users with
 * neither VIP flag, the submit callback finds the first cached goods entry of type 1 and checks
 * the cached coupon list for a coupon allowed on it; only when none is found does it query the
 * server and show ReceiveCouponDialog. Every path ends with finish() followed by the same exit
 * animation pair.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import listener.SingleClickListener
import com.blankj.utilcode.util.CollectionUtils
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityRoastBinding
import com.belnolio.lanxiong.dialog.ReceiveCouponDialog
import com.belnolio.lanxiong.model.QueryGoodsListInfo
import com.belnolio.lanxiong.model.UserCouponListDataInfo
import com.belnolio.lanxiong.ui.activity.mine.OpenVipActivity
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import api.JsonUtil
import com.google.gson.reflect.TypeToken
import uiutil.StatusBarUtils
import toast.ToastUtil
import app.user.UserManager

/**
 * description: 吐槽界面
 */
class RoastActivity : NovelBaseActivity<HomeViewModel<RoastActivity>, ActivityRoastBinding>(R.layout.activity_roast) {

    /**
     * Read from the "questionId" extra in initView; stays 0 when the caller put no such extra.
     */
    var questionId: Long = 0
    /**
     * This and course are overwritten in initView from mmkv, falling back to 1 when the key is
     * absent, so these initial values only apply before initView runs.
     */
    var carType = 1 // 车型
    var course = 1 // 科目
    /**
     * Sent as the complaint category; holds this default text until an option row is tapped, after
     * which it is that row's label.
     */
    var selectedOption = "题目有误"

    /**
     * Callers open the screen through start, so the extra key always matches the one initView
     * reads.
     */
    companion object Launcher {
        /**
         * 开启界面
         */
        fun start(context: Context, questionId: Long) {
            val starter = Intent(context, RoastActivity::class.java)
            starter.putExtra("questionId", questionId)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this,!isImmersive(),true)

    }
    override fun initView() {
        questionId = intent.getLongExtra("questionId", 0)
        val height = getStatusBarHeight(getActivityInstance())
        Log.e("高度", height.toString() + "")
        // Sets binding.view's height to the status bar height just measured, so the layout
        // reserves that space at the top.
        binding.view.layoutParams.height = height

        // Reads the persisted values; a missing key yields 1 for either.
        carType = mmkv!!.getInt("carType",1)
        course = mmkv!!.getInt("course", 1)

        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only afterTextChanged does any work: it writes the current character count into
            // editLength, so typing "abc" shows 3.
            override fun afterTextChanged(s: Editable?) {
                val fullName =binding.editLength
                fullName?.text = s?.length.toString()
            }

        })
    }


    override fun bindListeners() {
        binding.tevSubmit.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // An empty box only shows a toast; nothing is sent.
                if (binding.edit.text.toString().isEmpty()) {
                    ToastUtil.showToast("请输入您的吐槽内容")
                } else {
                    // The trailing lambda runs once the view model reports the complaint
                    // submitted, and every decision about how the screen closes happens inside it.
                    viewModel.submitComplaint(questionId, carType, course, selectedOption, binding.edit.text.toString()) {
                        // Users with either VIP flag set skip the coupon logic entirely.
                        if (UserManager.getUserInfo().k1k4VipFlag || UserManager.getUserInfo().foreverVipFlag) {
                            ToastUtil.showToast("提交成功")
                            finish()
                            overridePendingTransition(R.anim.Y0, R.anim.b1)
                        } else {
                            // The goods list is parsed from the cached JSON under "goodsinfo"; a
                            // null parse result becomes an empty list.
                            val goodslist = JsonUtil.fromJsonType<ArrayList<QueryGoodsListInfo>>(
                                mmkv?.decodeString("goodsinfo", "")!!,
                                object : TypeToken<ArrayList<QueryGoodsListInfo>>() {}.type
                            ) ?: ArrayList()
                            val newList = ArrayList<QueryGoodsListInfo>() // 创建一个新列表用于存储过滤后的数据

                            // 遍历原始列表，将 type = 1 的数据添加到新列表中
                            for (item in goodslist) {
                                if (item.type == 1) {
                                    newList.add(item)
                                }
                            }
                            // Takes the id of the first type-1 entry, or 0 if there is none; for
                            // example entries (type 2, id 5), (type 1, id 9), (type 1, id 12) give
                            // 9.
                            val id = if (CollectionUtils.isNotEmpty(newList)) {
                                newList[0].id.toLong()
                            } else 0L
                            // The coupon cache is read through ToastUtil.mmkv, the same store the
                            // query callback below writes the fresh coupon list to.
                            val list = JsonUtil.fromJsonType<ArrayList<UserCouponListDataInfo>>(
                                ToastUtil.mmkv?.decodeString("userCouponList", "")!!,
                                object : TypeToken<ArrayList<UserCouponListDataInfo>>() {}.type
                            ) ?: ArrayList()
                            // 筛选可用于该商品的优惠券
                            var filteredList = list.filter { coupon ->
                                CollectionUtils.isNotEmpty(coupon.allowGoods) && coupon.allowGoods.contains(id)
                            }

                            // A cached coupon whose allowGoods contains the id, e.g. allowGoods
                            // [9, 30] for id 9, means the screen closes without any network call.
                            if (CollectionUtils.isNotEmpty(filteredList)) {
                                ToastUtil.showToast("提交成功")
                                finish()
                                overridePendingTransition(R.anim.Y0, R.anim.b1)
                            } else {
                                // The server is asked for coupons on this goods id only when no
                                // cached coupon matches.
                                viewModel.queryCouponsByGoods(id.toString()) { _, data ->
                                    data.let {
                                        if (CollectionUtils.isNotEmpty(it.items)) {
                                            // The returned items replace the cached coupon list,
                                            // so later submissions check them locally first.
                                            ToastUtil.mmkv?.encode("userCouponList", JsonUtil.toJson(data.items))
                                            // Only the first returned coupon's amount is shown in
                                            // the dialog.
                                            val model = data.items!![0] as UserCouponListDataInfo
                                            ReceiveCouponDialog.show(getActivityInstance(), model.couponMoney, object :
                                                ReceiveCouponDialog.Listener {
                                                // Confirm sends the user to OpenVipActivity with the
                                                // "user_diss" tag and closes this screen; close only
                                                // closes it.
                                                override fun onConfirm() {
                                                    OpenVipActivity.start(getActivityInstance(), "user_diss")
                                                    finish()
                                                    overridePendingTransition(R.anim.Y0, R.anim.b1)
                                                }

                                                override fun close() {
                                                    finish()
                                                    overridePendingTransition(R.anim.Y0, R.anim.b1)
                                                }

                                            })
                                        } else {
                                            // No coupons came back for this goods id, so
                                            // submission ends the same way as the VIP path.
                                            ToastUtil.showToast("提交成功")
                                            finish()
                                            overridePendingTransition(R.anim.Y0, R.anim.b1)
                                        }
                                    }
                                }

                            }


                        }

                    }

                }
            }

        })
        // Each option row gets its own listener class; the classes differ only in which image gets
        // v2 and which label is copied.
        binding.lly1.setOnClickListener(ss2())

        binding.lly2.setOnClickListener(ss3())

        binding.lly3.setOnClickListener(ss4())
        binding.lly4.setOnClickListener(ss5())
    }


    /**
     * Row 1: img1 gets the v2 image and the other three get w2, then tev1's text becomes
     * selectedOption.
     */
    inner class ss2 : SingleClickListener() {
        override fun onSingleClick(v: View?) {
            binding.img1.setImageResource(R.mipmap.v2)
            binding.img2.setImageResource(R.mipmap.w2)
            binding.img3.setImageResource(R.mipmap.w2)
            binding.img4.setImageResource(R.mipmap.w2)
            selectedOption = binding.tev1.text.toString()
        }
    }

    /**
     * Row 2: same pattern, with img2 getting v2 and tev2's text stored.
     */
    inner class ss3 : SingleClickListener() {
        override fun onSingleClick(v: View?) {
            binding.img1.setImageResource(R.mipmap.w2)
            binding.img2.setImageResource(R.mipmap.v2)
            binding.img3.setImageResource(R.mipmap.w2)
            binding.img4.setImageResource(R.mipmap.w2)
            selectedOption = binding.tev2.text.toString()
        }
    }

    /**
     * Row 3: same pattern, with img3 getting v2 and tev3's text stored.
     */
    inner class ss4 : SingleClickListener() {
        override fun onSingleClick(v: View?) {
            binding.img1.setImageResource(R.mipmap.w2)
            binding.img2.setImageResource(R.mipmap.w2)
            binding.img3.setImageResource(R.mipmap.v2)
            binding.img4.setImageResource(R.mipmap.w2)
            selectedOption = binding.tev3.text.toString()
        }
    }

    /**
     * Row 4: same pattern, with img4 getting v2 and tev4's text stored.
     */
    inner class ss5 : SingleClickListener() {
        override fun onSingleClick(v: View?) {
            binding.img1.setImageResource(R.mipmap.w2)
            binding.img2.setImageResource(R.mipmap.w2)
            binding.img3.setImageResource(R.mipmap.w2)
            binding.img4.setImageResource(R.mipmap.v2)
            selectedOption = binding.tev4.text.toString()
        }
    }

    /**
     * Overridden with an empty body, so this class adds no restore step of its own.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }

    override fun onResume() {
        super.onResume()
    }

}
