/*
 * Fills a caller-supplied map from string keys to PathRegistry implementation classes.
 */
package app.route.api;

import java.util.Map;

public interface GroupRegistry {
    void loadInto(Map<String, Class<? extends PathRegistry>> routes);
}
