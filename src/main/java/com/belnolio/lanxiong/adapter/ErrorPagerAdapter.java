/*
 * Pages through error questions in a ViewPager2 and supports deleting the page on screen or one at
 * a given position. Each page is an ErrorPreDetailsFragment numbered from 1, and question ids act
 * as page ids, with containsItem checking the same ids so a deleted question's fragment is
 * discarded.
 */
package com.belnolio.lanxiong.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.lanxiong.model.BackTextInfo;
import com.belnolio.lanxiong.model.TikuSettingInfo;
import com.belnolio.lanxiong.ui.fragment.home.ErrorPreDetailsFragment;

import java.util.List;

import uiutil.Logger;

public class ErrorPagerAdapter extends FragmentStateAdapter {
    /**
     * Read only by removeCurrentItem to learn the page on screen.
     */
    public ViewPager2 viewPager;
    public List<BackTextInfo> questions;

    public ErrorPreDetailsFragment currentFragment;
    public boolean checked;
    public TikuSettingInfo settingInfo;

    public ErrorPagerAdapter(@NonNull FragmentActivity fm,
                                   List<BackTextInfo> questions, ViewPager2 viewPager) {
        super(fm);
        this.questions = questions;
        this.viewPager = viewPager;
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
            // Logs the 1-based page number before building the page, which is also kept in
            // currentFragment.
            Logger.debug("题目的大小  当前下标  " + (position + 1));
            currentFragment = ErrorPreDetailsFragment.Helpers.newInstance(position + 1,
                    questions.get(position), checked, settingInfo);

        return currentFragment;
    }
    public void removeCurrentItem() {
        int currentItem = viewPager.getCurrentItem();
        // With an empty list the current item 0 fails this check, so nothing is removed.
        if (currentItem >= 0 && currentItem < questions.size()) {
            BackTextInfo item = questions.get(currentItem);
            // remove(Object) drops the first element equal to item, which is the current one
            // unless an equal element comes before it.
            questions.remove(item);
            notifyDataSetChanged();
        }
    }
    /**
     * Out-of-range positions are ignored. After the full refresh, each later position is also
     * reported as changed, since it now holds the question that followed it.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < questions.size()) {
            // The int argument selects the index overload; with five questions and position 1,
            // four remain and positions 1 to 3 are reported as changed.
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
