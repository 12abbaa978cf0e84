/*
 * Maps a raw HTTP response to a Result holding its location header value, which is null when the
 * header is absent.
 */
package app.api;

import io.reactivex.rxjava3.functions.Function;

import ir.dorravo.utils.rx.Result;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class LocationMapper implements Function<Response<ResponseBody>, Result<String>> {
    public static final LocationMapper INSTANCE = new LocationMapper();

    @Override
    public Result<String> apply(Response<ResponseBody> response) {
        return new Result<>(response.headers().get("location"));
    }
}
