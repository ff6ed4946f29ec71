/*
 * Sits between the service proxy and the Retrofit service. Each call is forwarded to the target by
 * reflection, and the resulting Observable is composed with RxTransformers.apply() unless the
 * method carries @PlainReturn.
 */
package app.net;

import io.reactivex.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import rx.RxTransformers;

public class ApiInvocationHandler implements InvocationHandler {

    public Object target;

    public ApiInvocationHandler(Object object) {
        this.target = object;

    }

    @Override
    public Observable<?> invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PlainReturn plainReturn = method.getAnnotation(PlainReturn.class);
        Observable observable = (Observable) method.invoke(target, args);
        if (plainReturn == null) {
            return observable.compose(RxTransformers.apply());
        }
        return observable;
    }
}
