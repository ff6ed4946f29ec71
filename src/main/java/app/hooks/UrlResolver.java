package app.hooks;

import android.net.Uri;

import route.Provider;

public interface UrlResolver extends Provider {

    /**
     * Uri and String forms are resolved separately.
     */
    Uri resolveUri(Uri originalUri);

    String resolveUrl(String originalUrl);
}
