package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

/**
 * Holds the permission name for the shared data.
 */
public final class PermissionNames {
    /**
     * The name of the permission needed to access the shared data.
     */
    public static final String SHARED_DATA_PERMISSION = "glshare.permission.ACCESS_SHARED_DATA";
}
