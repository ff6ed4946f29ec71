/*
 * Turns a click on one FlexInfo item into a knowledge lookup through the fragment's view model,
 * then opens TestSitePracticeItemActivity with the entry the lookup hands back.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.view.View
import com.belnolio.lanxiong.model.FlexInfo
import com.belnolio.lanxiong.ui.activity.home.TestSitePracticeItemActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import listener.SingleClickListener

class ExamItemClickListener(val fragment: SummaryOfSkillsLearnFragment, val list: List<FlexInfo>, val position: Int) :
    SingleClickListener() {
    /**
     * list and position are read only at click time, so position must still index list then; the
     * cast throws if the fragment's view model is not an ExamQuestionsViewModel.
     */
    override fun onSingleClick(v: View?) {
        (fragment.viewModel as ExamQuestionsViewModel<*>).queryKnowledgeById(
            fragment.carType,
            fragment.course,
            list[position].knowledgeId.toInt(),
            {
                // Passes 3 and true where TestSitePracticeFragment passes its fragmentType and
                // false.
                TestSitePracticeItemActivity.launch(
                    fragment.requireContext(),
                    it.questionCount,
                    it.id.toInt(),
                    3,
                    it.parentId.toInt(),
                    it.parentKnowledgeName,
                    it.knowledgeName,
                    it.description,
                    true
                )
            }
        )
    }
}
