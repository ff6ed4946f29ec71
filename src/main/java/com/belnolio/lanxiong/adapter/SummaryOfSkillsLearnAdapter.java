/*
 * Feeds a ViewPager2 one SummaryOfSkillsLearnFragment per BackTextInfo question. Each page gets
 * its 1-based number, its question, and the adapter-wide knackId, showAnswer, tikuSetting and
 * source. Pages are keyed by question id, and containsItem scans the list so the pager can tell
 * which saved fragments still match a current question.
 */
package com.belnolio.lanxiong.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belnolio.lanxiong.model.BackTextInfo;
import com.belnolio.lanxiong.model.TikuSettingInfo;
import com.belnolio.lanxiong.ui.fragment.home.SummaryOfSkillsLearnFragment;

import java.util.List;

public class SummaryOfSkillsLearnAdapter extends FragmentStateAdapter {

    public Long knackId;

    public List<BackTextInfo> questionList;

    /**
     * showAnswer and tikuSetting are read only when a page is created; pages built earlier keep
     * the values they received.
     */
    public TikuSettingInfo tikuSetting;

    public boolean showAnswer;

    public final String source;

    public SummaryOfSkillsLearnAdapter(@NonNull FragmentActivity activity, List<BackTextInfo> list, Long id, String source) {
        super(activity);
        this.source = source;
        questionList = list;
        knackId = id;
    }

    @Override
    public boolean containsItem(long itemId) {

        boolean flag = false;

        // Linear search, so each lookup costs time in proportion to the list size.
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

        return SummaryOfSkillsLearnFragment.Companion.newInstance(position + 1, questionList.get(position), knackId, showAnswer, tikuSetting, source);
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
