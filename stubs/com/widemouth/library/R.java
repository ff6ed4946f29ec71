package com.widemouth.library;

/**
 * Stands in for the R class of the widemouth rich-text library (com.widemouth.library), which is not
 * served here. The code names three of its drawables: the underline styles of app.span.UnderlineSpan
 * and the image placeholder of app.image.GlideImageLoader (K2). Each points at the app's resource of
 * that use, as in a merged app.
 */
public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int line_solid = com.belnolio.lanxiong.R.drawable.line_solid;
        public static final int line_dotted = com.belnolio.lanxiong.R.drawable.line_dotted;
        public static final int K2 = com.belnolio.lanxiong.R.mipmap.ic_image_placeholder;

        private drawable() {
        }
    }
}
