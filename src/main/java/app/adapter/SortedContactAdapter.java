/*
 * Lists SortModel entries, each name under a letter header that appears only on the first row of
 * its letter. The adapter's SectionIndexer methods use the character code of the sort letter
 * itself as the section index, rather than a running section number. getSectionForPosition and
 * getPositionForSection work together to decide which rows carry a header. A tap on a name passes
 * the row position to selectListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.model.SortModel;

import java.util.List;

public class SortedContactAdapter extends BaseAdapter implements SectionIndexer {
    public List<SortModel> models;
    public Context context;
    public callback.ResultCallback<Integer> selectListener;

    public SortedContactAdapter(Context mContext, List<SortModel> list) {
        this.context = mContext;
        this.models = list;
    }

    // 更新用户列表
    public void updateData(List<SortModel> fileList) {
        // Replaces the list reference and redraws; the adapter keeps the caller's list and does
        // not copy it.
        this.models = fileList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ItemViewHolder viewHolder;
        View view = convertView;
        if (convertView == null) {
            viewHolder = new ItemViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_sort_model, null);
            viewHolder.nameText = (TextView) view.findViewById(com.kwad.sdk.R.id.title);
            viewHolder.letterText = (TextView) view.findViewById(R.id.sort_letter);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        //开始设置条目布局的内容
        if (models != null && !models.isEmpty()) {
            SortModel sortModel = models.get(position);
            //如果是第一个，则必须展示分类的内容，如果上一个和下一个相同，则不需要重复展示。
            int section = getSectionForPosition(position);
            // A row shows its header only if it is the first row with its letter; e.g. sort
            // letters A, A, B show headers at positions 0 and 2.
            if (position == getPositionForSection(section)) {
                viewHolder.letterText.setVisibility(View.VISIBLE);
                viewHolder.letterText.setText(sortModel.getSortLetters());
            } else {
                viewHolder.letterText.setVisibility(View.GONE);
            }
            viewHolder.nameText.setText(models.get(position).getName());
        }
        // The click listener is set on every bind and captures this row's position; selectListener
        // is read at click time, so it may be set after the views exist.
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener!=null) {
                    selectListener.onResult(position);
                }
            }
        });
        return view;
    }
    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter, e.g. 'B' becomes 66.
        return models.get(position).getSortLetters().charAt(0);
    }
    // 实现获取分类的第一个位置
    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan returns the first index whose uppercased first letter equals the section
        // code, or -1 if none matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = models.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }
    // 提取拼音中的第一个字母
    public final String toSectionLetter(String sortStr) {
        String regx = "[a-zA-Z]";
        String letter = sortStr.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (!letter.matches(regx)) {
            letter = "#";
        }
        return letter;
    }

    public void setSelectListener(callback.ResultCallback<Integer> selectListener) {
        this.selectListener = selectListener;
    }
    @Override
    public Object[] getSections() {
        // No section array is supplied; headers rely only on the two position methods.
        return null;
    }
    public final static class ItemViewHolder {
        public TextView nameText;
        public TextView letterText;
    }
}
