/*
 * Describes a page by its title, path and a JSON payload.
 */
package app.log.api;

import org.json.JSONObject;

public interface PageInfo2 {

    String title();

    String path();

    JSONObject getPayload();

}
