/*
 * Lets a collected question be removed from the collection and takes payment results for the page.
 * bindListeners keeps every base listener and adds the remove button. pay and setPageIndex are the
 * entry points the pay callbacks call on this fragment.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.os.Bundle
import android.view.View
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil
import api.DataHolders
import api.JsonUtil

/**
 * One collected question in CollectDetailsActivity's pager: answering, the knack and its free uses,
 * the explanation, and removal from the collection. It works like [ErrorPreDetailsFragment] except
 * that the remove button takes the question out of the collection.
 */
class CollectDetailsFragment : ErrorPreDetailsFragment() {

    override fun bindListeners() {
        // Calling super first keeps the base answer, knack and explanation listeners in place.
        super.bindListeners()
        //移除收藏
        binding.removeLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // On success, the position is posted so the list can drop this page.
                viewModel.removeCollectQuestion(
                    carType, course, 1, questionInfo!!.questionId
                ) {
                    // When removal fails, the button stays visible and nothing is posted, so the
                    // user can try again.
                    if (it) {
                        binding.removeLayout.visibility = View.GONE
                        ToastUtil.show("已移除收藏")
                        EventBus.getDefault()
                            .post(DataHolders.RemovePositionHolder(position))
                    }
                }
            }
        })
    }

    /** Used by the CollectDetails*WeChatPayCallback listeners: pays the Alipay order. */
    fun pay(orderInfo: String) {
        // The order string is handed unchanged to the base class's Alipay flow.
        startAlipay(orderInfo)
    }

    /** Used by the CollectDetails*WeChatPayCallback listeners. */
    fun setPageIndex(pageIndex: Int) {
        // The page index is stored as payMethod, which the base class reads when it chooses how to
        // pay.
        payMethod = pageIndex
    }

    companion object {

        fun newInstance(
            position: Int, backtextinfo: BackTextInfo, iskandan: Boolean, tikuSettingInfo: TikuSettingInfo
        ): CollectDetailsFragment {
            // The arguments use the same keys as the other detail fragments: "iskandan",
            // "position", "data" and "tikuSettingInfo".
            val fragment = CollectDetailsFragment()
            val args = Bundle()
            args.putBoolean("iskandan", iskandan)
            args.putInt("position", position)
            args.putString("data", JsonUtil.instance.toJson(backtextinfo))
            args.putString("tikuSettingInfo", JsonUtil.instance.toJson(tikuSettingInfo))
            fragment.arguments = args
            return fragment
        }
    }
}
