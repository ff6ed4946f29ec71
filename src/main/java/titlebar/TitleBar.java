/*
 * Holds a page's bar settings and creates the bar view lazily. init builds a coloured FrameLayout
 * only in bar mode and only while no view exists, so repeated calls keep the same view. release
 * drops every reference.
 */
package titlebar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * The bar above a page's content. In {@link TitleBarMode#TITLE_BAR} mode {@link #init()} builds
 * an empty bar in the given colour, which a page fills in its title-bar hook; in
 * {@link TitleBarMode#NULL} mode there is no bar.
 */
public class TitleBar {

    public enum TitleBarMode {
        NULL,
        TITLE_BAR
    }

    public Activity activity;
    public ViewGroup parent;
    public TitleBarMode mode;
    public int colorRes;
    public View view;

    public TitleBar(Activity activity, ViewGroup parent, TitleBarMode mode, int colorRes) {
        this.activity = activity;
        this.parent = parent;
        this.mode = mode;
        this.colorRes = colorRes;
    }

    public void init() {
        if (mode == TitleBarMode.TITLE_BAR && view == null) {
            view = new FrameLayout(activity);
            // colorRes is a colour resource id, resolved to a colour through ContextCompat.
            view.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    public void release() {
        view = null;
        parent = null;
        activity = null;
    }

    public View getView() {
        // Returns null in NULL mode, before init and after release.
        return view;
    }

    public TitleBarMode getMode() {
        return mode;
    }
}
