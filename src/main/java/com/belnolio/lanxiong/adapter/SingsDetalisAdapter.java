/*
 * Pages SingsItemInfo items through a ViewPager2, creating one SingsDetalisFragment per item. Each
 * page's stable id is the item's string id parsed as a long, and containsItem searches the list
 * for that same id.
 */
package com.belnolio.lanxiong.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belnolio.lanxiong.model.SingsItemInfo;
import com.belnolio.lanxiong.ui.fragment.home.SingsDetalisFragment;

import java.util.List;

public class SingsDetalisAdapter extends FragmentStateAdapter {

    public List<SingsItemInfo> itemList;

    /**
     * Set by each createFragment call, so it holds the most recently created page; ViewPager2 can
     * build pages ahead of the one on screen, so this need not be the visible one.
     */
    public SingsDetalisFragment currentFragment;

    public SingsDetalisAdapter(@NonNull FragmentActivity activity, List<SingsItemInfo> list) {
        super(activity);
        itemList = list;
    }

    @Override
    public boolean containsItem(long itemId) {

        boolean flag = false;

        for(SingsItemInfo itemInfo : itemList){

            // Matches as text, so an id like "042" is never found for 42; ids should be plain
            // decimals as Long prints them.
            if(itemInfo.getId().equals(String.valueOf(itemId))){
                flag = true;
                break;
            }

        }

        return flag;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        SingsDetalisFragment singsDetalisFragment =  SingsDetalisFragment.Companion.newInstance(itemList.get(position));

        currentFragment = singsDetalisFragment;

        return singsDetalisFragment;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public long getItemId(int position) {
      // Throws NumberFormatException when an id is not a decimal number.
      return  Long.valueOf(itemList.get(position).getId()) ;
    }
}
