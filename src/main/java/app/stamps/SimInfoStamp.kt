/*
 * Builds the SIM and carrier map for the sim-info stamp through the component's sim-info helper,
 * rebuilding it on every toMap call. Each of the four values is read in its own try, so one
 * failure nulls only its key. imsi is read by reflection: the property key comes from
 * TelephonyProperties.PROPERTY_IMSI and is looked up through SystemProperties.get. subscriberId is
 * read only when READ_PHONE_STATE is granted.
 */
package app.stamps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.ComponentRegistry
import ir.dorravo.messaging.stamp.StampType

class SimInfoStamp : LazyMapStamp() {

    private val stampType = StampType.SIM_INFO_STAMP

    private lateinit var metrix: MetrixComponent

    override fun toMap(): Map<String, Any?> {
        // Reassigned on each call, and !! throws when no component is registered.
        metrix = ComponentRegistry.getMetrixComponent()!!
        val telephony = metrix.simInfoHelper()
        return mapOf(
            "imsi" to (try {
                // Both classes are loaded through the app context's class loader, so a missing
                // class raises ClassNotFoundException, which the catch turns into null.
                val systemPropertyClazz = telephony.context.classLoader
                    .loadClass("android.os.SystemProperties")

                val telephonyPropertiesClazz = telephony.context.classLoader
                    .loadClass("android.telephony.TelephonyProperties")

                val getMethod = systemPropertyClazz
                    .getMethod(
                        "get",
                        String::class.java
                    )

                val fieldImsi = telephonyPropertiesClazz.getDeclaredField("PROPERTY_IMSI")

                // get is static, so the receiver argument is ignored. A null result fails the
                // String cast and also ends as null through the catch.
                getMethod.invoke(
                    systemPropertyClazz,
                    fieldImsi.get(null) as String
                ) as String
            } catch (e: Throwable) {
                null
            }),
            "subscriberId" to
                    try {
                        if (telephony.context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            // A null telephony manager gives null here without reaching the catch.
                            telephony.telephonyManager?.subscriberId
                        } else null
                    } catch (e: Throwable) {
                        null
                    },
            "activeSubscription" to run {
                // The subscription count, or null before API 22 or when it cannot be read
                try {
                    // LOLLIPOP_MR1 is API 22, the first level with SubscriptionManager.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        val subscriptionManager = telephony.context
                            .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

                        // This is the maximum number of subscriptions the device can hold active
                        // at once, for example 2 on a dual-SIM phone, not the number in use.
                        subscriptionManager.activeSubscriptionInfoCountMax
                    } else null
                } catch (e: Exception) {
                    null
                }
            },
            "carrier" to try {
                // The carrier is the registered network operator's display name.
                telephony.telephonyManager?.networkOperatorName
            } catch (e: Throwable) {
                null
            }
        )
    }

    /**
     * Returns the fixed SIM_INFO_STAMP type.
     */
    override fun getStampType() = stampType
}
