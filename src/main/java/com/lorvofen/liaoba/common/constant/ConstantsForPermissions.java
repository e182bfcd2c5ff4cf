/*
 * Holds the Android permission names the app asks for as string constants, plus two ready-made
 * arrays that group them for storage access and for camera use, so a whole group can be passed to
 * one permission request.
 */
package com.lorvofen.liaoba.common.constant;

import android.Manifest;
import android.os.Build;
import android.support.annotation.RequiresApi;

/**
 * 权限名称
 */
public class ConstantsForPermissions {
    /**
     * READ_EXTERNAL_STORAGE is marked as needing API level 16 (JELLY_BEAN), so lint flags its use
     * on code paths that may run below that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String MOUNT_UNMOUNT_FILESYSTEMS = Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS;
    public static final String SEND_SMS = Manifest.permission.SEND_SMS;
    public static final String LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String CONTACTS = Manifest.permission.READ_CONTACTS;
    public static final String VIBRATE = Manifest.permission.VIBRATE;
    public static final String CAMERA = Manifest.permission.CAMERA;

    public static final String[] EXTERNAL_STORAGE_PERMISSIONS = new String[]{
            ConstantsForPermissions.WRITE_EXTERNAL_STORAGE,
            ConstantsForPermissions.READ_EXTERNAL_STORAGE
    };

    public static final String[] CAMERA_PERMISSIONS = new String[]{
            ConstantsForPermissions.CAMERA,
            ConstantsForPermissions.WRITE_EXTERNAL_STORAGE,
            ConstantsForPermissions.READ_EXTERNAL_STORAGE,
            ConstantsForPermissions.VIBRATE
    };
}
