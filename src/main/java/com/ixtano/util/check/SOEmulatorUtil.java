/*
 * Decides whether the app is running on an emulator by testing fixed build constants, and returns
 * true as soon as any one test matches.
 */
package com.ixtano.util.check;

import android.content.Context;
import android.os.Build;

/**
 * 模拟器检测
 */
public class SOEmulatorUtil {

    /**
     * Reads the build properties an emulator image sets: generic or emulator fingerprints,
     * goldfish/ranchu hardware, sdk products and the SDK's own model names.
     */
    public static boolean isEmulator(Context context) {
        // The tests are joined by ||, so one match is enough, while the last test needs both brand
        // and device to start with generic. Matching is case-sensitive, so a model containing
        // emulator in lower case fails the Emulator test.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
