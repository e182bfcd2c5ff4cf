/*
 * Decides from the static Build fields alone whether the app runs on an emulator; the single
 * method keeps no state, and the same device always gets the same answer.
 */
package com.lorvofen.liaoba.common.utils;

import android.content.Context;
import android.os.Build;

/**
 * Tells emulators from phones by the build properties emulator images carry.
 */
public class SimulatorUtils {

    public static boolean isSimulator(Context context) {
        // Any one match is enough to return true, and only the last check needs two fields (BRAND
        // and DEVICE both starting with "generic"). The comparisons are case-sensitive, so
        // "Emulator" does not match "emulator".
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("vbox")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
