/*
 * Feeds the older ViewPager one DaoistMonkFragment per MockBackTextInfo, passing the 1-based
 * number, the question, the checked flag and settings, and remembering the newest fragment built.
 */
package com.belnolio.lanxiong.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.belnolio.lanxiong.model.MockBackTextInfo;
import com.belnolio.lanxiong.model.TikuSettingInfo;
import com.belnolio.lanxiong.ui.fragment.home.DaoistMonkFragment;

import java.util.List;

public class DaoistMonkPagerAdapter extends FragmentPagerAdapter {
    public List<MockBackTextInfo> questions;
    public DaoistMonkFragment currentFragment;
    public boolean checked;
    public TikuSettingInfo settingInfo;

    public DaoistMonkPagerAdapter(@NonNull FragmentManager activity, List<MockBackTextInfo> questions) {
        super(activity);
        this.questions = questions;

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Logs each title request and returns the base class's null title.
        Log.d("ErrorPagerAdapter", "getPageTitle" + position);
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        currentFragment = DaoistMonkFragment.Companion.newInstance(position + 1, questions.get(position),
                checked, settingInfo);
        return currentFragment;
    }


    /**
     * POSITION_NONE makes the pager remove every page on notifyDataSetChanged and ask for it
     * again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * FragmentPagerAdapter tags kept fragments with this id, so a position whose question has the
     * same hashCode gets its old fragment back, while a different question gets a fresh one from
     * getItem.
     */
    @Override
    public long getItemId(int position) {
        return questions.get(position).hashCode() ;
    }

}
