package com.belnolio.lanxiong.ui.activity.home

import android.annotation.SuppressLint
import android.view.View
import api.DataHolders
import api.JsonUtil
import com.google.gson.reflect.TypeToken as a
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.adapter.BankExerclisesPagerAdapter
import com.belnolio.lanxiong.databinding.ActivityBankExercisesDetailsBinding
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.ByClassifyTypeInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import callback.ClearDialogCallback
import org.greenrobot.eventbus.EventBus
import vip.VipPayListener
import pay.WxPayHelper
import toast.ToastUtil

class BankExercisesDetailsActivity {
    class ExerciseResetCallback(private val activity: BankExercisesDetailsActivity) : ClearDialogCallback {
        override fun onClose() {
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onConfirm() {
            activity.currentIndex = 0
            activity.classifySelectedIndex = activity.currentIndex
            activity.wrongTexts.clear()
            activity.wrongClassifyItems.clear()
            // Each stored key ends with carType, "_" and course, so a reset clears progress for
            // the current vehicle and course only.
            activity.mmkv?.putInt(
                "knack_learn_mmkv_bankexercises_index" + activity.carType + "_" + activity.course,
                0
            )
            EventBus.getDefault().post(DataHolders.PositionEvent(0))
            (activity.binding as ActivityBankExercisesDetailsBinding).s2.text =
                "1/" + activity.totalCount
            // Clearing the list before it is saved means the stored JSON becomes an empty list
            // rather than the old states; existStates must already be non-null or this throws.
            activity.existStates!!.clear()
            activity.mmkv?.encode(
                "knack_learn_existtopicstate_list" + activity.carType + "_" + activity.course,
                JsonUtil.instance.toJson(activity.existStates!!)
            )
            activity.trueCount = 0
            activity.mmkv!!.putInt(
                "knack_learn_mmkv_bankexercises_truenumberadd" + activity.carType + "_" + activity.course,
                0
            )
            activity.wrongCount = 0
            activity.mmkv!!.putInt(
                "knack_learn_mmkv_bankexercises_wrongnumberadd" + activity.carType + "_" + activity.course,
                0
            )
            // The session counters are reset together with the stored totals, so the display and
            // the saved values agree at zero.
            activity.sessionTrueCount = 0
            activity.sessionWrongCount = 0
            (activity.binding as ActivityBankExercisesDetailsBinding).t2.text =
                activity.trueCount.toString()
            (activity.binding as ActivityBankExercisesDetailsBinding).u2.text =
                activity.wrongCount.toString()
            // Every classify item loses its selection and result first, and only then is the item
            // at currentIndex (0) selected again. classifyItems must be non-empty or indexing it
            // throws.
            for (i in 0 until activity.classifyItems.size) {
                activity.classifyItems[i].isSelected = false
                activity.classifyItems[i].questionresults = 0
                activity.classifyAdapter!!.refreshItem(i)
            }
            activity.classifyItems[activity.currentIndex].isSelected = true
            (activity.binding as ActivityBankExercisesDetailsBinding).e2.scrollToPosition(activity.currentIndex)
            activity.pageNum = 1
            // The adapter is dropped here and rebuilt in the query callback, so no pager shows the
            // old answers while the first page reloads.
            activity.pagerAdapter = null
            activity.questionTexts.clear()
            // Rebuilds the list with one empty BackTextInfo per question, so the pager shows the
            // full totalCount pages before any page of records has loaded.
            for (p in 0 until activity.totalCount) {
                activity.questionTexts.add(
                    p,
                    BackTextInfo()
                )
            }
            activity.classifyAdapter!!.refreshItem(activity.currentIndex)
            (activity.getViewModel() as HomeViewModel<*>).queryPagedConditionInfo(
                1,
                activity.carType,
                activity.course,
                activity.learnType,
                activity.cityCode
            ) { classifytypeInfo: ByClassifyTypeInfo ->
                val totalNum: Int = classifytypeInfo.records.size
                // Only the first page's records are copied in; the rest of the totalCount slots
                // stay as empty placeholders. This assumes the page holds no more records than
                // totalCount, since indexing past the list's end throws.
                for (o in 0 until totalNum) {
                    activity.questionTexts[o] = classifytypeInfo.records[o]
                }
                activity.pagerAdapter =
                    BankExerclisesPagerAdapter(activity, activity.questionTexts)
                activity.pagerAdapter!!.nightMode = activity.isNightMode
                activity.pagerAdapter!!.settingInfo = activity.settingInfo
                (activity.binding as ActivityBankExercisesDetailsBinding)
                    .f2
                    .adapter = activity.pagerAdapter
                (activity.binding as ActivityBankExercisesDetailsBinding)
                    .f2
                    .registerOnPageChangeCallback(activity.pageListener)
                activity.pagerAdapter!!.notifyDataSetChanged()
            }
            // The sheet is toggled rather than set: if it was expanded it collapses and hides y2
            // and A2, otherwise it expands and shows them.
            if (activity.sheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                activity.sheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                (activity.binding as ActivityBankExercisesDetailsBinding).y2.visibility =
                    View.VISIBLE
                (activity.binding as ActivityBankExercisesDetailsBinding).A2.visibility =
                    View.VISIBLE
            } else {
                activity.sheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                (activity.binding as ActivityBankExercisesDetailsBinding).y2.visibility = View.GONE
                (activity.binding as ActivityBankExercisesDetailsBinding).A2.visibility = View.GONE
            }
            // Posted after the local state is reset, so any listener sees the cleared counts.
            EventBus.getDefault().post(DataHolders.RefreshEvent())
        }

        override fun onDismiss() {
        }

        override fun onCancel() {
        }
    }

    /**
     * Type token for reading the stored existtopicstate list back into a nullable ArrayList.
     */
    class ExistTopicStateListToken : a<ArrayList<ExistTopicStateInfo?>?>()
    class WechatPayCallback(private val activity: BankExercisesDetailsActivity) : VipPayListener {
        override fun onPay(type: Int, id: Int, pos: Int, itemId: Int, pay: Long) {
            // vipSource is recorded before the payment request is made, whichever payment path
            // follows.
            activity.vipSource = id
            // Type 2 goes through the requestPayment flow. Any other type needs the WeChat app,
            // and without it only a toast is shown.
            if (type == 2) {
                (activity.getViewModel() as HomeViewModel<*>).requestPayment(
                    pos,
                    itemId,
                    pay
                ) { paramsString: String ->
                    activity.startPayment(paramsString)
                }
            } else if (WXAPIFactory
                    .createWXAPI(activity.getContext(), "YOUR_WECHAT_APP_ID")
                    .isWXAppInstalled
            ) {
                (activity.getViewModel() as HomeViewModel<*>).requestWxPay(
                    pos,
                    itemId,
                    pay
                ) { wxPayInfo: WxInfo ->
                    val Helper: WxPayHelper =
                        WxPayHelper.getInstance(
                            activity
                        )
                    Helper.pay(wxPayInfo)
                }
            } else {
                ToastUtil.show("请安装微信客户端")
            }
        }
    }
}
