/*
 * Feeds a ViewPager2 from a list of ready-made objects, which createFragment casts and returns, so
 * every entry must be a Fragment.
 */
package com.belnolio.lanxiong.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(activity: FragmentActivity, list: List<Any>) : FragmentStateAdapter(activity) {

    val items: List<Any> = list

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return items[position] as Fragment
    }

    /**
     * Ids come from each item's hashCode, and containsItem tests the same values, so both agree on
     * which ids exist. Two items with equal hash codes get the same id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.hashCode().toLong() == itemId }
    }
}
