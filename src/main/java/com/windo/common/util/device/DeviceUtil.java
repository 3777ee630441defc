package com.windo.common.util.device;

import android.os.Build;

import java.util.UUID;

/**
 * A device id that needs no permission: a UUID made from the build properties of the device.
 */
public class DeviceUtil {

    public static String getDeviceId() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(build.getBytes()).toString();
    }
}
