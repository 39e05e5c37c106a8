/*
 * The nested Label class holds label strings for connection type, Wifi state and install phase.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.utils;

public final class GoogleAnalyticsConstants {

    public static final class Label {
        public static final String WIFI = "Wifi";
        public static final String THREE_G = "3G";
        public static final String WIFI_ON = "Wifi On";
        public static final String WIFI_OFF = "Wifi Off";
        public static final String BEFORE_INSTALL = "Before Install";
        public static final String AFTER_INSTALL = "After Install";
        /**
         * Both unset labels are null, so calling methods on them throws.
         */
        public static final String LABEL_UNSET_G = null;
        public static final String LABEL_UNSET_H = null;
    }
}
