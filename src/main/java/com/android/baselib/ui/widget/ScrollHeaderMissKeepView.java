/*
 * A NestedScrollView that scrolls its header out of view before its list scrolls, and lets the
 * list scroll back to its own top before the header returns. After inflation it finds a header, an
 * optional tab bar and a list inside its single child. It then sizes the list to fill the view
 * below the tab bar, so the scroll range equals the header height and the tab stays visible once
 * the header is gone. onNestedPreScroll takes part of each nested scroll away from the list, using
 * the list's own offset to decide how much.
 */
package com.android.baselib.ui.widget;

import util.ViewSizeHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.R;
import com.android.baselib.util.list.MyRecyclerView;

/**
 * 上滑消失头部
 */

public class ScrollHeaderMissKeepView extends NestedScrollView {
    public View headerView;//头部
    public View tabView;//TAB 分类布局
    public View listView;//列表(RecyclerView 或者包含有RecyclerView的ViewGroup)
    public boolean listIsRecycler = false;//是否是RecyclerVIew
    /**
     * Setting the list's height to this view's height minus the tab's height makes the content
     * exactly one header taller than the view. Example: a 1000 px view with a 100 px tab gets a
     * 900 px list.
     */
    private void syncHeaderPosition(){
        if (tabView != null) {
            //list 到底部的长度
            ViewSizeHelper.setHeight(listView,getHeight()-tabView.getHeight());
        } else {
            ViewSizeHelper.setHeight(listView,getHeight());
        }
    }

    public ScrollHeaderMissKeepView(@NonNull @io.reactivex.annotations.NonNull Context context) {
        super(context);
    }

