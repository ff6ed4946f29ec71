/*
 * Pages through one category's questions in a ViewPager2, giving every
 * ClassifyLearnDetailsFragment its 1-based number, the question, and the same category id, checked
 * flag, settings and source. Page ids are question ids, matched by containsItem so stale pages are
 * dropped when the list changes.
 */
package com.belnolio.lanxiong.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belnolio.lanxiong.model.BackTextInfo;
import com.belnolio.lanxiong.model.TikuSettingInfo;
import com.belnolio.lanxiong.ui.fragment.home.ClassifyLearnDetailsFragment;

import java.util.List;

public class ClassifyLearnPagerAdapter extends FragmentStateAdapter {
    public List<BackTextInfo> questions;

    /**
     * Set once in the constructor and passed unchanged to every page; they are read only in
     * createFragment.
     */
    public Long  classifyId;
    public String source;
    public boolean checked;
    public TikuSettingInfo settingInfo;

    public ClassifyLearnPagerAdapter(@NonNull FragmentActivity activity,
                                     List<BackTextInfo> questions,
                                     Long classify,
                                     String source) {
        super(activity);
        this.source = source;
        this.questions = questions;
        this.classifyId = classify;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan on every call; it must agree with getItemId, which also uses question ids.
        for (BackTextInfo askBy : questions) {
            if (askBy.getQuestionId() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return ClassifyLearnDetailsFragment.Factory.newInstance(position + 1, questions.get(position),classifyId, checked, settingInfo,source);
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
