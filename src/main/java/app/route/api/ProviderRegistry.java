/*
 * Fills a caller-supplied map of provider keys to RouteEntry values.
 */
package app.route.api;

import java.util.Map;

import meta.RouteEntry;

public interface ProviderRegistry {
    void loadInto(Map<String, RouteEntry> providers);
}
