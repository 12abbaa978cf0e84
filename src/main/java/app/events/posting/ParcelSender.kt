/*
 * Turns a parcel of events into a Completable that posts the events to the engagement endpoint.
 * apply returns an already-completed Completable when the parcel has no events. Otherwise it reads
 * the device-info stamp's map, optionally signs it together with the first event's time, and sends
 * the whole parcel. The request subscribes on io; results reach ResponseHandler or
 * SendFailureHandler on computation. ignoreElement drops the response, so callers see only
 * completion or error.
 */
package app.events.posting

import app.stamps.LazyMapStamp
import app.metrix.deeplink.MiscUtils.stripNulls
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import ir.dorravo.internal.SchedulersKt.computation
import ir.dorravo.internal.SchedulersKt.io
import ir.dorravo.messaging.stamp.StampType
import ir.dorravo.utils.logging.DefaultLogger

class ParcelSender<T : Any, R : Any>(val components: EventDispatcher) : Function<T, R> {
    override fun apply(parcel: T): R {
        // The unchecked cast throws ClassCastException when T is not a StampedParcel.
        var body = (parcel as StampedParcel)

        if (body.events.isEmpty()) {
            DefaultLogger.INSTANCE.e("Event", "Attempting to send empty parcel, ignoring parcel")
            // R is always fed a Completable, so the caller's R must accept one or the cast fails
            // at the use site.
            return Completable.complete() as R
        }

        return if (body.events.isNotEmpty()) {
            val networkMgr = components.networkCourier
            val apiClient = networkMgr.getApiClient()

            val sdkSecret = networkMgr.appManifest.sdkSecret
            val authentication = networkMgr.authentication

            // The parcel must carry a DEVICE_INFO_STAMP that is a LazyMapStamp, otherwise !! or
            // the cast throws before any request is built.
            val deviceInfoMap =
                (body.stamps.firstOrNull { it.getStampType() == StampType.DEVICE_INFO_STAMP }!! as LazyMapStamp).map.value as Map<String, Any?>
            // Only the first event's time feeds the signature, so reordering events changes the
            // signed timestamp.
            val parcelTime = body.events[0].time.toMillis()
            val dataFields = stripNulls(deviceInfoMap)

            val signature = if (authentication.isEnabled) {
                val signature = authentication.sign(dataFields, parcelTime)
                "Signature secret_id=\"${authentication.secret.id}\", signature=\"$signature\", " +
                        "algorithm=\"SHA-256\", headers=\"timestamp app_secret metaData.${StampType.DEVICE_INFO_STAMP.getStampName()}\""
            } else {
                // With authentication disabled the request goes out with a null signature header.
                null
            }

            apiClient.sendEngagementEvent(sdkSecret, signature, "Android-android", "1.0.1", body)
                .subscribeOn(io())
                .observeOn(computation())
                .doOnSuccess(ResponseHandler(components, body))
                .doOnError(SendFailureHandler(components, body))
                .ignoreElement() as R
        } else {
            Completable.complete() as R
        }
    }
}
