/*
 * Turns questionList into ViewPager2 pages, one SimplifyDetailsFragment per question, keyed by
 * question id rather than position so pages can follow reordering. getItemId and containsItem must
 * agree: the pager uses containsItem to decide whether a fragment it saved under an id can be
 * kept.
 */
package com.belnolio.lanxiong.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belnolio.lanxiong.model.BackTextInfo;
import com.belnolio.lanxiong.model.TikuSettingInfo;
import com.belnolio.lanxiong.ui.fragment.home.SimplifyDetailsFragment;

import java.util.List;

public class SimplifyPagerAdapter extends FragmentStateAdapter {


    /**
     * Read only inside createFragment, so a change after pages exist reaches only fragments
     * created later.
     */
    public TikuSettingInfo tikuSetting;


    public boolean showAnswer;

   public List<BackTextInfo> questionList ;

    public SimplifyPagerAdapter(FragmentActivity fragmentManager, List<BackTextInfo>  questionList) {
        super(fragmentManager);
        this.questionList = questionList;
    }

    @Override
    public boolean containsItem(long itemId) {

        boolean flag = false;

        for(BackTextInfo itemInfo : questionList){

            if(itemInfo.getQuestionId() == itemId){
                flag = true;
                break;
            }

        }

        return flag;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Pages are numbered from 1, so position 0 is shown as question 1, position 9 as question
        // 10.
        return SimplifyDetailsFragment.Factory.newInstance(position + 1, questionList.get(position), showAnswer, tikuSetting);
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