    public ScrollHeaderMissKeepView(@NonNull @io.reactivex.annotations.NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollHeaderMissKeepView(@NonNull @io.reactivex.annotations.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取列表的滚动量
     *
     * @return 竖直方向的滚动量
     */
    private int getListScrollY() {
        if (listView instanceof RecyclerView) {
            return getRecyclerScrollY((RecyclerView) listView);
        } else if (listView instanceof ViewGroup) {
            ViewGroup listGroup = (ViewGroup) listView;
            int listCount = listGroup.getChildCount();
            for (int i = 0; i < listCount; i++) {
                View child = listGroup.getChildAt(i);
                if (child.getVisibility() == VISIBLE && child instanceof RecyclerView) {
                    return getRecyclerScrollY((RecyclerView) child);
                }
            }
        }
        return 0;
    }
    /**
     * Adds up every dy it receives, so it tracks the offset only from the moment it is attached.
     */
    public static class ScrollOffsetListener extends RecyclerView.OnScrollListener {
        public int scrollOffset;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollOffset += dy;
        }
    }
    /**
     * 查找所有的子View
     */
    public final void findChildViews() {
        // 只接受“头部+列表”和“头部+Tab+列表”两种子View组合
        if (getChildCount() == 1) {
            View child = getChildAt(0);
            if (child instanceof ViewGroup) {
                ViewGroup linear = (ViewGroup) child;
                int linearCount = linear.getChildCount();
                if (linearCount == 2) {
                    //头部
                    headerView = linear.getChildAt(0);
                    //列表
                    listView = linear.getChildAt(1);
                    checkListType();
                } else if (linearCount == 3) {
                    //头部
                    headerView = linear.getChildAt(0);
                    //TAB 分类布局
                    tabView = linear.getChildAt(1);
                    listView = linear.getChildAt(2);
                    checkListType();
                }
            }
        }
        if (listView != null) {
            // At inflate time this view has not been measured and getHeight() still reads 0, so
            // the sync goes to ViewSizeHelper.post instead of running here.
            ViewSizeHelper.post(this,() -> syncHeaderPosition());
        }
    }

    /**
     * 检查列表的类型
     */
    public final void checkListType() {
        // Evaluated once after inflation. For a wrapper ViewGroup the flag is set if any child is
        // a visible RecyclerView at that moment; later visibility changes are not re-checked.
        if (listView instanceof MyRecyclerView) {
            listIsRecycler = true;
        } else if (listView instanceof RecyclerView) {
            listIsRecycler = true;
        } else if (listView instanceof ViewGroup) {
            ViewGroup listGroup = (ViewGroup) listView;
            int listCount = listGroup.getChildCount();
            for (int i = 0; i < listCount; i++) {
                View child = listGroup.getChildAt(i);
                if (child.getVisibility() == VISIBLE && child instanceof RecyclerView) {
                    listIsRecycler = true;
                }
            }
        } else {
            listIsRecycler = false;
        }
    }

    public final int getRecyclerScrollY(RecyclerView recyclerView) {
        if (recyclerView instanceof MyRecyclerView) {
            return ((MyRecyclerView) recyclerView).getListScrollY();
        } else {
            // The listener is cached in a view tag so each RecyclerView gets only one. The first
            // query attaches it and returns 0, so scrolling done before that query is never
            // counted.
            Object value = recyclerView.getTag(R.id.e6);
            if (value instanceof ScrollOffsetListener) {
                return ((ScrollOffsetListener) value).scrollOffset;
            } else {
                ScrollOffsetListener offsetListener = new ScrollOffsetListener();
                recyclerView.setTag(R.id.e6, offsetListener);
                recyclerView.addOnScrollListener(offsetListener);
                return 0;
            }
        }
    }

    /**
     * 滚动的时候调用：

     * target: 嵌套滑动的子View
     * dx: 水平方向滑动的距离（消耗之前）
     * dy: 竖直方向滑动的距离（消耗之前）
     * consumed[]: 子View消耗的距离（父View消耗的距离），数组[0]代表消耗的X，数组[1]代表消耗的Y
     * type: 滑动的类型（TOUCH,NON_TOUCH）
     */
    @Override
    public void onNestedPreScroll(@NonNull @io.reactivex.annotations.NonNull View target, int dx, int dy, @NonNull @io.reactivex.annotations.NonNull int[] consumed, int type) {
        if (this.headerView != null) {
            //当前的滚动量
            int scrollY = getScrollY();
            //dy小于0代表往下滑
            if (dy < 0) {
                if (listIsRecycler) {
                    if (scrollY>0){
                        // 头部未完全显示时，列表滚动量以外的部分由本View消耗
                        int listScrollY = getListScrollY();
                        // Only the part beyond the list's own offset goes to this view: with
                        // listScrollY 20 and dy -50, consumed is -30, so the list scrolls its last
                        // 20 px and the header moves down 30. When the list is already at its top,
                        // nothing is taken here.
                        if (listScrollY>0){
                            if (-dy > listScrollY) {
                                consumed[1] = listScrollY + dy;
                            } else {
                                consumed[1] = 0;
                            }
                        }
                    }
                } else {
                    // 除RecyclerView外的其它View，由本View消耗滚动量
                    if (scrollY > 0) {
                        // Example with a 300 px header scrolled 100 px: topMax is -200, so a
                        // downward dy of -50 is larger than topMax and this view takes all of it.
                        int topMax = scrollY - headerView.getHeight();
                        if (dy > topMax) {
                            consumed[1] = dy;
                        } else {
                            consumed[1] = dy - topMax;
                        }
                    }
                }

            } else if (dy > 0) {
                // 在头部未被推出去的时候，拦截向上的滑动，直到头部被完全推出去为止。
                if (scrollY < headerView.getHeight()) {
                    // Upward scrolls go to this view until the header is fully hidden. With a 300
                    // px header at scrollY 250 and dy 80, bottomMax is 50, so 50 is consumed here
                    // and the remaining 30 goes to the child.
                    int bottomMax = headerView.getHeight() - scrollY;
                    if (dy < bottomMax) {
                        consumed[1] = dy;
                    } else {
                        consumed[1] = bottomMax;
                    }
                }
            }
            // 消耗量不为0，进行滑动
            if (consumed[0] != 0 || consumed[1] != 0) {
                // The consumed amounts are reported back to the child and also applied to this
                // view, and NestedScrollView clamps the result to its scroll range.
                scrollBy(consumed[0], consumed[1]);
            }
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findChildViews();
    }
}
