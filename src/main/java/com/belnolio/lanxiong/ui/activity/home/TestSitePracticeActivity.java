/*
 * Shows knowledge-point practice in four tabs backed by lists of point trees (unpracticed, not
 * proficient, mastered, all), each point holding its question banks as children. initView fetches
 * the server tree; on first load it stores it as the unpracticed and all lists, otherwise it
 * reconciles the stored lists with it. Lists persist in MMKV as Gson JSON keyed by name plus
 * carType and course, so those fields must be set before any load or save. Practice results arrive
 * through EventBus on the main thread; updateKnowledgeState moves the bank between lists, saves
 * and reloads them, rebuilds the pager and refreshes counts.
 */
package com.belnolio.lanxiong.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.baselib.network.protocol.BaseListInfo;
import com.google.android.material.tabs.TabLayout;
import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.adapter.PagerAdapter;
import com.belnolio.lanxiong.base.NovelBaseActivity;
import com.belnolio.lanxiong.databinding.ActivityTestSitePracticeBinding;
import com.belnolio.lanxiong.model.QueryKnowledgeInfo;
import com.belnolio.lanxiong.ui.fragment.home.KnowledgeListType;
import com.belnolio.lanxiong.ui.fragment.home.TestSitePracticeFragment;
import com.google.gson.Gson;
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import api.DataHolders;
import api.JsonUtil;

/**
 * 考点 练习
 */
