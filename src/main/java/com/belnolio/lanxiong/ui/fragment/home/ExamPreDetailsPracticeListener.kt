/*
 * Turns a tap on one knowledge item into a practice screen. onSingleClick reads the item's
 * knowledgeId from the list and asks the fragment's viewModel to look it up for the fragment's
 * carType and course. The Consumer callback then hands the resulting QueryKnowledgeInfo to
 * startPracticeItem, which launches TestSitePracticeItemActivity.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.view.View
import com.belnolio.lanxiong.model.FlexInfo
import com.belnolio.lanxiong.model.QueryKnowledgeInfo
import com.belnolio.lanxiong.ui.activity.home.TestSitePracticeItemActivity
import listener.SingleClickListener
import io.reactivex.functions.Consumer

/**
 * Click handler for one knowledge item; the list is read when tapped, not
 * when built.
 */
class ExamPreDetailsPracticeListener internal constructor(
    private val fragment: ExamPreDetailsFragment,
    private val list: List<FlexInfo>,
    private val position: Int
) : SingleClickListener() {

    // Looks up the tapped knowledge point, then opens its practice page
    override fun onSingleClick(v: View?) {
        // The knowledgeId is narrowed with toInt() before the lookup. The result comes back
        // through the Consumer, not as a return value.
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
        private fun startPracticeItem(fragment: ExamPreDetailsFragment, info: QueryKnowledgeInfo) {
            // requireContext throws if the fragment is no longer attached when the lookup result
            // is delivered.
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
