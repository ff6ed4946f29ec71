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
 * getItemId is not overridden, so fragments are tagged by position. After the list changes, a
 * fragment already stored at a position is re-attached instead of built anew.
 */
public class ExamQuestionAdapter extends FragmentPagerAdapter {
    public List<MockBackTextInfo> questions;
    public ExamQuestionsFragment currentFragment;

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
        // Page numbers are 1-based.
        currentFragment = ExamQuestionsFragment.Companion.newInstance(position + 1, questions.get(position)
        );
        return currentFragment;
    }


    /**
     * Every page counts as changed, so pages are re-instantiated on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }


}
