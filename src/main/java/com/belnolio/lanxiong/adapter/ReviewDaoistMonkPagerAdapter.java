/*
 * Feeds the older ViewPager, through FragmentStatePagerAdapter, one ReviewDaoistMonkFragment per
 * MockBackTextInfo, built from its 1-based number, the question, the checked flag and settings.
 */
package com.belnolio.lanxiong.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.belnolio.lanxiong.model.MockBackTextInfo;
import com.belnolio.lanxiong.model.TikuSettingInfo;
import com.belnolio.lanxiong.ui.fragment.home.ReviewDaoistMonkFragment;

import java.util.List;

public class ReviewDaoistMonkPagerAdapter extends FragmentStatePagerAdapter {
    public List<MockBackTextInfo> questions;
    /**
     * The fragment returned by the latest getItem call; the pager chooses when to call getItem, so
     * this is the newest page built.
     */
    public ReviewDaoistMonkFragment currentFragment;
    public boolean checked;
    public TikuSettingInfo settingInfo;

    public ReviewDaoistMonkPagerAdapter(@NonNull FragmentManager activity, List<MockBackTextInfo> questions) {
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
        currentFragment = ReviewDaoistMonkFragment.ReviewFragmentFactory.create(position + 1, questions.get(position),
                checked, settingInfo);
        return currentFragment;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page be removed on notifyDataSetChanged and rebuilt through
        // getItem from the current list.
        return PagerAdapter.POSITION_NONE;
    }


}
