/*
 * Builds an SODeviceEntity from system properties, package info, display metrics, connectivity,
 * the wlan0 interface and, when permitted, telephony ids and the last known location.
 * acquireDeviceInfo fills the fields in order and hands off to private readers. Each reader turns
 * missing data or an exception into "" ("none" for the network), so none of these fields is left
 * null. One shared instance is created on first use.
 */
package com.ixtano.util.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.net.NetworkInterface;
import java.util.UUID;

/**
 * Reads the device's identity and state into a {@link SODeviceEntity}.
 */
public class SODeviceUtils {

    private static final String TAG = "SODeviceUtils";
    private static SODeviceUtils mInstance;

    /**
     * Creates the shared instance on the first call, locking only while it is still null.
     */
    public static SODeviceUtils getInstance() {
        if (mInstance == null) {
            synchronized (SODeviceUtils.class) {
                if (mInstance == null) {
                    mInstance = new SODeviceUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Phone ids, serial and location are read only when their permission is granted, else "".
     * kid is a new device key; the caller stores it when none is stored yet.
     */
    public SODeviceEntity acquireDeviceInfo(Context context) {
        SODeviceEntity entity = new SODeviceEntity();
        entity.manufacturer = Build.MANUFACTURER;
        entity.model = Build.MODEL;
        entity.OSVersionName = Build.VERSION.RELEASE;
        entity.OSVersionCode = String.valueOf(Build.VERSION.SDK_INT);
        // ANDROID_ID can come back null, so nonNull turns it into "".
        entity.androidID = nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        entity.packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 getLongVersionCode also holds the major version bits; older releases
            // only have the int versionCode.
            entity.versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
            entity.versionName = nonNull(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            entity.versionName = "";
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // e.g. 1080x2340, the pixel sizes the display metrics report for the current orientation.
        entity.screen = metrics.widthPixels + "x" + metrics.heightPixels;
        entity.network = getNetwork(context);
        entity.macAddress = getMacAddress();
        // The phone fields start empty, so they stay "" when the permission is missing or
        // readPhoneIds stops partway.
        entity.serial = "";
        entity.imei1 = "";
        entity.imei2 = "";
        entity.meid1 = "";
        entity.meid2 = "";
        if (isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            readPhoneIds(context, entity);
        }
        entity.location = getLocation(context);
        // A new random UUID on every call, so repeated calls give different kids.
        entity.kid = UUID.randomUUID().toString();
        return entity;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private void readPhoneIds(Context context, SODeviceEntity entity) {
        // All reads share one try, so the first exception, e.g. a SecurityException, stops the
        // rest and leaves the later fields at "".
        try {
            entity.serial = nonNull(Build.getSerial());
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Indexes 0 and 1 are the first and second SIM slots; a null from a slot becomes ""
            // through nonNull.
            entity.imei1 = nonNull(tm.getImei(0));
            entity.imei2 = nonNull(tm.getImei(1));
            entity.meid1 = nonNull(tm.getMeid(0));
            entity.meid2 = nonNull(tm.getMeid(1));
        } catch (Exception e) {
            Log.d(TAG, "phone ids: " + e.getMessage());
        }
    }

    /**
     * Returns none when there is no manager, no active network, or a network that is not
     * connected. Any connected type other than Wi-Fi, e.g. Ethernet, is reported as mobile.
     */
    private String getNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null == cm ? null : cm.getActiveNetworkInfo();
        if (null == info || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /**
     * Reads the hardware address of the wlan0 interface; a missing interface, a null address or
     * any exception gives "".
     */
    private String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = null == wlan ? null : wlan.getHardwareAddress();
            if (null == mac) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // Each byte becomes two upper-case hex digits joined by colons, e.g. bytes 0x02,
                // 0x00, 0xAB give 02:00:AB. Negative byte values print unsigned.
                sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    private String getLocation(Context context) {
        // Only coarse location permission is checked. With it, the last fix from the network
        // provider is used without waiting for a new one.
        if (!isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return "";
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // Written as latitude,longitude in default double text, e.g. 13.7563,100.5018; no fix
            // gives "".
            return null == location ? "" : location.getLatitude() + "," + location.getLongitude();
        } catch (Exception e) {
            return "";
        }
    }

    private boolean isGranted(Context context, String permission) {
        // Passes when this app holds the permission, or when an IPC caller being served holds it.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private String nonNull(String value) {
        return null == value ? "" : value;
    }
}
