/*
 * Action and category name strings for installer events: launch, download start and download
 * finish, plus three category names.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.utils;

public final class InstallerActions {

    public static final String LAUNCH_INSTALLER   = "Launch Installer";
    public static final String START_DOWNLOAD     = "Start Download";
    public static final String FINISH_DOWNLOAD    = "Finish Download";

    public static final String INSTALLER          = "Installer";
    public static final String IN_APP_BILLING     = "InAppBilling";
    public static final String CONFIGURATION      = "Configuration";
}
