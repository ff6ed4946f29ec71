/*
 * Category practice screen. It reads carType, course and cityCode from stored preferences, asks
 * HomeViewModel for a total count and for grouped categories, and fills a two-level list: an outer
 * vertical RecyclerView of groups, each row holding a two-column grid of child categories. The
 * query callbacks in initListener pass carType, course and cityCode, so they depend on initView
 * having filled them first. While the groups load, the children are also searched for the entry
 * titled "易错题" to keep its question count and id. The yct layout click reads those values later.
 * Tapping a child opens ClassifyLearnDetailsActivity with that child's count and id.
 */
package com.belnolio.lanxiong.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.network.protocol.BaseListInfo;
import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.base.NovelBaseActivity;
import com.belnolio.lanxiong.databinding.ActivityClassifylearnBinding;
import com.belnolio.lanxiong.model.ChildrenInfo;
import com.belnolio.lanxiong.model.QueryClassifyInfo;
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel;

import listener.SingleClickListener;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ClassifyLearnActivity extends NovelBaseActivity<HomeViewModel<ClassifyLearnActivity>, ActivityClassifylearnBinding> {
    public int carType;
    public int course;
    public int  questionCount=0;
    /**
     * Stays 0 until the "易错题" entry is found; the yct click does nothing while it is 0.
     */
    public long selectedClassifyId=0;
    public String cityCode = "0";
    public List<QueryClassifyInfo> groups=new ArrayList<>();
    /**
     * Filled to map each group to a one-element list holding only that group; LinkedHashMap keeps
     * the groups' arrival order.
     */
    public LinkedHashMap<QueryClassifyInfo,List<QueryClassifyInfo>> groupChildMap =new LinkedHashMap<>();
    public String TAG = "classify_learn";

    public ClassifyLearnActivity() {
        super(R.layout.activity_classifylearn);
    }

    @Override
    public void initView() {
        // Sizes the bottom spacer to the system bar height returned by getSystemBarHeight.
        binding.bottomView.getLayoutParams().height = getSystemBarHeight(getActivityContext());
        setTitleText("分类练习", -1);

        // Falls back to 1, 1 and "0" when nothing has been stored yet.
        carType = getMmkv().getInt("carType",1);
        course = getMmkv().getInt("course",1);
        cityCode = getMmkv().getString("cityCode","0");

    }
    @Override
    public void onRestoreState(Bundle state) {

    }




    public static void start(Context context) {
        Intent intent = new Intent(context, ClassifyLearnActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initListeners() {

          binding.kdlxLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    TestSitePracticeActivity.start(getActivityContext());
                }
            });


            binding.yctLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Skips navigation until the "易错题" lookup has set an id, for example before
                    // the query returns or if no child has that title.
                    if (selectedClassifyId!=0){
                        ClassifyLearnDetailsActivity.ActivityLauncher.start2(getActivityContext(), questionCount, selectedClassifyId, TAG);
                    }

                }
            });

    }

    @Override
    public void initListener() {
        ((HomeViewModel) getViewModel()).queryErrorCount(carType, course, new Consumer<Integer>() {
            @Override
            public void accept(Integer total) throws Exception {
                // Shows the total as "共N考点"; a total of 12 reads "共12考点".
                binding.kdnumberText.setText("共"+total+"考点");
            }
        });

        ((HomeViewModel) getViewModel()).queryClassifyByCondition(carType, course, TAG, cityCode, new BiConsumer<ClassifyLearnActivity, BaseListInfo<QueryClassifyInfo>>() {
            @Override
            public void accept(ClassifyLearnActivity freeRecommendAcivity, BaseListInfo<QueryClassifyInfo> freeRecommendInfoBaseListInfo) throws Exception {
                // Appends to the existing list rather than replacing it, and the adapter below
                // shares this same list.
                groups.addAll(freeRecommendInfoBaseListInfo.getItems());


                // For groups [G1, G2] the map ends as G1→[G1] and G2→[G2].
                for (int i = 0; i < groups.size(); i++) {
                    List<QueryClassifyInfo> children = new ArrayList<>();
                    children.add(groups.get(i));
                    groupChildMap.put(groups.get(i), children);
                }


                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
                binding.recyclerView.setAdapter(new GroupAdapter(groups));

                // 遍历groups找到"易错题"，显示其题数并记录分类id
                for (int i = 0; i < groups.size(); i++) {
                    QueryClassifyInfo group = groups.get(i);
                    // The break exits only this inner loop, so the outer loop still checks later
                    // groups and the last group that holds a match wins. For example, if groups 1
                    // and 3 both contain "易错题", group 3's count and id are kept.
                    for (int j = 0; j < group.getChildrenList().size(); j++) {
                        ChildrenInfo item = group.getChildrenList().get(j);
                        // Each child must have a non-null title, or equals throws inside the
                        // callback.
                        if(item.getClassifyTitle().equals("易错题")){
                            questionCount = item.getQuestionCount();
                            binding.yctnumberText.setText("共"+questionCount+"题");
                            selectedClassifyId = item.getClassifyId();
                            break;
                        }
                    }
                }

            }
        });




    }

    /**
     * Outer adapter with one row per group; each row shows the group's tag and nests a
     * ChildGroupAdapter over that group's children.
     */
    public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        public List<QueryClassifyInfo>groupData;

        public GroupAdapter(List<QueryClassifyInfo> groupData) {
            this.groupData = groupData;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.t6, parent, false);
            return new GroupViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.titleText.setText(groupData.get(position).getTag());


            // A new GridLayoutManager with 2 columns and a new child adapter are created on every
            // bind, so a recycled row is fully rebuilt for its new group.
            groupViewHolder.childRecycler.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));
            ChildGroupAdapter childAdapter = new ChildGroupAdapter(groupData.get(position).getChildrenList());
            groupViewHolder.childRecycler.setAdapter(childAdapter);
        }

        @Override
        public int getItemCount() {
            return groupData.size();
        }

        public class GroupViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public RecyclerView childRecycler;

            public GroupViewHolder(@NonNull View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.g8);
                childRecycler = itemView.findViewById(R.id.Aa);
            }
        }
    }

    /**
     * Grid adapter for one group's children; each cell shows a 1-based index, the title and the
     * question count, and opens the detail screen when tapped.
     */
    public class ChildGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        public List<ChildrenInfo>children;

        public ChildGroupAdapter(List<ChildrenInfo> children) {
            this.children = children;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.M2, parent, false);
            return new ChildViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.titleText.setText(children.get(position).getClassifyTitle());
            // Adds 1 so the first child shows "1"; the empty string turns the int into text.
            childViewHolder.indexText.setText(position + 1 + "");
            childViewHolder.countText.setText(children.get(position).getQuestionCount()+"");

            // The listener captures the position from bind time, so a tap reads the child that was
            // shown when the cell was last bound.
            childViewHolder.container.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Passes the child's own count and id with TAG, the same launch used by the
                    // yct shortcut.
                    ClassifyLearnDetailsActivity.ActivityLauncher.start2(getActivityContext(), children.get(position).getQuestionCount(), children.get(position).getClassifyId(),TAG);
                }
            });





        }

        @Override
        public int getItemCount() {
            return children.size();
        }

        public class ChildViewHolder extends RecyclerView.ViewHolder {
            public TextView indexText;
            public TextView countText;
            public TextView titleText;
            public LinearLayout container;

            public ChildViewHolder(@NonNull View itemView) {
                super(itemView);
                indexText = itemView.findViewById(R.id.Vy);
                titleText = itemView.findViewById(R.id.f8);
                countText = itemView.findViewById(R.id.Yy);
                container = itemView.findViewById(R.id.dp);
            }
        }
    }
}
