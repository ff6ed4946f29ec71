/*
 * Supplies a transformer, applied through compose, that runs an Observable's work on the I/O
 * scheduler and delivers its results on the Android main thread.
 */
package rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {
    /**
     * Runs the request on the I/O scheduler and delivers its result on the main thread.
     */
    public static <T> ObservableTransformer<T, T> apply() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
