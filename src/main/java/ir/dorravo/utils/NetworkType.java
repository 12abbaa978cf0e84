/*
 * Models the network state as subclasses that each pass a fixed type label to the constructor
 * here. Unknown and NotConnected are shared singletons with private constructors, while each Wifi
 * and Cellular instance carries the details of one connection.
 */
package ir.dorravo.utils;

/**
 * The device's current network, as the connection stamp reports it.
 */
public abstract class NetworkType {
    public final String type;

    /**
     * Package-private, so only classes in this package can create subtypes.
     */
    NetworkType(String type) {
        this.type = type;
    }

    public static final class Unknown extends NetworkType {
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            super("unknown");
        }
    }

    public static final class NotConnected extends NetworkType {
        public static final NotConnected INSTANCE = new NotConnected();

        private NotConnected() {
            super("notConnected");
        }
    }

    public static final class Wifi extends NetworkType {
        public final String bssid;

        public Wifi(String bssid) {
            super("wifi");
            this.bssid = bssid;
        }
    }

    public static final class Cellular extends NetworkType {
        public final String networkType;
        public final String networkGeneration;
        /**
         * These four codes are boxed, so any of them may be null.
         */
        public final Integer mnc;
        public final Integer mcc;
        public final Integer gsmCid;
        public final Integer gsmLac;

        public Cellular(String networkType, String networkGeneration, Integer mnc, Integer mcc, Integer gsmCid, Integer gsmLac) {
            super("cellular");
            this.networkType = networkType;
            this.networkGeneration = networkGeneration;
            this.mnc = mnc;
            this.mcc = mcc;
            this.gsmCid = gsmCid;
            this.gsmLac = gsmLac;
        }
    }
}
