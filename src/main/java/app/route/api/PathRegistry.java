/*
 * Fills a caller-supplied map from string keys to RouteEntry values.
 */
package app.route.api;

import java.util.Map;

import meta.RouteEntry;

public interface PathRegistry {
    void loadInto(Map<String, RouteEntry> atlas);
}
