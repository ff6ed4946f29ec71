package app.hooks;

import route.Provider;

/**
 * 为类型返回对象类型
 */
public interface TypeProvider extends Provider {
    /**
     * Returns the class this provider stands for.
     */
    Class<?> getType();
}