public class TestSitePracticeActivity
        extends NovelBaseActivity<HomeViewModel<TestSitePracticeActivity>, ActivityTestSitePracticeBinding> {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass any Context, including a non-activity one, since
     * Android requires that flag when starting an activity from outside an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TestSitePracticeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * carType and course are read from MMKV in initView with a default of 1 each. They form the
     * suffix of every list key and bank-progress key, so changing them switches to a different
     * stored data set.
     */
    public int carType;
    public int course;
    /**
     * These three totals count banks (children), not points: two points holding 3 and 2 banks give
     * 5.
     */
    public int unpracticedCount;
    public int unproficiencyCount;
    public int masteredCount;
    /**
     * Each list holds top-level points whose children are banks. The fields are reassigned with
     * fresh objects from storage after most saves, so a reference taken earlier does not see later
     * reloads.
     */
    public List<QueryKnowledgeInfo> unproficiencyList;
    public List<QueryKnowledgeInfo> unpracticedList;
    public List<QueryKnowledgeInfo> masteredList;
    public List<QueryKnowledgeInfo> allList;
    /**
     * The lists start empty so that addAll, size checks and loops in initView have a non-null
     * target before any stored data is read.
     */
    public TestSitePracticeActivity() {
        super(R.layout.activity_test_site_practice);
        this.unproficiencyList = new ArrayList<>();
        this.unpracticedList = new ArrayList<>();
        this.masteredList = new ArrayList<>();
        this.allList = new ArrayList<>();
    }

    /**
     * Orders ascending by sort. Integer.compare is used instead of subtraction, so extreme values
     * cannot overflow: sort 3 against 7 gives a negative result and puts 3 first.
     */
    public static int compareBySort(QueryKnowledgeInfo p1, QueryKnowledgeInfo p2) {
        return Integer.compare(p1.getSort(), p2.getSort());
    }

    /**
     * Depth-first: each child's subtree is ordered before the current level's children are sorted.
     * Every node must return a non-null children list, or the loop fails.
     */
    public final void sortChildrenRecursively(QueryKnowledgeInfo item) {
        for (QueryKnowledgeInfo child : item.getChildrenList()) {
            sortChildrenRecursively(child);
        }

        // 根据 sort 字段对当前列表中的子知识点进行排序
        Collections.sort(item.getChildrenList(), (p1, p2) -> {
            return compareBySort(p1, p2);
        });
    }

    /**
     * Sorts every subtree, then the top-level points. Collections.sort is stable, so points with
     * equal sort values keep their current relative order.
     */
    public final void sortList(List<QueryKnowledgeInfo> list) {
        // 对列表中的每个对象进行排序（包括所有嵌套的子节点）
        for (QueryKnowledgeInfo item : list) {
            sortChildrenRecursively(item);
        }

        // 最后对列表本身进行排序
        Collections.sort(list, (p1, p2) -> {
            return compareBySortOrder(p1, p2);
        });
    }

    /**
     * Gives the same ascending order by sort as compareBySort; sortList uses it for the top level.
     */
    public static int compareBySortOrder(QueryKnowledgeInfo p1, QueryKnowledgeInfo p2) {
        return Integer.compare(p1.getSort(), p2.getSort());
    }

    /**
     * Adds to targetlist every node of mergelist whose id is not already there, recursing into the
     * children of matching points. Existing nodes keep their own fields and children. Example:
     * target [A{a1}] merged with [A{a1,a2}, B] becomes [A{a1,a2}, B].
     */
    public final void mergeKnowledgeTree(List<QueryKnowledgeInfo> mergelist, List<QueryKnowledgeInfo> targetlist) {
        for (QueryKnowledgeInfo newItem : mergelist) {
            boolean found = false;
            for (QueryKnowledgeInfo existingItem : targetlist) {
                if (existingItem.getId().equals(newItem.getId())) {
                    // 如果找到匹配的父ID，递归处理子节点
                    mergeKnowledgeTree(newItem.getChildrenList(), existingItem.getChildrenList());
                    found = true;
                    break;
                }
            }

            // 如果没有找到匹配的父ID，直接将该项添加到旧列表
            if (!found) {
                // The mergelist object itself is appended, not copied, so the two lists share that
                // node and a later change through either list shows in both.
                targetlist.add(newItem);
            }
        }
    }

    /**
     * Pairs every incoming point with every existing point and lets replaceChangedItem swap in any
     * bank whose id matches but whose question count differs. That call also resets the bank's
     * stored progress. When isAdd is set, a replaced bank is moved under the unpracticed point
     * whose id equals its parentId. If no such point exists, the bank stays where it was replaced.
     * Only the first changed bank per pair is handled, because replaceChangedItem returns on its
     * first match.
     */
    public final void mergeCheckedItems(List<QueryKnowledgeInfo> checkedlist, List<QueryKnowledgeInfo> targetlist, boolean isAdd) {
        for (QueryKnowledgeInfo newItem : checkedlist) {
            for (QueryKnowledgeInfo existingItem : targetlist) {
                QueryKnowledgeInfo p1 = replaceChangedItem(newItem.getChildrenList(), existingItem.getChildrenList());
                if (isAdd && p1 != null) {
                    for (QueryKnowledgeInfo p : unpracticedList) {
                        if (p1.getParentId().equals(p.getId())) {
                            p.getChildrenList().add(p1);
                            existingItem.getChildrenList().remove(p1);
                        }
                    }
                }
            }
        }

    }

    /**
     * Drops every node of targetlist whose id is absent from serverlist, recursing into the
     * children of matched nodes that have any. The iterator's remove is used so the list can
     * shrink during the walk. Example: target [A{a1,a2}], server [A{a1}] leaves [A{a1}].
     */
    public final void removeMissingItems(List<QueryKnowledgeInfo> targetlist, List<QueryKnowledgeInfo> serverlist) {
        Iterator<QueryKnowledgeInfo> iterator = targetlist.iterator();
        while (iterator.hasNext()) {
            QueryKnowledgeInfo existingItem = iterator.next();
            boolean foundInServerList = false;
            for (QueryKnowledgeInfo serverItem : serverlist) {
                if (existingItem.getId().equals(serverItem.getId())) {
                    foundInServerList = true;
                    // 如果找到匹配的父ID，递归处理子节点
                    if (!existingItem.getChildrenList().isEmpty()) {
                        removeMissingItems(existingItem.getChildrenList(), serverItem.getChildrenList());
                    }
                    break;
                }
            }

            // 如果在 serverList 里没有找到当前项的父ID，则直接删除该项
            if (!foundInServerList) {
                iterator.remove();
            }
        }
    }

    /**
     * The registration check keeps a recreated or re-entered activity from registering twice,
     * which EventBus rejects with an exception.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering stops onUpdateExamPoints from being delivered to a destroyed activity whose
     * binding may no longer be valid.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Moves the bank whose id equals the result's classifyId from removelist (source tab type 0 to
     * 3) into addlist (target typeitem 1 or 2), under a point with the result's id. The bank's
     * wrong, true and total counts are updated along the way. For type 3 the all list is the
     * source and keeps the bank; for other types the bank leaves the source, and a point left with
     * no banks is removed. Afterwards the affected lists are saved and reloaded, the pages are
     * rebuilt and counts recomputed.
     */
    public final void updateKnowledgeState(DataHolders.ExamPointsResult logpointdetail, List<QueryKnowledgeInfo> removelist, List<QueryKnowledgeInfo> addlist, int type, int typeitem) {
        for (int i = 0; i < removelist.size(); i++) {
            QueryKnowledgeInfo p = removelist.get(i);
            for (int j = 0; j < p.getChildrenList().size(); j++) {
                QueryKnowledgeInfo p1 = p.getChildrenList().get(j);
                //找到对应的题库
                if (p1.getId().equals(String.valueOf(logpointdetail.getClassifyId()))) {
                    // An empty addlist has no point to receive the bank, so the else branch builds
                    // one, exactly as when no matching point is found.
                    if (addlist.size() != 0) {
                        boolean foundInList = false;
                        int m;
                        for (m = 0; m < addlist.size(); m++) {
                            QueryKnowledgeInfo existingItem = addlist.get(m);
                            if (existingItem.getId().equals(String.valueOf(logpointdetail.getId()))) {
                                foundInList = true;
                                // 如果在 addlist 里找到了考点对象
                                // 找到对应的题库对象并更新 wrongnumber 和 truenumber
                                QueryKnowledgeInfo p1new = p1;
                                p1new.setWrongnumber(logpointdetail.getWrongNumber());
                                p1new.setTruenumber(logpointdetail.getTrueNumber());
                                p1new.setNumberall(logpointdetail.getNumberAll());
                                // 找到题库并进行替换
                                boolean foundCategory = false;
                                int l;
                                for (l = 0; l < existingItem.getChildrenList().size(); l++) {
                                    QueryKnowledgeInfo queryKnowledgeInfo = existingItem.getChildrenList().get(l);
                                    if (queryKnowledgeInfo.getId().equals(p1new.getId())) {
                                        // 替换找到的旧对象
                                        existingItem.getChildrenList().set(l, p1new);
                                        foundCategory = true;
                                        break;
                                    }
                                }

                                // 如果没有找到匹配的题库对象，添加新对象
                                if (!foundCategory) {
                                    //全部考点列表中不移除
                                    if (type != 3) {
                                        // Removal happens before the append below. When a point
                                        // loses its last bank it is dropped from the source list
                                        // as well.
                                        p.getChildrenList().remove(p1new);
                                        if (p.getChildrenList().size() == 0) {
                                            removelist.remove(p);
                                        }
                                    }

                                    // The bank is appended unsorted. Later steps sort addlist
                                    // before saving it.
                                    existingItem.getChildrenList().add(p1new);
                                }
                                break;
                            }
                        }
                        // No point with the result's id exists in addlist, so the bank is detached
                        // from the source (except for type 3) and wrapped in a new point.
                        if (!foundInList) {
                            //全部考点列表中不移除
                            if (type != 3) {
                                // For type 3 the bank stays in the all list, which keeps every
                                // bank regardless of state.
                                p.getChildrenList().remove(p1);
                                if (p.getChildrenList().size() == 0) {
                                    removelist.remove(p);
                                }
                            }
                            p1.setWrongnumber(logpointdetail.getWrongNumber());
                            p1.setTruenumber(logpointdetail.getTrueNumber());
                            p1.setNumberall(logpointdetail.getNumberAll());
                            QueryKnowledgeInfo existingItem = p;

                            // The new point copies id, sort, parentId, name, description and
                            // questionCount from the source point but holds only this one bank.
                            // This depends on a new QueryKnowledgeInfo starting with a non-null
                            // children list.
                            QueryKnowledgeInfo queryKnowledgeInfo = new QueryKnowledgeInfo();
                            queryKnowledgeInfo.getChildrenList().add(p1);
                            queryKnowledgeInfo.setId(existingItem.getId());
                            queryKnowledgeInfo.setSort(existingItem.getSort());
                            queryKnowledgeInfo.setParentId(existingItem.getParentId());
                            queryKnowledgeInfo.setKnowledgeName(existingItem.getKnowledgeName());
                            queryKnowledgeInfo.setDescription(existingItem.getDescription());
                            queryKnowledgeInfo.setQuestionCount(existingItem.getQuestionCount());
                            addlist.add(queryKnowledgeInfo);
                        }
                    } else {
                        //全部考点列表中不移除
                        if (type != 3) {
                            // Same detach-and-wrap path as above, taken when addlist is empty.
                            p.getChildrenList().remove(p1);
                            if (p.getChildrenList().size() == 0) {
                                removelist.remove(p);
                            }
                        }
                        p1.setWrongnumber(logpointdetail.getWrongNumber());
                        p1.setTruenumber(logpointdetail.getTrueNumber());
                        p1.setNumberall(logpointdetail.getNumberAll());
                        QueryKnowledgeInfo existingItem = p;
                        QueryKnowledgeInfo queryKnowledgeInfo = new QueryKnowledgeInfo();
                        queryKnowledgeInfo.getChildrenList().add(p1);
                        queryKnowledgeInfo.setId(existingItem.getId());
                        queryKnowledgeInfo.setSort(existingItem.getSort());
                        queryKnowledgeInfo.setParentId(existingItem.getParentId());
                        queryKnowledgeInfo.setKnowledgeName(existingItem.getKnowledgeName());
                        queryKnowledgeInfo.setDescription(existingItem.getDescription());
                        queryKnowledgeInfo.setQuestionCount(existingItem.getQuestionCount());
                        addlist.add(queryKnowledgeInfo);
                    }
                    // Lists read back from storage are separate objects, so the all list only gets
                    // the new counts through this explicit replacement of the bank under the point
                    // with the result's id. For type 3 the all list is the source and already
                    // holds the updated bank.
                    if (type != 3) {
                        for (int k = 0; k < allList.size(); k++) {
                            QueryKnowledgeInfo p2 = allList.get(k);
                            if (p2.getId().equals(String.valueOf(logpointdetail.getId()))) {
                                p1.setWrongnumber(logpointdetail.getWrongNumber());
                                p1.setTruenumber(logpointdetail.getTrueNumber());
                                p1.setNumberall(logpointdetail.getNumberAll());
                                // 直接找到对应的对象并替换
                                boolean found = false;
                                // Banks are matched by id within that one point. The all list is
                                // saved only when the bank was found there.
                                for (int l = 0; l < allList.get(k).getChildrenList().size(); l++) {
                                    QueryKnowledgeInfo queryKnowledgeInfo = allList.get(k).getChildrenList().get(l);
                                    if (queryKnowledgeInfo.getId().equals(p1.getId())) {
                                        // 替换找到的旧对象
                                        allList.get(k).getChildrenList().set(l, p1);
                                        found = true;
                                        break;
                                    }
                                }
                                // 保存替换后的列表
                                if (found) {
                                    // After saving, the list is cleared; it is read back from
                                    // storage further down on every path.
                                    saveKnowledgeList("all", allList);
                                    allList.clear();
                                }
                                break;
                            }
                        }
                    }
                    // The old pages are dropped here and four new ones are created below with a
                    // new adapter.
                    fragments.clear();

                    // The source list is saved before the target, and each list is cleared only
                    // after it is saved. addlist can be the very object that is cleared: with type
                    // 0 and typeitem 1 it is unproficiencyList. Clearing first would store an
                    // empty list.
                    if (type == 0) {
                        saveKnowledgeList("unpracticed", unpracticedList);
                        unpracticedList.clear();
                        if (typeitem == 1) {
                            sortList(addlist);
                            saveKnowledgeList("unproficiency", addlist);
                            unproficiencyList.clear();
                            unproficiencyList = getKnowledgeList("unproficiency");
                        } else if (typeitem == 2) {
                            sortList(addlist);
                            saveKnowledgeList("have_mastered", addlist);
                            masteredList.clear();
                            masteredList = getKnowledgeList("have_mastered");
                        }
                    } else if (type == 1) {
                        // Source not proficient. With typeitem 1, source and target are the same
                        // list, so this one save covers both.
                        saveKnowledgeList("unproficiency", removelist);
                        unproficiencyList.clear();
                        unproficiencyList = getKnowledgeList("unproficiency");
                        if (typeitem == 2) {
                            sortList(addlist);
                            saveKnowledgeList("have_mastered", addlist);
                            masteredList.clear();
                            masteredList = getKnowledgeList("have_mastered");
                        }
                    } else if (type == 2) {
                        // Source mastered. With typeitem 2, source and target are the same list,
                        // so this save covers both.
                        saveKnowledgeList("have_mastered", removelist);
                        masteredList.clear();
                        masteredList = getKnowledgeList("have_mastered");
                        if (typeitem == 1) {
                            sortList(addlist);
                            saveKnowledgeList("unproficiency", addlist);
                            unproficiencyList.clear();
                            unproficiencyList = getKnowledgeList("unproficiency");
                        }
                    } else if (type == 3) {
                        // For type 3 the bank could sit in any category list. It is removed from
                        // unpracticed if present, added to the target, and removed from the
                        // opposite category, and each changed list is saved.
                        saveKnowledgeList("all", allList);
                        allList.clear();
                        boolean foundTopic = false;
                        for (QueryKnowledgeInfo p2 : unpracticedList) {
                            if (p2.getId().equals(String.valueOf(logpointdetail.getId()))) {
                                foundTopic = true;
                                // 如果在 unpracticedList 里找到了考点对象
                                for (QueryKnowledgeInfo p3 : p2.getChildrenList()) {
                                    // Matches the bank by id inside the point whose id is the
                                    // result's id.
                                    if (p3.getId().equals(p1.getId())) {
                                        // 如果找到了匹配的题库，移除该对象
                                        p2.getChildrenList().remove(p3);
                                        // The break right after the removal ends the iteration
                                        // over the changed children list before it advances again.
                                        if (p2.getChildrenList().size() == 0) {
                                            unpracticedList.remove(p2);
                                        }
                                        break;
                                    }
                                }
                                saveKnowledgeList("unpracticed", unpracticedList);
                                unpracticedList.clear();
                            }
                            if (foundTopic) {
                                break;
                            }
                        }
                        // Bank not answered fully correctly: it goes to the not-proficient list
                        // and is removed from mastered if it was there.
                        if (typeitem == 1) {
                            sortList(addlist);
                            saveKnowledgeList("unproficiency", addlist);
                            boolean foundInUnproficiencyList = false;
                            // 从 masteredList 中移除
                            for (QueryKnowledgeInfo p2 : masteredList) {
                                // foundInUnproficiencyList marks a match in masteredList here. The
                                // loop stops after the first point whose id matches, because that
                                // list was modified and cleared inside the iteration.
                                if (p2.getId().equals(String.valueOf(logpointdetail.getId()))) {
                                    foundInUnproficiencyList = true;
                                    // 如果在 masteredList 里找到了考点对象
                                    for (QueryKnowledgeInfo p3 : p2.getChildrenList()) {
                                        if (p3.getId().equals(p1.getId())) {
                                            // 如果找到了匹配的题库，移除该对象
                                            p2.getChildrenList().remove(p3);
                                            if (p2.getChildrenList().size() == 0) {
                                                masteredList.remove(p2);
                                            }
                                            break;
                                        }
                                    }

                                    // The mastered list is sorted, saved and read back, so its
                                    // field holds fresh objects from storage.
                                    sortList(masteredList);
                                    saveKnowledgeList("have_mastered", masteredList);
                                    masteredList.clear();
                                    masteredList = getKnowledgeList("have_mastered");
                                }
                                if (foundInUnproficiencyList) {
                                    break;
                                }
                            }
                        } else if (typeitem == 2) {
                            // Bank answered fully correctly: it goes to mastered and is removed
                            // from the not-proficient list if it was there.
                            sortList(addlist);
                            saveKnowledgeList("have_mastered", addlist);
                            boolean foundInUnproficiencyList = false;
                            // 从 unproficiencyList 中移除
                            for (QueryKnowledgeInfo p2 : unproficiencyList) {
                                // The loop stops after the first matching point, because
                                // unproficiencyList is changed and cleared inside this iteration.
                                if (p2.getId().equals(String.valueOf(logpointdetail.getId()))) {
                                    foundInUnproficiencyList = true;
                                    // 如果在 unproficiencyList 里找到了考点对象
                                    for (QueryKnowledgeInfo p3 : p2.getChildrenList()) {
                                        if (p3.getId().equals(p1.getId())) { // Compare IDs
                                            // 如果找到了匹配的题库，移除该对象
                                            p2.getChildrenList().remove(p3);
                                            if (p2.getChildrenList().size() == 0) {
                                                unproficiencyList.remove(p2);
                                            }
                                            break;
                                        }
                                    }
                                    // The not-proficient list is sorted, saved and read back, so
                                    // its field holds fresh objects from storage.
                                    sortList(unproficiencyList);
                                    saveKnowledgeList("unproficiency", unproficiencyList);
                                    unproficiencyList.clear();
                                    unproficiencyList = getKnowledgeList("unproficiency");
                                }
                                if (foundInUnproficiencyList) {
                                    break;
                                }
                            }
                        }
                    }
                    // 重新加载列表
                    unpracticedList = getKnowledgeList("unpracticed");
                    // The unpracticed and all lists are reloaded on every path, because several
                    // branches above clear them after saving.
                    allList = getKnowledgeList("all");

                    // The result's point id goes only to the not-proficient and mastered pages;
                    // the unpracticed and all pages get -1, as in initView.
                    fragments.add(TestSitePracticeFragment.Companion.newInstance("unpracticed", 0, -1));
                    fragments.add(TestSitePracticeFragment.Companion.newInstance("unproficiency", 1, logpointdetail.getId()));
                    fragments.add(TestSitePracticeFragment.Companion.newInstance("have_mastered", 2, logpointdetail.getId()));
                    fragments.add(TestSitePracticeFragment.Companion.newInstance("all", 3, -1));
                    adapter = new PagerAdapter(this, fragments);

                    binding.viewPager.setAdapter(adapter);
                    binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
                    // 禁用滑动功能
                    binding.viewPager.setUserInputEnabled(false);
                    // 设置缓存页面数量
                    binding.viewPager.setOffscreenPageLimit(tabTitles.size());

                    // The tab and page listeners are attached again with each rebuild, together
                    // with the new adapter.
                    binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
                    // The target tab (1 for not proficient, 2 for mastered) is selected so the
                    // page showing where the bank went is in front. The pager is moved without
                    // animation to match.
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(typeitem);
                    if (tab != null) {
                        tab.select(); // 手动选择对应选项卡
                    }
                    // false jumps straight to the page instead of scrolling through the pages in
                    // between.
                    binding.viewPager.setCurrentItem(typeitem, false);
                    // 计算未练习总数
                    unpracticedCount = 0;
                    // Sums banks across points. For example, points holding 4 and 1 banks give
                    // unpracticedCount 5.
                    for (int k = 0; k < unpracticedList.size(); k++) {
                        unpracticedCount += unpracticedList.get(k).getChildrenList().size();
                    }
                    // Only the unpracticed label is set before the other two totals are computed.
                    // Those two labels are set together below.
                    binding.wlxNumberText.setText(String.valueOf(unpracticedCount));

                    // 计算未熟练掌握总数
                    unproficiencyCount = 0;
                    // Same sum over the reloaded not-proficient list.
                    for (int k = 0; k < unproficiencyList.size(); k++) {
                        unproficiencyCount += unproficiencyList.get(k).getChildrenList().size();
                    }

                    // 计算已掌握总数
                    masteredCount = 0;
                    // Same sum over the reloaded mastered list.
                    for (int k = 0; k < masteredList.size(); k++) {
                        masteredCount += masteredList.get(k).getChildrenList().size();
                    }

                    // 更新UI
                    binding.wzwNumberText.setText(String.valueOf(unproficiencyCount));
                    // Labels show bank totals, matching the figures drawn by the progress bar
                    // below.
                    binding.zwNumberText.setText(String.valueOf(masteredCount));
                    // The bar's maximum is the total bank count set in initView. Primary
                    // progress is unproficiency and secondary is mastered, and neither resets the
                    // maximum here.
                    binding.progressBar.setProgress(unproficiencyCount);
                    // Secondary progress is the mastered bank total. Each progress value is set as
                    // a count against the shared maximum.
                    binding.progressBar.setSecondaryProgress(masteredCount);
                }
            }

        }
    }

    /**
     * Keeps the pager on the tapped tab and styles the tab text. Every tab must carry the
     * item_tab_title custom view added in initView, because getCustomView is read without a null
     * check.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(@NonNull TabLayout.Tab tab) {
            // false switches pages without a scroll animation, matching the disabled swiping.
            binding.viewPager.setCurrentItem(tab.getPosition(), false);
            // 加粗选中的TabText
            TextView tab_title_text = tab.getCustomView().findViewById(R.id.tab_title_text);
            // Selected style: 16sp, bold, tab_text_selected color. onTabUnselected restores 14sp,
            // normal weight and grey, the same values initView gives unselected tabs.
            tab_title_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab_title_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab_title_text.setTextColor(ContextCompat.getColor(getActivityContext(), R.color.tab_text_selected));
        }

        @Override
        public void onTabUnselected(@NonNull TabLayout.Tab tab) {
            // 恢复未选中的TabText
            TextView tab_title_text = tab.getCustomView().findViewById(R.id.tab_title_text);
            // Unselected style mirrors the non-first tabs set up in initView.
            tab_title_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab_title_text.setTextColor(Color.parseColor("#555151"));
            tab_title_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        @Override
        public void onTabReselected(@NonNull TabLayout.Tab tab) {

        }

    };
    /**
     * Filled with four titles in the initView callback. Its size also sets the pager's offscreen
     * page limit.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Holds one page per tab in tab order: unpracticed, not proficient, mastered, all. A new
     * PagerAdapter is built whenever the list is rebuilt.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public PagerAdapter adapter;

    /**
     * Mirrors page changes onto the tab strip. Selecting the tab that is already selected only
     * triggers onTabReselected, which is empty, so the two listeners do not call each other in a
     * loop.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // getTabAt returns null for a position without a tab, for example before the tabs are
            // added, so the null check guards that case.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select(); // 确保选项卡状态同步
            }
        }
    };

    /**
     * No listeners are set up here; tab and page listeners are attached when the pages are built.
     */
    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The content spacer is sized to the status bar height from the base activity.
        binding.contentView.getLayoutParams().height = getStatusBarHeight(this);
        setTitleText("考点练习", -1);
        // carType and course are read before the request and before any list key is built, because
        // they are part of every storage key.
        carType = getMmkv().getInt("carType", 1);
        course = getMmkv().getInt("course", 1);

        // All tab, list and pager setup runs in this callback, so the screen has no tabs or pages
        // until the knowledge list has been returned.
        getViewModel().queryKnowledgeList(carType, course, new BiConsumer<TestSitePracticeActivity, BaseListInfo<QueryKnowledgeInfo>>() {
            @Override
            public void accept(TestSitePracticeActivity testSitePracticeActivity, BaseListInfo<QueryKnowledgeInfo> queryknowledgeinfo) throws Exception {
                //初始化选项卡
                tabTitles.add("未练习");
                // Titles are added in page order, so tab index i and page index i refer to the
                // same list.
                tabTitles.add("未熟练掌握");
                tabTitles.add("已掌握");
                tabTitles.add("全部");
                // 动态添加TabItem并设置自定义布局
                for (int i = 0; i < tabTitles.size(); i++) {
                    // Each tab gets the item_tab_title custom view that the tab listener later
                    // restyles.
                    TabLayout.Tab tab = binding.tabLayout.newTab();
                    // 设置自定义布局
                    tab.setCustomView(R.layout.item_tab_title);
                    binding.tabLayout.addTab(tab);
                    // 获取自定义布局中的TextView
                    TextView tabTitle = tab.getCustomView().findViewById(R.id.tab_title_text);
                    // The title text is set inside the custom view rather than on the tab itself.
                    tabTitle.setText(tabTitles.get(i));

                    // 设置默认选中状态
                    if (i == 0) {
                        // The first tab starts with the selected look and the others with the
                        // unselected look. setTextSize(float) is in sp, matching the 16 and 14 sp
                        // used by the listener.
                        tabTitle.setTextColor(Color.BLACK);
                        tabTitle.setTextSize(16);
                        tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabTitle.setTextColor(Color.parseColor("#555151"));
                        tabTitle.setTextSize(14);
                        tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
                //判断是否第一次加载 (a car type or course without stored lists loads as the first time)
                if (getMmkv().decodeBool("is_first_TestSitePractice", true) || getKnowledgeList("all") == null) {
                    // The flag is cleared before the lists are written; later launches take the
                    // reconcile branch whenever an all list is stored.
                    getMmkv().encode("is_first_TestSitePractice", false);
                    //未练习列表保存数据
                    saveKnowledgeList("unpracticed", queryknowledgeinfo.getItems());
                    // The server items are saved, then read back. unpracticed and all become
                    // separate object trees, and neither shares nodes with the response.
                    unpracticedList = getKnowledgeList("unpracticed");
                    //全部列表保存数据
                    saveKnowledgeList("all", queryknowledgeinfo.getItems());
                    // Same save-then-read for the all list.
                    allList = getKnowledgeList("all");

                } else {
                    // Both lists may be null if nothing was stored under their keys for this car
                    // type and course.
                    unpracticedList = getKnowledgeList("unpracticed");
                    allList = getKnowledgeList("all");
                    //读取缓存中的未熟练掌握列表与已掌握列表
                    List<QueryKnowledgeInfo> cachedUnproficiencyList = getKnowledgeList("unproficiency");
                    // 从缓存中加载数据
                    if (cachedUnproficiencyList != null) {
                        // Cached lists are added into the existing empty lists rather than
                        // assigned, so these fields stay non-null when nothing is stored.
                        unproficiencyList.addAll(cachedUnproficiencyList);
                    }
                    List<QueryKnowledgeInfo> cachedMasteredList = getKnowledgeList("have_mastered");
                    if (cachedMasteredList != null) {
                        masteredList.addAll(cachedMasteredList);
                    }
                    // getList is the server's current tree and serves as the reference for every
                    // reconciliation step below.
                    List<QueryKnowledgeInfo> getList = queryknowledgeinfo.getItems();
                    // A separate copy of the server list for the unpracticed list, so pruning it leaves getList intact
                    List<QueryKnowledgeInfo> unpracticedSource = new Gson().fromJson(new Gson().toJson(getList), new KnowledgeListType().getType());
                    //遍历请求接口获得的列表
                    for (QueryKnowledgeInfo p : getList) {
                        // Adds server points missing from the stored unpracticed and all lists,
                        // matching top-level ids only; banks are merged afterwards.
                        boolean foundInUnpracticedList = false;
                        // 检查 p 的 ID 是否存在于 unpracticedList 中
                        for (QueryKnowledgeInfo p1 : unpracticedList) {
                            // Ids are compared with equals. The loop stops at the first match.
                            if (p1.getId().equals(p.getId())) {
                                foundInUnpracticedList = true;
                                break;
                            }
                        }
                        // 如果在 unpracticedList 中未找到 p，则将 p 插入列表
                        if (!foundInUnpracticedList) {
                            // The point comes from the deep copy, so later edits to
                            // unpracticedList do not reach getList.
                            unpracticedList.add(findById(unpracticedSource, p.getId()));
                        }
                        // Same check against the all list.
                        boolean foundInAllList = false;
                        // 检查 p 的 ID 是否存在于 allList 中
                        for (QueryKnowledgeInfo p1 : allList) {
                            // Ids are compared with equals. The loop stops at the first match.
                            if (p1.getId().equals(p.getId())) {
                                foundInAllList = true;
                                break;
                            }
                        }
                        // 如果在 allList 中未找到 p，则将 p 插入列表
                        if (!foundInAllList) {
                            // The server object itself is added here, so the all list shares these
                            // nodes with getList.
                            allList.add(p);
                        }
                    }
                    //合并到未练习列表
                    mergeKnowledgeTree(unpracticedSource, unpracticedList);
                    //全部列表添加
                    mergeKnowledgeTree(getList, allList);
                    //对未练习列表操作
                    retainMatchingItems(unpracticedList, getList);
                    //对全部列表操作
                    retainMatchingItems(allList, getList);
                    //对未练习列表操作
                    removeMissingItems(unpracticedList, getList);
                    //对全部列表操作
                    removeMissingItems(allList, getList);
                    //对未熟练掌握列表操作
                    if (unproficiencyList.size() != 0){
                        // Merging has put every server bank back under unpracticed points, and
                        // retain and remove have cut every list down to the server tree.
                        // pruneChildren then removes from unpracticed the banks this list already
                        // classifies. Points left with no banks are dropped from this list.
                        retainMatchingItems(unproficiencyList, getList);
                        removeMissingItems(unproficiencyList, getList);
                        pruneChildren(unpracticedList, unproficiencyList);
                        removeEmptyItems(unproficiencyList);
                    }
                    //对已掌握列表操作
                    if (masteredList.size() != 0){
                        // Same reconciliation against the mastered list: keep server points, drop
                        // vanished banks, prune those banks from unpracticed, drop empty points.
                        retainMatchingItems(masteredList, getList);
                        removeMissingItems(masteredList, getList);
                        pruneChildren(unpracticedList, masteredList);
                        removeEmptyItems(masteredList);
                    }

                    //对未练习列表操作
                    mergeCheckedItems(getList, unpracticedList, false);
                    //对全部列表操作
                    mergeCheckedItems(getList, allList, false);
                    //操作未熟练掌握列表
                    mergeCheckedItems(getList, unproficiencyList, true);
                    //操作已掌握列表
                    mergeCheckedItems(getList, masteredList, true);
                    //删除空考点
                    removeEmptyItems(unpracticedList);
                    // Running mergeCheckedItems before this cleanup means points emptied when a
                    // changed bank moved back to unpracticed are removed too.
                    removeEmptyItems(unproficiencyList);
                    removeEmptyItems(masteredList);

                    //处理完后保存
                    sortList(allList);
                    // Every list is sorted and saved, so the reconciled state is the base for
                    // later runs and for the pages, which read the same keys.
                    sortList(unpracticedList);
                    saveKnowledgeList("all", allList);
                    saveKnowledgeList("unpracticed", unpracticedList);
                    sortList(unproficiencyList);
                    saveKnowledgeList("unproficiency", unproficiencyList);
                    sortList(masteredList);
                    saveKnowledgeList("have_mastered", masteredList);
                }
                // Pages are built only after the lists are saved, each with its storage key, tab
                // index and -1.
                fragments.add(TestSitePracticeFragment.Companion.newInstance("unpracticed", 0, -1));
                fragments.add(TestSitePracticeFragment.Companion.newInstance("unproficiency", 1, -1));
                fragments.add(TestSitePracticeFragment.Companion.newInstance("have_mastered", 2, -1));
                fragments.add(TestSitePracticeFragment.Companion.newInstance("all", 3, -1));
                // The adapter is built over the four pages just added.
                adapter = new PagerAdapter(TestSitePracticeActivity.this, fragments);

                // The tab and page listeners attached below keep the tab strip and pager in step.
                binding.viewPager.setAdapter(adapter);
                // The page callback is registered here as well as in updateKnowledgeState.
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
                // 禁用滑动功能
                binding.viewPager.setUserInputEnabled(false);
                // 设置缓存页面数量
                binding.viewPager.setOffscreenPageLimit(tabTitles.size());

                // The listener is added after the tabs were created and styled, so creating them
                // did not run the selection styling.
                binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

                // 更新未熟练掌握、已掌握数量
                binding.wzwNumberText.setText(String.valueOf(unproficiencyList.size()));
                // These labels are set again further down with bank totals.
                binding.zwNumberText.setText(String.valueOf(masteredList.size()));
                // 计算未练习总数
                unpracticedCount = 0;
                // Sums banks across unpracticed points. For example, 3 points with 2, 2 and 1
                // banks give 5.
                for (int i = 0; i < unpracticedList.size(); i++) {
                    unpracticedCount += unpracticedList.get(i).getChildrenList().size();
                }
                binding.wlxNumberText.setText(String.valueOf(unpracticedCount));
                // 计算未熟练掌握总数
                unproficiencyCount = 0;
                // Same sum over the not-proficient list.
                for (int i = 0; i < unproficiencyList.size(); i++) {
                    unproficiencyCount += unproficiencyList.get(i).getChildrenList().size();
                }

                // 计算已掌握总数
                masteredCount = 0;
                // Same sum over the mastered list.
                for (int i = 0; i < masteredList.size(); i++) {
                    masteredCount += masteredList.get(i).getChildrenList().size();
                }

                // 更新UI
                binding.wzwNumberText.setText(String.valueOf(unproficiencyCount));
                // Bank totals replace the point counts set a few lines above.
                binding.zwNumberText.setText(String.valueOf(masteredCount));
                // The maximum is the total bank count at load time. Progress and secondary
                // progress are drawn against it.
                binding.progressBar.setMax(unpracticedCount + unproficiencyCount + masteredCount);
                // Example: 10 unpracticed, 3 not proficient and 2 mastered banks give a maximum of
                // 15, progress 3 and secondary progress 2.
                binding.progressBar.setProgress(unproficiencyCount);
                binding.progressBar.setSecondaryProgress(masteredCount);
            }
        });
    }

    /**
     * 根据 ID 找到对应的元素
     */
    public final QueryKnowledgeInfo findById(List<QueryKnowledgeInfo> list, String id) {
        // Linear scan that returns the first point with an equal id, or null when none matches or
        // the list is empty.
        for (QueryKnowledgeInfo item : list) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 替换题数发生变化的题库并返回新的题库对象
     */
    public final QueryKnowledgeInfo replaceChangedItem(List<QueryKnowledgeInfo> checkedChildrenList, List<QueryKnowledgeInfo> existingChildrenList) {
        // Returns the first bank that has an id equal to an existing bank but a different question
        // count. That bank replaces the old one at the same index, and four MMKV entries under
        // carType, course and bank id are reset: exercise index 0, an empty state list, and added
        // true and wrong counts 0. For example, bank 12 going from 40 to 45 questions with carType
        // 1 and course 1 resets the keys ending 1_1_12. Returns null when no bank changed.
        for (QueryKnowledgeInfo checkedItem : checkedChildrenList) {
            for (QueryKnowledgeInfo existingItem : existingChildrenList) {
                // 比较题数是否发生变化
                if (checkedItem.getQuestionCount() != existingItem.getQuestionCount() &&
                        checkedItem.getId().equals(existingItem.getId())) {
                    // indexOf uses equals. On -1 the bank is still returned, but it is neither
                    // replaced nor reset.
                    int index = existingChildrenList.indexOf(existingItem);
                    if (index != -1) {
                        // 替换旧数据为新数据
                        existingChildrenList.set(index, checkedItem);
                        //替换后练习记录全部清零
                        getMmkv().putInt("test_site_practice_mmkv_bankexercises_index" + carType + "_" + course + "_" + existingItem.getId(), 0);
                        // An empty state list is stored so that reading it back yields no recorded
                        // answers for the bank.
                        List<Integer> existTopicState = new ArrayList<>();
                        getMmkv().encode("test_site_practice_existtopicstate_list" + carType + "_" + course + "_" + existingItem.getId(), JsonUtil.instance.toJson(existTopicState));
                        // The added true and wrong counters are zeroed together with the index, so
                        // all progress for the bank restarts.
                        getMmkv().putInt("test_site_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + existingItem.getId(), 0);
                        getMmkv().putInt("test_site_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + existingItem.getId(), 0);
                    }
                    // Only the first changed bank is handled per call.
                    return checkedItem;
                }
            }
        }
        return null;
    }

    /**
     * 替换题数发生变化的题库，将新对象从 checkedChildrenList 中移除并返回
     */
    public final QueryKnowledgeInfo replaceChangedItemAndRemove(List<QueryKnowledgeInfo> checkedChildrenList, List<QueryKnowledgeInfo> existingChildrenList) {
        // Behaves like replaceChangedItem but also removes the incoming bank from
        // checkedChildrenList. The method returns right after that removal, so the loop over that
        // list never advances after the change.
        for (QueryKnowledgeInfo checkedItem : checkedChildrenList) {
            for (QueryKnowledgeInfo existingItem : existingChildrenList) {
                // 比较题数是否发生变化
                if (checkedItem.getQuestionCount() != existingItem.getQuestionCount() &&
                        checkedItem.getId().equals(existingItem.getId())) {
                    int index = existingChildrenList.indexOf(existingItem);
                    // When indexOf finds nothing, the bank is returned without any replacement,
                    // removal or reset.
                    if (index != -1) {
                        // 替换旧数据为新数据
                        existingChildrenList.set(index, checkedItem);
                        // 删除新数据
                        checkedChildrenList.remove(checkedItem);
                        //替换后练习记录全部清零
                        getMmkv().putInt("test_site_practice_mmkv_bankexercises_index" + carType + "_" + course + "_" + existingItem.getId(), 0);
                        // Same progress reset as in replaceChangedItem: index 0, empty state list,
                        // and added true and wrong counts 0.
                        List<Integer> existTopicState = new ArrayList<>();
                        getMmkv().encode("test_site_practice_existtopicstate_list" + carType + "_" + course + "_" + existingItem.getId(), JsonUtil.instance.toJson(existTopicState));
                        getMmkv().putInt("test_site_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + existingItem.getId(), 0);
                        getMmkv().putInt("test_site_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + existingItem.getId(), 0);
                    }
                    // Returns the first changed bank only; null below means none changed.
                    return checkedItem;
                }
            }
        }
        // null means no bank had both a matching id and a changed question count.
        return null;
    }

    /**
     * 从 mergedChildrenList 中移除那些在 unpracticedChildrenList 中拥有相同 ID 的元素
     */
    public final List<QueryKnowledgeInfo> removeChildrenById(List<QueryKnowledgeInfo> mergedChildrenList, List<QueryKnowledgeInfo> unpracticedChildrenList) {
        // Removes, through the iterator, every entry whose id appears in unpracticedChildrenList,
        // and returns the same list it changed.
        Iterator<QueryKnowledgeInfo> iterator = mergedChildrenList.iterator();
        while (iterator.hasNext()) {
            QueryKnowledgeInfo mergedItem = iterator.next();
            for (QueryKnowledgeInfo unpracticedItem : unpracticedChildrenList) {
                if (mergedItem.getId().equals(unpracticedItem.getId())) {
                    iterator.remove();  // 移除 ID 重复的元素
                }
            }
        }
        // The returned list is the one passed in, so the caller can use either reference.
        return mergedChildrenList;
    }

    /**
     * Runs on the main thread because updateKnowledgeState touches views. The result type names
     * the source tab (0 unpracticed, 1 not proficient, 2 mastered, 3 all). A fully correct result
     * (true equals total) targets mastered (typeitem 2); any other result targets not proficient
     * (1). Other type values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateExamPoints(DataHolders.ExamPointsResult logpointdetail) {
        if (logpointdetail.getType() == 0) {
            // The equality test treats 0 correct out of 0 as fully correct. For example, 10 of 10
            // from unpracticed moves the bank to mastered.
            if (logpointdetail.getTrueNumber() == logpointdetail.getNumberAll()) {
                //全对
                updateKnowledgeState(logpointdetail, unpracticedList, masteredList, logpointdetail.getType(), 2);
            } else {
                // 7 of 10 from unpracticed moves the bank to the not-proficient list.
                updateKnowledgeState(logpointdetail, unpracticedList, unproficiencyList, logpointdetail.getType(), 1);
            }

        } else if (logpointdetail.getType() == 1) {
            // From the not-proficient tab, a fully correct result moves the bank to mastered.
            if (logpointdetail.getTrueNumber() == logpointdetail.getNumberAll()) {
                //全对
                updateKnowledgeState(logpointdetail, unproficiencyList, masteredList, logpointdetail.getType(), 2);
            } else {
                // Source and target are the same list here, so the bank is updated in place.
                updateKnowledgeState(logpointdetail, unproficiencyList, unproficiencyList, logpointdetail.getType(), 1);
            }

        } else if (logpointdetail.getType() == 2) {
            // From mastered, a fully correct result keeps the bank in mastered and refreshes its
            // counts.
            if (logpointdetail.getTrueNumber() == logpointdetail.getNumberAll()) {
                //全对
                updateKnowledgeState(logpointdetail, masteredList, masteredList, logpointdetail.getType(), 2);
            } else {
                // From mastered, an incomplete result moves the bank back to the not-proficient
                // list.
                updateKnowledgeState(logpointdetail, masteredList, unproficiencyList, logpointdetail.getType(), 1);
            }

        } else if (logpointdetail.getType() == 3) {
            // From the all tab, the bank stays in the all list and is placed in mastered or not
            // proficient; updateKnowledgeState removes it from the other lists.
            if (logpointdetail.getTrueNumber() == logpointdetail.getNumberAll()) {
                //全对
                updateKnowledgeState(logpointdetail, allList, masteredList, logpointdetail.getType(), 2);

            } else {
                // An incomplete result from the all tab places the bank in the not-proficient
                // list.
                updateKnowledgeState(logpointdetail, allList, unproficiencyList, logpointdetail.getType(), 1);
            }

        }


    }

    /**
     * 如果 children 为空，则移除该元素
     */
    public final void removeEmptyItems(List<QueryKnowledgeInfo> dataList) {
        // Works on top-level points only. Nested levels are not inspected.
        Iterator<QueryKnowledgeInfo> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            QueryKnowledgeInfo p = iterator.next();
            if (p.getChildrenList().isEmpty()) {
                // The iterator's remove keeps the walk valid while the list shrinks.
                iterator.remove(); // 删除 children 为空的元素
            }
        }
    }

    /**
     * 删除 oldlist 中子列表为空或在 newlist 中没有相同 ID 的元素
     */
    public final void retainMatchingItems(List<QueryKnowledgeInfo> oldlist, List<QueryKnowledgeInfo> newlist) {
        // Marks a point for removal when it has no children or when no server point has the same
        // id. With an empty newlist the inner loop never runs, so every point is removed.
        List<QueryKnowledgeInfo> toRemove = new ArrayList<>();
        for (QueryKnowledgeInfo oldItem : oldlist) {
            boolean foundMatching = false;
            for (QueryKnowledgeInfo newItem : newlist) {
                // An empty point ends the search at once and stays unmatched, so it is removed
                // even if its id exists on the server.
                if (oldItem.getChildrenList().isEmpty()) {
                    break;
                }

                if (oldItem.getId().equals(newItem.getId())) {
                    foundMatching = true;
                    break;
                }
            }

            // 如果在 newlist 中没有相同父 ID 的元素，则将其加入删除列表
            if (!foundMatching) {
                // Points are collected first and removed after the walk, so the list is never
                // changed during its own iteration.
                toRemove.add(oldItem);
            }
        }
        // 从 oldlist 中移除标记为删除的元素
        oldlist.removeAll(toRemove);
    }

    /**
     * 根据 referenceList 的 ID 列表移除 listToRemoveFrom 中符合条件的子列表元素
     */
    public final void pruneChildren(List<QueryKnowledgeInfo> listToRemoveFrom, List<QueryKnowledgeInfo> referenceList) {
        // For each point in listToRemoveFrom that has an equal-id point in referenceList, removes
        // the banks whose ids appear under that reference point. Example: unpracticed A{a1,a2}
        // with mastered A{a2} leaves A{a1}.
        for (QueryKnowledgeInfo element : listToRemoveFrom) {
            QueryKnowledgeInfo matchingElement = findById(referenceList, element.getId());
            // Points with no counterpart in referenceList are left untouched.
            if (matchingElement != null) {
                // 遍历 matchingElement 的子列表，移除 element 的子列表中相同 ID 的元素
                removeChildrenById(element.getChildrenList(), matchingElement.getChildrenList());
                // 打印当前元素的子列表
                System.out.println("当前元素的子列表 ID: " + removeChildrenById(element.getChildrenList(), matchingElement.getChildrenList()));
            }
        }
    }

    /**
     * No listeners are set up here; listeners are attached when the pager is built.
     */
    @Override
    public void initListeners() {

    }

    /**
     * Views are set up in initView; this method does nothing.
     */
    public void initViews(Bundle savedInstanceState) {

    }

    /**
     * The list stored as JSON under key for this car type and course (the form saveKnowledgeList
     * writes), or null when none is stored.
     */
    public List<QueryKnowledgeInfo> getKnowledgeList(String key) {
        // The key is the name with carType and course appended. "all" with carType 1 and course 2
        // reads "all1_2". A missing key yields null.
        String jsonString = getMmkv().decodeString(key + carType + "_" + course, null);
        // Each call builds new objects, so two reads of the same key never share nodes.
        return new Gson().fromJson(jsonString, new KnowledgeListType().getType());
    }

    /**
     * Writes the list as Gson JSON under the same name-plus-carType-and-course key that
     * getKnowledgeList reads.
     */
    public void saveKnowledgeList(String key, List<QueryKnowledgeInfo> list) {
        // The stored list is serialized at this moment, so later changes to the list are not saved
        // until this is called again.
        getMmkv().encode(key + carType + "_" + course, new Gson().toJson(list));
    }

}
