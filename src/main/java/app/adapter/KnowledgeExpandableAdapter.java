/*
 * Shows a two-level expandable list of knowledge modules. Each module is a QueryKnowledgeInfo, and
 * its getChildrenList holds the knowledge points under it. Group rows show the module name, how
 * many children it has and an expand indicator. Child rows show remaining, correct and wrong
 * counts and a correct rate. indicatorType picks a compact mode (0) or one of two full modes (1,
 * 2) that differ only in the count color. getGroupView records each row's indicator icon in
 * indicatorViews so that updateIndicator can later find it by group position. onGroupExpanded
 * forwards to an optional listener.
 */
package app.adapter;

import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.model.QueryKnowledgeInfo;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeExpandableAdapter extends BaseExpandableListAdapter {
    public static final String TAG = "IndicatorExpandableList";

    public List<QueryKnowledgeInfo> groups=new ArrayList<>();
    public listener.OnGroupExpandedListener
            expandListener;
    /**
     * Maps a group position to the indicator ImageView last bound for it; because rows are
     * recycled, an older entry can point at an ImageView that now shows a different group.
     */
    public SparseArray<ImageView> indicatorViews;
    //indicatorType 0表示做题页面，即只显示知识模块+题量 1表示训练页面，显示所有的信息
    //2表示试卷停留列表页面
    public int indicatorType=0;

    public KnowledgeExpandableAdapter(List<QueryKnowledgeInfo > groups,int indicatorType) {
        this.indicatorType=indicatorType;
        this.groups=groups;
        indicatorViews = new SparseArray<>();
    }

    /**
     * Swaps the expanded or collapsed icon on the stored ImageView; it needs getGroupView to have
     * bound this position first, since SparseArray.get returns null for a key never put.
     */
    public void updateIndicator(int groupPosition, boolean isExpanded) {
        if (isExpanded) {
            indicatorViews.get(groupPosition).setImageResource(R.mipmap.ic_indicator_expanded);
        } else {
            indicatorViews.get(groupPosition).setImageResource(R.mipmap.ic_indicator_collapsed);
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // A fresh row is inflated and its holder stored in the view tag; a recycled row reuses the
        // cached holder instead of repeating findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_group, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.group_name );
            viewHolder.indicatorIcon = (ImageView) convertView.findViewById(R.id.group_indicator );
            viewHolder.countText=(TextView)convertView.findViewById(R.id.group_count);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(groups.get(groupPosition).getKnowledgeName());
        // The count is the number of children followed by the suffix, e.g. a module with 3 points
        // shows "3个".
        viewHolder.countText.setText(groups.get(groupPosition).getChildrenList().size()+"个");
        // Text color is set in every branch so a recycled row never keeps the color of the mode it
        // was last bound in.
        if(indicatorType==1){
            viewHolder.countText.setTextColor(Color.parseColor("#FF5576"));
        }else if(indicatorType==2){
            viewHolder.countText.setTextColor(Color.parseColor("#599AF6"));
        }else{
            viewHolder.countText.setTextColor(Color.parseColor("#ff555151"));
        }
        // The icon is stored before updateIndicator runs, because updateIndicator looks it up in
        // indicatorViews.
        indicatorViews.put(groupPosition, viewHolder.indicatorIcon);
        updateIndicator(groupPosition, isExpanded);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_child, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.child_name );
            viewHolder.leftText = (TextView) convertView.findViewById(R.id.child_left_count);
            viewHolder.totalText = (TextView) convertView.findViewById(R.id.child_total_label);
            viewHolder.correctText = (TextView) convertView.findViewById(R.id.child_correct_count);
            viewHolder.wrongText = (TextView) convertView.findViewById(R.id.child_wrong_label);
            viewHolder.rateText = (TextView) convertView.findViewById(R.id.child_rate);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        QueryKnowledgeInfo queryKnowledgeInfo=groups.get(groupPosition).getChildrenList().get(childPosition);
        int total=queryKnowledgeInfo.getNumberall();//最初将题量分到每个知识点上，来代表题量
        // A zero numberall falls back to the point's question count as the total.
        if(total==0){
            total=queryKnowledgeInfo.getQuestionCount();
        }
        int correct=queryKnowledgeInfo.getTruenumber();
        int wrong=queryKnowledgeInfo.getWrongnumber();
        viewHolder.nameText.setText(groups.get(groupPosition).getChildrenList().get(childPosition).getKnowledgeName());
        if(indicatorType==0){
            viewHolder.leftText.setText(queryKnowledgeInfo.getQuestionCount()+"");
        }else{
            // Remaining is total minus answered, floored at zero; e.g. total 10, correct 6, wrong
            // 5 gives -1, shown as 0.
            int left=total-correct-wrong;
            if(left<0)
                left=0;
            viewHolder.leftText.setText(left+"");
        }

        viewHolder.correctText.setText(groups.get(groupPosition).getChildrenList().get(childPosition).getTruenumber()+"");
        // Correct rate is correct/total as a rounded percent, e.g. 7 of 9 gives 77.78, shown as
        // 78%; 0 of 0 gives NaN, which Math.round turns into 0.
        int scale=(int)Math.round(correct*1.0/total*100);
        viewHolder.rateText.setText(scale+"%");
        // Mode 0 hides the detail fields; visibility is set in both directions so recycled rows
        // are reset either way.
        if(indicatorType==0){
            viewHolder.totalText.setVisibility(View.GONE);
            viewHolder.correctText.setVisibility(View.GONE);
            viewHolder.wrongText.setVisibility(View.GONE);
            viewHolder.rateText.setVisibility(View.GONE);
        }else{
            viewHolder.totalText.setVisibility(View.VISIBLE);
            viewHolder.correctText.setVisibility(View.VISIBLE);
            viewHolder.wrongText.setVisibility(View.VISIBLE);
            viewHolder.rateText.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChildrenList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildrenList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a group's id changes if the list is reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the child position alone, so children at the same index in different
        // groups share an id.
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        Log.d(TAG, "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        // The listener is optional; expansion still works without one.
        if (expandListener != null) {
            expandListener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        Log.d(TAG, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }

    public void setOnGroupExpandedListener(listener.OnGroupExpandedListener onGroupExpandedListener) {
        expandListener = onGroupExpandedListener;
    }

    public static class ChildViewHolder {
        public TextView nameText;
        public TextView leftText;
        public TextView totalText;
        public TextView correctText;
        public TextView wrongText;
        public TextView rateText;

    }

    public static class GroupViewHolder {
        public TextView nameText;
        public ImageView indicatorIcon;
        public TextView countText;
    }
}
