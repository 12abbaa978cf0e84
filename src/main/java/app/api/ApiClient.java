/*
 * Declares the Retrofit endpoints the SDK calls, each wrapped in an RxJava Single: following a
 * tracker link, fetching per-app SDK configuration, posting engagement events with identity,
 * platform and version headers, and reading a user's attribution info. Absolute URLs in the
 * annotations override the Retrofit base URL, and only the event post uses a path that is resolved
 * against the base URL's host.
 */
package app.api;

import io.reactivex.rxjava3.core.Single;

import ir.dorravo.AttributionData;
import ir.dorravo.messaging.MessageRepository;
import ir.dorravo.network.ResponseModel;
import ir.dorravo.network.SDKConfigResponseModel;

import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiClient {
    /**
     * Returns the raw Response instead of a parsed body so callers can read headers such as
     * location.
     */
    @GET("https://tracker.sdk.example/{metrixTracker}")
    Single<Response<ResponseBody>> trackMetrixTracker(@Path("metrixTracker") String referrerLink);

    @GET("https://api.sdk.example/apps/{appId}/sdk-config-v3")
    Single<SDKConfigResponseModel> getSdkConfig(@Path("appId") String appId);

    @Headers("Content-Type: application/json")
    @POST("/v3/engagement_event")
    Single<ResponseModel> sendEngagementEvent(
            @Header("X-Application-Id") String appIdToken,
            @Header("Authorization") String userIdToken,
            @Header("MTX-Platform") String metrixPlatform,
            @Header("MTX-SDK-Version") String sdkVersion,
            @Body MessageRepository requestBody);

    @GET("https://api.sdk.example/analyze/attribution/{appId}/app-user-attribution-info")
    Single<AttributionData> getAttributionInfo(@Path("appId") String appId, @Query("user-id") String userId);
}
