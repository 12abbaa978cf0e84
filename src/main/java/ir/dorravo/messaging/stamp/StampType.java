/*
 * Kinds of stamp, each paired with a short name; for example DEVICE_INFO_STAMP gives "device" and
 * SYSTEM_ATTRIBUTES_STAMP gives "systemAttr".
 */
package ir.dorravo.messaging.stamp;

public enum StampType {
    ACQUISITION_INFO_STAMP("acquisition"),
    APP_INFO_STAMP("app"),
    REFERRER_INFO_STAMP("referrer"),
    LOCATION_INFO_STAMP("location"),
    CONNECTION_INFO_STAMP("connection"),
    DEVICE_INFO_STAMP("device"),
    SIM_INFO_STAMP("sim"),
    USER_INFO_STAMP("user"),
    SYSTEM_ATTRIBUTES_STAMP("systemAttr"),
    USER_GLOBAL_ATTRIBUTES_STAMP("userAttr");

    private final String stampName;

    StampType(String stampName) {
        this.stampName = stampName;
    }

    public final String getStampName() {
        return this.stampName;
    }
}
