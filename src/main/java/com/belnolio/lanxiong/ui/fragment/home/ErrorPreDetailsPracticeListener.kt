package com.belnolio.lanxiong.ui.fragment.home

import android.view.View
import com.belnolio.lanxiong.model.FlexInfo
import com.belnolio.lanxiong.model.QueryKnowledgeInfo
import com.belnolio.lanxiong.ui.activity.home.TestSitePracticeItemActivity
import listener.SingleClickListener
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Click handler for one knowledge item; the list is read at click time, so later changes to its
 * items are seen here.
 */
class ErrorPreDetailsPracticeListener internal constructor(
    private val fragment: ErrorPreDetailsFragment,
    private val list: List<FlexInfo>,
    private val position: Int
) : SingleClickListener() {

    // Looks up the tapped knowledge point, then opens its practice page
    override fun onSingleClick(v: View?) {
        // position must still be in range when tapped, or the list lookup throws; the id is
        // narrowed to Int.
        fragment.viewModel.queryKnowledgeById(
            fragment.carType,
            fragment.course,
            list[position].knowledgeId.toInt(),
            Consumer { info ->
                startPracticeItem(
                    fragment,
                    info
                )
            })
    }

    companion object {
        /**
         * Opens the practice page only after the query returns; requireContext throws if the
         * fragment is no longer attached by then.
         */
        private fun startPracticeItem(fragment: ErrorPreDetailsFragment, info: QueryKnowledgeInfo) {
            val context = fragment.requireContext()
            TestSitePracticeItemActivity.launch(
                context,
                info.questionCount,
                info.id.toInt(),
                3,
                info.parentId.toInt(),
                info.parentKnowledgeName,
                info.knowledgeName,
                info.description,
                true
            )
        }
    }
}
