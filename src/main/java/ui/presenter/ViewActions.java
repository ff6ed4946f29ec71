package ui.presenter;

import android.os.Bundle;
import android.view.View;

/**
 * 页面的搭建步骤: BaseActivity / BaseFragment call these in order
 * getLayoutId, afterSetContentView, setupData, afterSetContentViewReady.
 */
public interface ViewActions {
    int getLayoutId();

    void afterSetContentView(Bundle savedInstanceState, View contentView);

    void setupData(Bundle savedInstanceState);

    void afterSetContentViewReady();

    void setClickListener(View v, View.OnClickListener onClickListener);

    void setLongClickListener(View view, View.OnLongClickListener c);

    void setClickListenerById(int viewId, View.OnClickListener onClickListener);
}
