/*
 * Pulls the configData field out of an SDK config response, typed as Object, for a reactive
 * mapping step.
 */
package app.api;

import io.reactivex.rxjava3.functions.Function;

import ir.dorravo.network.SDKConfigResponseModel;

public final class SdkConfigMapper implements Function<SDKConfigResponseModel, Object> {
    public static final SdkConfigMapper INSTANCE = new SdkConfigMapper();

    @Override
    public Object apply(SDKConfigResponseModel model) {
        return model.configData;
    }
}
