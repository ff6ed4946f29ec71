/*
 * Pages through collected questions in a ViewPager2 and lets callers delete one, either the page
 * now on screen or a given position. Page ids are question ids, and containsItem checks the same
 * ids so that after a removal the pager discards the fragment of the deleted question.
 */
package com.belnolio.lanxiong.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.lanxiong.model.BackTextInfo;
import com.belnolio.lanxiong.model.TikuSettingInfo;
import com.belnolio.lanxiong.ui.fragment.home.CollectDetailsFragment;

import java.util.List;

public class CollectPagerAdapter extends FragmentStateAdapter {
    /**
     * Used only by removeCurrentItem to find out which page is on screen.
     */
    public ViewPager2 viewPager;
    public List<BackTextInfo> questions;

    public boolean checked;
    public TikuSettingInfo settingInfo;

    public CollectPagerAdapter(@NonNull FragmentActivity fm,
                                     List<BackTextInfo> questions, ViewPager2 viewPager) {
        super(fm);
        this.questions = questions;
        this.viewPager = viewPager;
    }
    public void removeCurrentItem() {
        // With an empty list the current item is 0, which fails the range check, so nothing
        // happens.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem >= 0 && currentItem < questions.size()) {
            BackTextInfo item = questions.get(currentItem);
            // remove(Object) drops the first element equal to item, which is the current one
            // unless an equal element comes earlier.
            questions.remove(item);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return CollectDetailsFragment.Companion.newInstance(position + 1,
                questions.get(position), checked, settingInfo);
    }


    @Override
    public boolean containsItem(long itemId) {
        for (BackTextInfo askBy : questions) {
            if (askBy.getQuestionId() == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Out-of-range positions are ignored. After the full refresh, each later position is also
     * reported as changed, since it now holds the question that followed it.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < questions.size()) {
            // position is an int, so the index overload of remove is used; with five questions and
            // position 1, four remain and positions 1 to 3 are reported as changed.
            questions.remove(position);
            notifyDataSetChanged();
            // 从移除的位置到列表末尾，逐项通知
            for (int i = position; i < questions.size(); i++) {
                notifyItemChanged(i);
            }
        }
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
