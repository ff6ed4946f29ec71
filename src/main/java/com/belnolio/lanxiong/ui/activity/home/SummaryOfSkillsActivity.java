/*
 * Shows skill summaries as tabs over a ViewPager2. loadData picks carType and course, asks
 * HomeViewModel.queryKnackList for the list, creates the PagerAdapter over fragments, and links
 * tab selection and page selection through two listeners. When the result arrives, addTabs appends
 * one custom tab and one SummaryOfSkillsFragment for each KnackVO, so tab i and page i show the
 * same item. addTabs notifies the PagerAdapter after each fragment it adds to the shared fragments
 * list.
 */
package com.belnolio.lanxiong.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.baselib.network.protocol.BaseListInfo;
import com.google.android.material.tabs.TabLayout;
import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.adapter.PagerAdapter;
import com.belnolio.lanxiong.base.NovelBaseActivity;
import com.belnolio.lanxiong.databinding.ActivitySummaryofskillsBinding;
import com.belnolio.lanxiong.model.KnackVO;
import com.belnolio.lanxiong.ui.fragment.home.SummaryOfSkillsFragment;
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel;

import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 独家技巧页，每个分类一个标签页
 */
public class SummaryOfSkillsActivity extends NovelBaseActivity<HomeViewModel<SummaryOfSkillsActivity>, ActivitySummaryofskillsBinding> {

    /**
     * This list object is passed to PagerAdapter, and only addTabs appends to it.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public PagerAdapter adapter;

    public SummaryOfSkillsActivity(){
        super(R.layout.activity_summaryofskills);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Every element returned by getItems must be a KnackVO, or the casts throw. Tab 0 gets the
     * selected style (blue, bold) and the other tabs the unselected style, matching what
     * tabSelectedListener applies later.
     */
    private void addTabs(SummaryOfSkillsActivity activity, BaseListInfo baseListInfo) throws Exception{
        List items = baseListInfo.getItems();
        for (int i = 0; i < items.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(R.layout.tab_item);
            binding.tabLayout.addTab(tab);
            // The custom view is inflated from tab_item, which must contain tab_text, or the call
            // on textView throws.
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(((KnackVO) items.get(i)).getTitle());
            if (i == 0){
                textView.setTextColor(Color.parseColor("#1578FF"));
                // setTextSize(float) uses sp units, so 18f gives the same size as the 18 sp set by
                // the listener.
                textView.setTextSize(18f);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                textView.setTextColor(Color.parseColor("#555151"));
                textView.setTextSize(18f);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            fragments.add(SummaryOfSkillsFragment.Companion.newInstance((KnackVO) items.get(i)));
            // The adapter is notified after each append so the pager's page count keeps pace with
            // the tab count. This depends on loadData having already assigned adapter.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupList() {
    }

    @Override
    public void onRestoreState(Bundle bundle) {
    }

    /**
     * 分页状态的回调
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // A swipe selects the matching tab. getTabAt returns null when no tab exists
                    // at that position yet, which the check skips.
                    TabLayout.Tab tabAt = binding.tabLayout.getTabAt(position);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                }
            };

    /**
     * tab选中的监听事件
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Smooth-scrolls the pager to the tapped tab. Together with pageChangeCallback this
            // forms a loop, which ends because select() on the already selected tab goes to
            // onTabReselected, and that does nothing.
            binding.viewPager.setCurrentItem(tab.getPosition(), true);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(Color.parseColor("#1578FF"));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            textView.setTextColor(Color.parseColor("#555151"));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void loadData() {
        binding.view.getLayoutParams().height = getScreenHeight(getContext());
        setTitleText("独家技巧", Color.WHITE);
        // carType and course fall back to the saved ones when the intent lacks them (Home starts this page without extras).
        int carType = getIntent().getIntExtra("carType", getMmkv().getInt("carType", 1));
        int course = getIntent().getIntExtra("course", getMmkv().getInt("course", 1));
        ((HomeViewModel) super.getViewModel()).queryKnackList(carType, course,
                (BiConsumer<SummaryOfSkillsActivity, BaseListInfo>) (activity, result) -> addTabs(activity, result));
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        adapter = new PagerAdapter(SummaryOfSkillsActivity.this, fragments);
        binding.viewPager.setAdapter(adapter);

        // Both listeners are registered after the adapter is set, so page and tab indexes refer to
        // the same fragments entries.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows this page to be started from a non-Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SummaryOfSkillsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
