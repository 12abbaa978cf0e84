/*
 * Builds the connection stamp once per instance through LazyMapStamp. toMap classifies the current
 * connection as a NetworkType using the component's NetworkInfoHelper, then flattens it into a
 * map. Every result gives connectionType, a Cellular result adds its radio fields, and a Wifi
 * result adds the BSSID. Failures while classifying are logged and downgraded to Unknown, so they
 * never fail the stamp.
 */
package app.stamps;

import app.device.info.NetworkInfoHelper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.messaging.stamp.StampType;
import ir.dorravo.utils.NetworkType;
import ir.dorravo.utils.logging.DefaultLogger;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Provides information about internet connection
 */
public final class ConnectionInfoStamp extends LazyMapStamp {

    public final StampType stamp = StampType.CONNECTION_INFO_STAMP;

    @Override
    public StampType getStampType() {
        return stamp;
    }

    public MetrixComponent metrix;

    @Override
    public Map<String, Object> toMap() {
        metrix = ComponentRegistry.INSTANCE.getMetrixComponent();
        MetrixComponent metrixComponent = metrix;
        if (metrixComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metrix");
            throw null;
        }
        NetworkInfoHelper networkInfo = metrixComponent.getNetworkInfoHelper();
        NetworkType network;
        try {
            Context context = networkInfo.context;
            // Without ACCESS_NETWORK_STATE, no connectivity query is made and the result is
            // Unknown.
            if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                // API 23 (M) and later read the NetworkCapabilities of the active network. Older
                // releases take the NetworkInfo branch below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ConnectivityManager manager = networkInfo.getConnectivityManager();
                    if (manager == null) {
                        network = NetworkType.Unknown.INSTANCE;
                    } else {
                        ConnectivityManager activeManager = networkInfo.getConnectivityManager();
                        // The active network comes from a second getConnectivityManager call. Null
                        // capabilities mean no usable active network and give Unknown.
                        NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeManager != null
                                ? activeManager.getActiveNetwork() : null);
                        if (capabilities == null) {
                            network = NetworkType.Unknown.INSTANCE;
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            network = new NetworkType.Wifi(networkInfo.getWifiBssid());
                        } else if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            network = NetworkType.Unknown.INSTANCE;
                        } else {
                            // The helper decides the cellular NetworkType, and only a
                            // NetworkType.Cellular result gets the radio keys below.
                            network = networkInfo.getCellularNetworkType();
                        }
                    }
                } else {
                    ConnectivityManager manager = networkInfo.getConnectivityManager();
                    if (manager == null) {
                        network = NetworkType.Unknown.INSTANCE;
                    } else {
                        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null) {
                            network = NetworkType.Unknown.INSTANCE;
                        } else if (!activeNetworkInfo.isConnected()) {
                            network = NetworkType.NotConnected.INSTANCE;
                        } else {
                            // Only TYPE_MOBILE and TYPE_WIFI are mapped; any other legacy type,
                            // for example ethernet, gives Unknown.
                            int type = activeNetworkInfo.getType();
                            if (type == ConnectivityManager.TYPE_MOBILE) {
                                network = networkInfo.getCellularNetworkType();
                            } else if (type == ConnectivityManager.TYPE_WIFI) {
                                network = new NetworkType.Wifi(networkInfo.getWifiBssid());
                            } else {
                                network = NetworkType.Unknown.INSTANCE;
                            }
                        }
                    }
                }
            } else {
                network = NetworkType.Unknown.INSTANCE;
            }
        } catch (Exception e) {
            // Any exception from the permission check or the system services is logged under the
            // Utils tag and turned into Unknown rather than thrown.
            DefaultLogger.INSTANCE.error("Utils", "Failed to get network type in NetworkInfoHelper", e);
            network = NetworkType.Unknown.INSTANCE;
        }
        // The map is mutable so the type-specific keys can be added after connectionType, which
        // comes from the chosen NetworkType's type field.
        Map<String, Object> data = MapsKt.mutableMapOf(TuplesKt.to("connectionType", network.type));
        if (network instanceof NetworkType.Cellular) {
            NetworkType.Cellular nt = (NetworkType.Cellular) network;
            data.put("networkType", nt.networkType);
            // dataAvailability is set to true for every Cellular result, with no further check.
            data.put("dataAvailability", Boolean.TRUE);
            data.put("networkGeneration", nt.networkGeneration);
            data.put("mnc", nt.mnc);
            data.put("mcc", nt.mcc);
            data.put("gsmCid", nt.gsmCid);
            data.put("gsmLac", nt.gsmLac);
        } else if (network instanceof NetworkType.Wifi) {
            // Only the BSSID is recorded for Wi-Fi. NotConnected and Unknown results get no extra
            // keys.
            data.put("wifiRouterBSSId", ((NetworkType.Wifi) network).bssid);
        }
        return data;
    }
}
