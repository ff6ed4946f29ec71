/*
 * Opens the practice page for a tapped knowledge item. The click reads the item's knowledgeId, and
 * the fragment's viewModel looks up the knowledge point by carType, courseType and that id. The
 * Consumer then passes the resulting QueryKnowledgeInfo to startPracticeItem, which launches
 * TestSitePracticeItemActivity with the looked-up fields.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.view.View
import com.belnolio.lanxiong.model.FlexInfo
import com.belnolio.lanxiong.model.QueryKnowledgeInfo
import com.belnolio.lanxiong.ui.activity.home.TestSitePracticeItemActivity
import listener.SingleClickListener
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Holds the fragment, the list and one position. The list entry is read only when the item is
 * tapped, so changes made before the tap are seen.
 */
class ReviewDaoistMonkPracticeListener internal constructor(
    private val fragment: ReviewDaoistMonkFragment,
    private val list: List<FlexInfo>,
    private val position: Int
) : SingleClickListener() {

    // Looks up the tapped knowledge point, then opens its practice page
    override fun onSingleClick(v: View?) {
        // The list is read at tap time; an out-of-range position throws.
        fragment.viewModel.queryKnowledgeById(
            fragment.carType,
            fragment.courseType,
            list[position].knowledgeId.toInt(),
            Consumer { info ->
                startPracticeItem(
                    fragment,
                    info
                )
            })
    }

    companion object {
        private fun startPracticeItem(
            fragment: ReviewDaoistMonkFragment,
            info: QueryKnowledgeInfo
        ) {
            // requireContext throws if the fragment has been detached by the time the lookup
            // result arrives.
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
