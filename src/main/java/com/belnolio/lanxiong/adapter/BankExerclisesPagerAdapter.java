/*
 * Feeds a ViewPager2 one question page per BackTextInfo, building each fragment from the question,
 * its 1-based number and the shared checked flag and settings. Page ids are question ids, and
 * containsItem agrees with getItemId so the pager can drop pages whose questions have left the
 * list.
 */
package com.belnolio.lanxiong.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belnolio.lanxiong.model.BackTextInfo;
import com.belnolio.lanxiong.model.TikuSettingInfo;
import com.belnolio.lanxiong.ui.fragment.home.BsnkExerclsesDetailsFragment;

import java.util.List;

public class BankExerclisesPagerAdapter extends FragmentStateAdapter {

    /**
     * The caller's list itself is kept, not a copy, so edits made elsewhere show after a notify
     * call.
     */
    public List<BackTextInfo> questions;
    public boolean checked;
    public TikuSettingInfo settingInfo;

    public BankExerclisesPagerAdapter(FragmentActivity fragmentManager, List<BackTextInfo> questions) {
        super(fragmentManager);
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

    @Override
    public Fragment createFragment(int position) {
        return BsnkExerclsesDetailsFragment.Factory.newInstance(position + 1, questions.get(position), checked, settingInfo);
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
