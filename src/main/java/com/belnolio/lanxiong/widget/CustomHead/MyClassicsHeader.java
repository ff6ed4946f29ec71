/*
 * Refresh header for SmartRefreshLayout. The constructor inflates header_classics into this view,
 * keeps its status label and starts the refresh_loading animation on the icon at once. The layout
 * then calls onStateChanged on each transition, and the label text is swapped to match the new
 * state.
 */
package com.belnolio.lanxiong.widget.CustomHead;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.base.MyApplication;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public class MyClassicsHeader extends SimpleComponent implements RefreshHeader {

    public TextView statusText;

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any state without a case keeps the previous text.
        switch (newState) {
            case PullDownToRefresh:
            case None:
                statusText.setText("下拉可以刷新");
                break;
            case ReleaseToRefresh:
                statusText.setText("松开立刻刷新");
                break;
            case Refreshing:
            // The released and active refreshing states share the same in-progress text.
            case RefreshReleased:
                statusText.setText("正在刷新中...");
                break;
            case RefreshFinish:
                statusText.setText("刷新成功");
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Delegates unchanged, so the returned finish delay comes from SimpleComponent.
        return super.onFinish(refreshLayout, success);
    }

    public MyClassicsHeader(Context context) {
        // Null attributes send code-created headers through the same inflation path as XML ones.
        this(context, null);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View.inflate(context, R.layout.header_classics, this);
        statusText = (TextView) findViewById(R.id.tv_refresh_status);

        ImageView refIv = (ImageView) findViewById(R.id.iv_refresh);
        // Loaded with the application context; nothing in this class stops the animation on any
        // state change.
        Animation animation = AnimationUtils.loadAnimation(MyApplication.getInstance(), R.anim.refresh_loading);
        refIv.startAnimation(animation);
    }
}
