/*
 * Route initializer that maps an original Uri, or an original URL string, to a resolved one.
 */
package app.hooks;

import android.net.Uri;

import app.route.api.ContextInitializer;

public interface UrlResolver extends ContextInitializer {

    Uri resolveUri(Uri originalUri);

    String resolveUrl(String originalUrl);
}
