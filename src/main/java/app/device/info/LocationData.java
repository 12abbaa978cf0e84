/*
 * Immutable pair of a coordinate and its AddressData, set only in the constructor.
 */
package app.device.info;

public final class LocationData {
    public final double latitude;
    public final double longitude;
    public final AddressData address;

    public LocationData(double latitude, double longitude, AddressData address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
