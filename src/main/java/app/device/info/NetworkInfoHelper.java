/*
 * Collects network facts for callers: the connectivity and wifi managers are looked up lazily by
 * their provider classes, while cellular details are read straight from the given
 * TelephonyManager. The network type and cell lookups catch SecurityException and the operator
 * parse catches bad numbers, each on its own, so one failure nulls only its own fields.
 */
package app.device.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import ir.dorravo.utils.NetworkType;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The device's network state, for the connection stamp.
 */
public final class NetworkInfoHelper {
    public final Context context;
    public final TelephonyManager telephonyManager;
    public final Lazy connectivityManager;
    public final Lazy wifiManager;

    public NetworkInfoHelper(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
        // LazyKt.lazy defers the service lookup until the first getValue, and later calls reuse
        // that result.
        this.connectivityManager = LazyKt.lazy(new ConnectivityManagerProvider(this));
        this.wifiManager = LazyKt.lazy(new WifiManagerProvider(this));
    }

    public final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) connectivityManager.getValue();
    }

    public final String getWifiBssid() {
        // Any missing link, no wifi manager or no connection info, gives a null BSSID instead of
        // an exception.
        WifiManager manager = (WifiManager) wifiManager.getValue();
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }

    /**
     * The cellular network's kind, generation and cell; what the phone service refuses stays null.
     */
    public final NetworkType getCellularNetworkType() {
        String networkType = null;
        String generation = null;
        Integer mcc = null;
        Integer mnc = null;
        Integer cid = null;
        Integer lac = null;
        // With no TelephonyManager every field stays null, yet a Cellular value is still returned.
        if (telephonyManager != null) {
            try {
                int type = telephonyManager.getNetworkType();
                networkType = String.valueOf(type);
                generation = generation(type);
            } catch (SecurityException e) {
                // READ_PHONE_STATE not granted
            }
            String operator = telephonyManager.getNetworkOperator();
            // The first three digits are the MCC and the rest the MNC; e.g. "12345" gives mcc 123
            // and mnc 45, while codes of three characters or fewer are skipped.
            if (operator != null && operator.length() > 3) {
                try {
                    mcc = Integer.parseInt(operator.substring(0, 3));
                    mnc = Integer.parseInt(operator.substring(3));
                } catch (NumberFormatException e) {
                    // not a numeric operator code
                }
            }
            try {
                // Only a GsmCellLocation yields cid and lac; any other cell kind leaves both null.
                if (telephonyManager.getCellLocation() instanceof GsmCellLocation) {
                    GsmCellLocation location = (GsmCellLocation) telephonyManager.getCellLocation();
                    cid = location.getCid();
                    lac = location.getLac();
                }
            } catch (SecurityException e) {
                // no location permission
            }
        }
        // The constructor takes mnc before mcc, so keep this argument order.
        return new NetworkType.Cellular(networkType, generation, mnc, mcc, cid, lac);
    }

    /**
     * Maps a TelephonyManager type to a generation label: the listed 2G types, LTE, NR and UNKNOWN
     * are named, and every other type, including unlisted ones, falls to "3G".
     */
    private static String generation(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return null;
            default:
                return "3G";
        }
    }
}
