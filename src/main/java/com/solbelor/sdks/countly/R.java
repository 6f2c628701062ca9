package com.solbelor.sdks.countly;

/**
 * Countly recource handler.
 */
public final class R {
    private R() {

    }

    public static final class id {
        private id() {

        }

        public static final int ratingBar = 0x7f020001;
    }

    public static final class layout {
        private layout() {

        }

        public static final int star_rating_layout = 0x7f030001;
    }
}
