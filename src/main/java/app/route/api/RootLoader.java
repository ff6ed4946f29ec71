/*
 * Fills a caller-supplied map from integer keys to RouteGroupLoader classes.
 */
package app.route.api;

import java.util.Map;

public interface RootLoader {
    void loadInto(Map<Integer, Class<? extends RouteGroupLoader>> routeGroups);
}
