/*
 * Feeds the older ViewPager one ExamQuestionsFragment per MockBackTextInfo, built from the 1-based
 * number and the question only, with no checked flag or settings.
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
import com.belnolio.lanxiong.ui.fragment.home.ExamQuestionsFragment;

import java.util.List;

/**
 * getItemId combines the position with a counter raised on each notifyDataSetChanged, so after
 * the list changes every page gets a new fragment instead of a stored one being re-attached.
 */
public class ExamQuestionAdapter extends FragmentPagerAdapter {
    public List<MockBackTextInfo> questions;
    public ExamQuestionsFragment currentFragment;
    /**
     * Counts notifyDataSetChanged calls from 0 and forms the high 32 bits of every item id.
     */
    private int generation;

    public ExamQuestionAdapter(@NonNull FragmentManager activity, List<MockBackTextInfo> questions) {
        super(activity);
        this.questions = questions;

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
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
        currentFragment = ExamQuestionsFragment.Companion.newInstance(position + 1, questions.get(position)
        );
        return currentFragment;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // Generation 2 and position 5 give (2 << 32) | 5 = 8589934597; the cast to long comes
        // before the shift so the generation is not lost to 32-bit arithmetic.
        return ((long) generation << 32) | position;
    }

    @Override
    public void notifyDataSetChanged() {
        // The counter rises before the pager is told, so the ids it asks for during the refresh
        // already differ.
        generation++;
        super.notifyDataSetChanged();
    }


}
