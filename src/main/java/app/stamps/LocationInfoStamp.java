/*
 * Builds the location stamp once per instance through LazyMapStamp. toMap needs coarse or fine
 * location permission, asks each enabled provider for its last known fix and keeps the newest. It
 * reverse-geocodes that fix to at most one address and returns lat, lon and address entries, each
 * null when no fix or address was found. Any Throwable, including a Geocoder IOException, is
 * rethrown unchanged through rethrow, so toMap need not declare checked exceptions.
 */
package app.stamps;

import app.device.info.LocationHelper;
import app.device.info.LocationData;
import app.device.info.AddressData;

import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.messaging.stamp.StampType;
import ir.dorravo.utils.logging.DefaultLogger;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Provides last known location information.
 */
public final class LocationInfoStamp extends LazyMapStamp {

    public final StampType stamp = StampType.LOCATION_INFO_STAMP;

    @Override
    public StampType getStampType() {
        return stamp;
    }

    public MetrixComponent metrix;

    @Override
    public Map<String, Object> toMap() {
        try {
            metrix = ComponentRegistry.INSTANCE.getMetrixComponent();
            MetrixComponent metrixComponent = metrix;
            Map<String, Object> addressMap = null;
            if (metrixComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("metrix");
                throw null;
            }
            LocationHelper locationHelper = metrixComponent.getLocationHelper();
            boolean hasPermission;
            // Coarse permission is checked first, and fine only when coarse is denied; either
            // grant is enough.
            if (locationHelper.context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                hasPermission = locationHelper.context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            } else {
                hasPermission = true;
            }
            Location bestLocation = null;
            if (hasPermission) {
                LocationManager manager = (LocationManager) locationHelper.locationManager.getValue();
                // getProviders(true) lists only enabled providers. A null manager or list skips
                // the search and leaves no fix.
                List<String> providers = manager != null ? manager.getProviders(true) : null;
                if (providers != null) {
                    for (String provider : providers) {
                        LocationManager providerManager = (LocationManager) locationHelper.locationManager.getValue();
                        Location lastKnown = providerManager == null ? null : providerManager.getLastKnownLocation(provider);
                        // The time comparison is strict, so ties keep the earlier provider's fix.
                        // For example, times 1000 then 1000 keep the first fix, while 1000 then
                        // 2000 keep the second.
                        if (lastKnown != null) {
                            DefaultLogger.INSTANCE.info("Location", "retrieved last known location", TuplesKt.to("Provider", provider), TuplesKt.to("location", lastKnown.getLatitude() + ", " + lastKnown.getLongitude()));
                            // Keep the most recent fix
                            bestLocation = (bestLocation == null || lastKnown.getTime() > bestLocation.getTime()) ? lastKnown : bestLocation;
                        }
                    }
                }
            }
            LocationData location = null;
            if (bestLocation != null) {
                // At most one result is requested. An IOException here is not handled and leaves
                // toMap through the catch below.
                List<Address> addresses = new Geocoder(locationHelper.context, Locale.getDefault()).getFromLocation(bestLocation.getLatitude(), bestLocation.getLongitude(), 1);
                AddressData addressData = null;
                // A null or empty geocoder result still yields lat and lon, with a null address.
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // Thirteen Address fields are copied in constructor order. The last two are
                    // the address's own coordinates, not the fix's.
                    addressData = new AddressData(address.getFeatureName(), address.getAdminArea(), address.getSubAdminArea(),
                            address.getLocality(), address.getSubLocality(), address.getThoroughfare(),
                            address.getSubThoroughfare(), address.getPremises(), address.getPostalCode(),
                            address.getCountryCode(), address.getCountryName(), address.getLatitude(),
                            address.getLongitude());
                }
                location = new LocationData(bestLocation.getLatitude(), bestLocation.getLongitude(), addressData);
            }
            Pair[] pairs = new Pair[3];
            pairs[0] = TuplesKt.to("lat", location == null ? null : location.latitude);
            pairs[1] = TuplesKt.to("lon", location == null ? null : location.longitude);
            // addressMap starts null and is filled only when an address was geocoded, so the
            // address entry is null otherwise.
            if (location != null && location.address != null) {
                addressMap = location.address.toMap();
            }
            pairs[2] = TuplesKt.to("address", addressMap);
            return MapsKt.mapOf(pairs);
        } catch (Throwable thrown) {
            // Throwable is caught, so unchecked exceptions and errors pass through here as well as
            // checked ones.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original Throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
