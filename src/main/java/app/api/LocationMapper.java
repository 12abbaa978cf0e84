package app.api;

import io.reactivex.rxjava3.functions.Function;

import ir.dorravo.utils.common.OptionalValue;

import okhttp3.Response;

public final class LocationMapper implements Function<Response, OptionalValue<String>> {
    public static final LocationMapper INSTANCE = new LocationMapper();

    @Override
    public OptionalValue<String> apply(Response response) {
        // Returns the redirect target. header() gives null when the Location header is absent.
        return new OptionalValue<>(response.header("location"));
    }
}
