/*
 * Config reply: the server's time and the SDK config it carries.
 */
package ir.dorravo.network;

import ir.dorravo.internal.SDKConfig;
import ir.dorravo.utils.Delay;

public final class SDKConfigResponseModel {
    public Delay serverTime;
    public SDKConfig configData;
}
