/*
 * Builds the device-description map for the device-info stamp, rebuilding it on every toMap call.
 * The values come from Build fields, secure settings, the component's device-info helper and the
 * current screen configuration. Each lookup that needs a permission, a content provider or
 * reflection sits in its own try, so a failure or missing permission nulls that one key instead of
 * the whole map. Most string values pass through toLowerCaseUs. The registered component is
 * fetched first, so toMap must run only after the registry holds one.
 */
package app.stamps

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.device.info.ScreenInfo
import app.metrix.deeplink.MiscUtils.getStaticField
import app.metrix.deeplink.MiscUtils.toLowerCaseUs
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.ComponentRegistry
import ir.dorravo.messaging.stamp.StampType
import java.util.Locale

class DeviceInfoStamp : LazyMapStamp() {

    /**
     * This is the stamp type ParcelSender looks up to find this map.
     */
    private val stampType = StampType.DEVICE_INFO_STAMP

    /**
     * Assigned at the start of toMap, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var metrix: MetrixComponent

    override fun toMap(): Map<String, Any?> {
        // Fetched again on every call, and !! throws if nothing is registered yet.
        metrix = ComponentRegistry.getMetrixComponent()!!
        val deviceInfo = metrix.deviceInfoHelper()
        return mapOf(
            "os" to "android",
            "osVersionName" to toLowerCaseUs(Build.VERSION.RELEASE),
            "osVersion" to Build.VERSION.SDK_INT,
            Locale.getDefault().run {
                "deviceLang" to toLowerCaseUs(displayLanguage)
            },
            "imei" to
                    try {
                        deviceInfo.run {
                            // The permission is checked first, and the surrounding catch turns any
                            // throw from the telephony call into null.
                            if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                telephonyManager?.deviceId
                            } else null
                        }
                    } catch (e: Throwable) {
                        null
                    },
            "androidId" to deviceInfo.run {
                toLowerCaseUs(
                    Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                )
            },
            "androidAdId" to deviceInfo.advertisingInfo.advertisingId,
            "limitAdEnabled" to deviceInfo.advertisingInfo.isLimitAdTrackingEnabled,
            "facebookAttributionId" to try {
                // The query may return a null cursor, which the this == null branch maps to null.
                with(deviceInfo.context.contentResolver.query(
                    Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
                    arrayOf("aid"),
                    null,
                    null,
                    null
                )) {
                    if (this == null) {
                        null
                    } else if (moveToFirst()) {
                        // Only the first row's aid column is read, and the cursor is closed in
                        // both non-null branches.
                        val result = getString(getColumnIndex("aid"))
                        close()
                        toLowerCaseUs(result)
                    } else {
                        close()
                        null
                    }
                }
            } catch (e: Throwable) {
                null
            },
            "amazonAdvertisingId" to
                    if ("Amazon" == Build.MANUFACTURER) {
                        // The two Amazon keys are filled only when Build.MANUFACTURER is exactly
                        // "Amazon", and are null on every other device.
                        toLowerCaseUs(
                            Settings.Secure.getString(
                                deviceInfo.context.contentResolver,
                                "advertising_id"
                            )
                        )
                    } else null,
            "amazonLimit" to
                    if ("Amazon" == Build.MANUFACTURER) {
                        // A missing setting reads as 2, which stays distinct from the 0 or 1 a
                        // stored value would give.
                        Settings.Secure.getInt(deviceInfo.context.contentResolver, "limit_ad_tracking", 2)
                    } else null,
            "model" to toLowerCaseUs(Build.MODEL),
            "brand" to toLowerCaseUs(Build.BRAND),
            "manufacturer" to toLowerCaseUs(Build.MANUFACTURER),
            "board" to toLowerCaseUs(Build.BOARD),
            "product" to toLowerCaseUs(Build.PRODUCT),
            "designName" to toLowerCaseUs(Build.DEVICE),
            "displayName" to toLowerCaseUs(Build.DISPLAY),
            "bootloaderVersion" to toLowerCaseUs(Build.BOOTLOADER),
            "cpuAbi" to
                    (try {
                        // SUPPORTED_ABIS is read by reflection. For a list such as arm64-v8a then
                        // armeabi-v7a, the first entry, arm64-v8a, is used.
                        getStaticField("android.os.Build", "SUPPORTED_ABIS", null, 0) as Array<String?>
                    } catch (e: Throwable) {
                        null
                    }).let { abis ->
                        // Falls back to the legacy single ABI field when no ABI list is available
                        if (abis != null && abis.isNotEmpty()) {
                            abis[0]
                        } else {
                            try {
                                getStaticField("android.os.Build", "CPU_ABI", null, 0) as String?
                            } catch (e: Throwable) {
                                null
                            }
                        }
                    }.run(::toLowerCaseUs),
            "macAddress" to
                    try {
                        deviceInfo.run {
                            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                // A null wifi manager or connection info leaves the address null
                                // without reaching the catch.
                                toLowerCaseUs(wifiManager?.connectionInfo?.macAddress)
                            } else null
                        }
                    } catch (e: Throwable) {
                        null
                    },
            "rooted" to deviceInfo.isRooted(),
            "screen" to deviceInfo.context.run {
                ScreenInfo(
                    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK).run {
                        // The size bits map small to 1, normal to 2, large to 3 and xlarge to 4,
                        // and an undefined size gives null.
                        when (this) {
                            Configuration.SCREENLAYOUT_SIZE_LARGE -> 3
                            Configuration.SCREENLAYOUT_SIZE_NORMAL -> 2
                            Configuration.SCREENLAYOUT_SIZE_SMALL -> 1
                            Configuration.SCREENLAYOUT_SIZE_XLARGE -> 4
                            else -> null
                        }
                    },
                    Point().apply {
                        set(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
                    }.x,
                    Point().apply {
                        set(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
                    }.y,
                    try {
                        resources.displayMetrics.densityDpi
                    } catch (e: Throwable) {
                        null
                    },
                    try {
                        // Any orientation other than portrait or landscape becomes "unknown", and
                        // only a throw yields null.
                        when (resources.configuration.orientation) {
                            Configuration.ORIENTATION_PORTRAIT -> "portrait"
                            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
                            else -> "unknown"
                        }
                    } catch (e: Throwable) {
                        null
                    },
                    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK).run {
                        // The long-screen bits give "long" or "normal", and an undefined value
                        // gives null.
                        when (this) {
                            Configuration.SCREENLAYOUT_LONG_YES -> "long"
                            Configuration.SCREENLAYOUT_LONG_NO -> "normal"
                            else -> null
                        }
                    }
                ).run(ScreenInfo::toMap)
            }
        )
    }

    /**
     * Returns the fixed DEVICE_INFO_STAMP type.
     */
    override fun getStampType() = stampType
}
