/*
 * Route initializer whose only added method returns a Class object.
 */
package app.hooks;

import app.route.api.ContextInitializer;

/**
 * 为类型返回对象类型
 */
public interface TypeProvider extends ContextInitializer {
    Class<?> getType();
}
