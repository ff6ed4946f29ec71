/*
 * An Rx error callback that only writes the throwable to the Android log at error level, under the
 * tag ErroAction.
 */
package app.net;

import android.util.Log;

import errors.ApiException;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("ErroAction", "DataEncryptInterceptor", throwable);
    }
}
