/*
 * One listener can serve many views: each callback keeps the source id it was built with and
 * passes it along with the clicked view, so onCallbackClick can tell the views apart.
 */
package callback;

import android.view.View;

/** The click listener data binding generates for a layout's onClick expressions: forwards the click with its source id. */
public final class OnClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, View callbackArg_0);
    }
}
