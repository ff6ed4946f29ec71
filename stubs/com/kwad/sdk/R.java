package com.kwad.sdk;

/**
 * Stands in for the R class of the Kuaishou ad SDK (com.kwad.sdk), which is not served here. The code
 * reads one id from it (app.adapter.SortedContactAdapter, the name line of item_sort_model); that id is
 * the app's own id "title", as it is in a merged app.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int title = com.belnolio.lanxiong.R.id.title;

        private id() {
        }
    }
}
