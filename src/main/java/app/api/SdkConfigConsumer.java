/*
 * On each SDK config response, hands the serverTime it carries to the time store's
 * updateServerTimeDifference, so later server-time readings reflect it.
 */
package app.api;

import io.reactivex.rxjava3.functions.Consumer;

import ir.dorravo.network.SDKConfigResponseModel;

public final class SdkConfigConsumer implements Consumer<SDKConfigResponseModel> {
    public final ApiManager apiManager;

    public SdkConfigConsumer(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override
    public void accept(SDKConfigResponseModel model) {
        apiManager.timeProvider.updateServerTimeDifference(model.serverTime);
    }
}
