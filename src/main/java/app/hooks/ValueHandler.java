/*
 * Route initializer that receives arbitrary values one at a time through accept.
 */
package app.hooks;

import app.route.api.ContextInitializer;

public interface ValueHandler extends ContextInitializer {

    void accept(Object value);
}
