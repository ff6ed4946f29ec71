/*
 * Builds one TestSitePracticeDetailsFragment per question for a ViewPager2, keyed by question id
 * so saved pages can be matched back to questions. classifyId, showAnswer and tikuSetting are
 * copied into each fragment when it is created, with the fixed source string "knowledge".
 */
package com.belnolio.lanxiong.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belnolio.lanxiong.model.BackTextInfo;
import com.belnolio.lanxiong.model.TikuSettingInfo;
import com.belnolio.lanxiong.ui.fragment.home.TestSitePracticeDetailsFragment;

import java.util.List;

public class TestSitePracticePagerAdapter extends FragmentStateAdapter {

    public int classifyId;

    public TikuSettingInfo tikuSetting;

    /**
     * Changing this does not update existing pages; only fragments created afterwards see the new
     * value.
     */
    public boolean showAnswer;

    public List<BackTextInfo> questionList;

    public TestSitePracticePagerAdapter(@NonNull FragmentActivity activity, List<BackTextInfo> list, int id) {
        super(activity);
        // Kept by reference, so edits made to this list elsewhere change what the adapter shows
        // and need a matching notify call.
        this.questionList = list;
        this.classifyId = id;
    }

    @Override
    public boolean containsItem(long itemId) {

        boolean flag = false;

        for (BackTextInfo itemInfo : questionList) {

            if (itemInfo.getQuestionId() == itemId) {
                flag = true;
                break;
            }

        }

        return flag;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // position + 1 gives the question number shown: position 4 becomes 5.
        return TestSitePracticeDetailsFragment.Factory.newInstance(position + 1, questionList.get(position),
                classifyId, showAnswer, tikuSetting, "knowledge");

    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    @Override
    public long getItemId(int position) {
        return questionList.get(position).getQuestionId();
    }

}
