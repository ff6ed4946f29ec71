/*
 * Holds settings for a SmartRefreshLayout: enable flags for refresh and load-more, a spinner style
 * and a layout reference. It also attaches a header and footer to a layout in apply. A
 * LayoutCallback set through setListener takes over apply completely; without one, standard-style
 * header and footer views are built from the layout's context.
 */
package refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import footer.RefreshFooterView;

import header.RefreshHeaderView;

import indicator.IndicatorStyle;

import style.RefreshStyle;

public class RefreshBuilder {
	public interface LayoutCallback {
		public abstract void onApply( SmartRefreshLayout layout );
	}
	public boolean enableRefresh = true;
	public boolean enableLoadMore = true;
	public RefreshStyle spinnerStyle = RefreshStyle.DEFAULT;
	public LayoutCallback listener;
	public SmartRefreshLayout layout;
	public RefreshStyle getSpinnerStyle() {
		return spinnerStyle;
	}
	public SmartRefreshLayout getLayout() {
		return layout;
	}
	public boolean isLoadMoreEnabled() {
		return enableLoadMore;
	}
	public boolean isRefreshEnabled() {
		return enableRefresh;
	}
	/**
	 * The layout passed in is used here, not the stored layout field. On the default path it must
	 * be non-null, because its context builds both views.
	 */
	public void apply( SmartRefreshLayout layout ) {
		if ( listener != null ) {
			listener.onApply( layout );
		} else {
			var header = new RefreshHeaderView( layout.getContext() ).setStyle( IndicatorStyle.STANDARD );
			layout.m0( header );
			var footer = new RefreshFooterView( layout.getContext() ).setStyle( IndicatorStyle.STANDARD );
			layout.k0( footer );
		}
	}
	/**
	 * Returns this so the call can be chained with setListener.
	 */
	public RefreshBuilder setEnabledFlags( boolean refresh, boolean loadMore ) {
		enableRefresh = refresh;
		enableLoadMore = loadMore;
		return this;
	}
	public void setSpinnerStyle( RefreshStyle spinnerStyle ) {
		this.spinnerStyle = spinnerStyle;
	}
	public RefreshBuilder setListener( LayoutCallback listener ) {
		this.listener = listener;
		return this;
	}
	public void setLayout( SmartRefreshLayout layout ) {
		this.layout = layout;
	}

}
