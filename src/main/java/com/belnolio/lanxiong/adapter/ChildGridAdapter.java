/*
 * Binds each ChildrenInfo to a grid cell from grid_item_layout, showing its title, its place in
 * the list and its question count.
 */
package com.belnolio.lanxiong.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.adapter.base.Adapter;
import com.belnolio.lanxiong.databinding.GridItemLayoutBinding;
import com.belnolio.lanxiong.model.ChildrenInfo;

import java.util.ArrayList;

public class ChildGridAdapter extends Adapter<ChildrenInfo> {

    public ChildGridAdapter(Context context, ArrayList<ChildrenInfo> data) {
        super(1, R.layout.grid_item_layout, data);
    }


    @Override
    public void bindItem(ViewDataBinding viewDataBinding, ChildrenInfo item, int postion) {
        super.bindItem(viewDataBinding, item, postion);

        GridItemLayoutBinding gridItemBinding = (GridItemLayoutBinding) viewDataBinding;

        gridItemBinding.itemText.setText(item.getClassifyTitle());
        // The addition happens before the string join, so the first item shows 1, not 01; the
        // count is turned into text the same way.
        gridItemBinding.positionText.setText(postion+1 + "");
        gridItemBinding.questionCountText.setText(item.getQuestionCount() + "");

    }
}
