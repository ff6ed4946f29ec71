/*
 * Builds proxies through ProxyFactory and, depending on two flags fixed at construction, moves
 * their work onto background threads. toAsync gives any ScheduledProxy a scheduler backed by its
 * own cached thread pool. createForClass applies it when wrapForSingle is set, and
 * createForClasses applies it when wrapForMultiple is set. forSingle and forMultiple each turn on
 * only one of the two flags. The scheduler's finish method is what shuts that pool down.
 */
package app.async;

import proxyimpl.ScheduledProxy;

import proxybuild.ProxyBuilder;
import proxybuild.ProxyCreationException;
import proxybuild.TaskScheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import proxy.ProxyFactory;
import proxy.ProxyHandle;

public class AsyncProxyFactory extends ProxyFactory {

    public final boolean wrapForMultiple;
    public final boolean wrapForSingle;

    public AsyncProxyFactory(boolean wrapForMultiple, boolean wrapForSingle) {

        this.wrapForMultiple = wrapForMultiple;
        this.wrapForSingle = wrapForSingle;
    }

    /**
     * Proxies that are not a ScheduledProxy come back untouched. Each call on a ScheduledProxy
     * creates a new scheduler with a new pool.
     */
    public static ProxyHandle toAsync(ProxyHandle proxy) {
        if (proxy instanceof ScheduledProxy) {
            ((ScheduledProxy) proxy).setScheduler(new TaskScheduler() {

                public final ExecutorService executor;

                {
                    executor = Executors.newCachedThreadPool();
                }

                @Override
                public void schedule(Runnable action) {
                    // Each action runs on a pool thread. The Future returned by submit is dropped,
                    // so an exception thrown by the action is not reported here.
                    executor.submit(action);
                }

                @Override
                public void finish() {
                    // Shutdown lets actions already submitted run to the end, and later submits
                    // are rejected. A wait of Long.MAX_VALUE nanoseconds has no practical limit,
                    // so finish blocks until the pool is idle. An interrupt during the wait only
                    // prints its stack trace before finish returns.
                    try {
                        executor.shutdown();
                        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace(System.err);
                    }
                }
            });
        }
        return proxy;
    }

    @Override
    public ProxyHandle createForClass(ProxyBuilder wrappedProxy, Class<?> clazz) throws Throwable {
        ProxyHandle proxy = super.createForClass(wrappedProxy, clazz);
        return wrapForSingle ? toAsync(proxy) : proxy;
    }

    @Override
    public ProxyHandle createForClasses(ProxyBuilder wrappedProxy, Class<?>[] interfaces) throws ProxyCreationException {
        ProxyHandle proxy = super.createForClasses(wrappedProxy, interfaces);
        return wrapForMultiple ? toAsync(proxy) : proxy;
    }

    public static ProxyFactory forMultiple() {
        return new AsyncProxyFactory(true, false);
    }

    public static ProxyFactory forSingle() {
        return new AsyncProxyFactory(false, true);
    }
}
