/*
 * Pages through practice exam questions in a ViewPager2, one ExamPreDetailsFragment per
 * BackTextInfo with its 1-based number, the checked flag and settings. Question ids are the page
 * ids, and containsItem agrees with them so the pager can drop pages for questions that left the
 * list.
 */
package com.belnolio.lanxiong.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belnolio.lanxiong.model.BackTextInfo;
import com.belnolio.lanxiong.model.TikuSettingInfo;
import com.belnolio.lanxiong.ui.fragment.home.ExamPreDetailsFragment;

import java.util.List;

public class ExamPrePagerAdapter extends FragmentStateAdapter {
    public List<BackTextInfo> questions;

    /**
     * Holds the page from the latest createFragment call; the pager sets the build order, so it is
     * the newest page built.
     */
    public ExamPreDetailsFragment currentFragment;
    public boolean checked;
    public TikuSettingInfo settingInfo;

    public ExamPrePagerAdapter(@NonNull FragmentActivity activity,
                               List<BackTextInfo> questions) {
        super(activity);
        this.questions = questions;
    }

    @Override
    public boolean containsItem(long itemId) {
        for (BackTextInfo backTextInfo : questions) {
            if (backTextInfo.getQuestionId() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // checked and settingInfo are read here only, so later changes reach only pages built
        // afterwards.
        currentFragment = ExamPreDetailsFragment.Companion.newInstance(position + 1, questions.get(position), checked, settingInfo);
        return currentFragment;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public long getItemId(int position) {
        return questions.get(position).getQuestionId();
    }

}
