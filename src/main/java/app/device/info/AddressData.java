/*
 * Holds one address as final fields set once in the constructor; toMap flattens them into a map
 * keyed by the field names.
 */
package app.device.info;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The geocoder's address of the last known location.
 */
public final class AddressData {
    public final String featureName;
    public final String adminArea;
    public final String subAdminArea;
    public final String locality;
    public final String subLocality;
    public final String thoroughfare;
    public final String subThoroughfare;
    public final String premises;
    public final String postalCode;
    public final String countryCode;
    public final String countryName;
    public final double latitude;
    public final double longitude;

    /**
     * Arguments are stored as given; any string may be null and nothing checks the range of the
     * coordinates.
     */
    public AddressData(String featureName, String adminArea, String subAdminArea, String locality, String subLocality,
            String thoroughfare, String subThoroughfare, String premises, String postalCode, String countryCode,
            String countryName, double latitude, double longitude) {
        this.featureName = featureName;
        this.adminArea = adminArea;
        this.subAdminArea = subAdminArea;
        this.locality = locality;
        this.subLocality = subLocality;
        this.thoroughfare = thoroughfare;
        this.subThoroughfare = subThoroughfare;
        this.premises = premises;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Builds a fresh LinkedHashMap on each call, so iteration follows the put order below and
     * changing the returned map leaves this object untouched.
     */
    public final Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        // Null fields are kept as entries with a null value rather than left out, so the map
        // always has 13 keys.
        map.put("featureName", featureName);
        map.put("adminArea", adminArea);
        map.put("subAdminArea", subAdminArea);
        map.put("locality", locality);
        map.put("subLocality", subLocality);
        map.put("thoroughfare", thoroughfare);
        map.put("subThoroughfare", subThoroughfare);
        map.put("premises", premises);
        map.put("postalCode", postalCode);
        map.put("countryCode", countryCode);
        map.put("countryName", countryName);
        // The doubles are autoboxed to Double here, e.g. 12.5 is stored as a Double under
        // "latitude".
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        return map;
    }
}
