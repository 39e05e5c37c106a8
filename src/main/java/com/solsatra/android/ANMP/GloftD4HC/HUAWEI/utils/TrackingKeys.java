/*
 * Key strings for device facts: network mode, running and installed apps, kernel version, GL
 * details, SD card, and screen type and density, plus a transaction key.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.utils;

public final class TrackingKeys {
    public static final String WIFI_ONLY = "Wifi Only";
    public static final String WIFI_AND_3G = "Wifi & 3G";
    public static final String RUNNING_APPLICATIONS = "Running Applications";
    public static final String INSTALLED_APPLICATIONS = "Installed Applications";
    public static final String KERNEL_VERSION = "Kernel Version";
    /**
     * The four GL keys use the OpenGL query names as their text.
     */
    public static final String GL_RENDERER = "GL_RENDERER";
    public static final String GL_VENDOR = "GL_VENDOR";
    public static final String GL_VERSION = "GL_VERSION";
    public static final String GL_EXTENSION = "GL_EXTENSION";
    public static final String SD_CARD = "SDcard";
    public static final String SCREEN_TYPE = "Screen Type";
    public static final String SCREEN_DENSITY = "Screen Density";
    public static final String GOOGLE_TRANSACTION = "Google Transaction";
}
