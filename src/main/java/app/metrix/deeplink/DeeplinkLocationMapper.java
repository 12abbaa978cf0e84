package app.metrix.deeplink;

import android.net.Uri;

import ir.dorravo.utils.rx.Result;

public final class DeeplinkLocationMapper<T, R> implements io.reactivex.rxjava3.functions.Function {
    public final DeeplinkLauncher launcher;

    public DeeplinkLocationMapper(String referrer, DeeplinkLauncher deeplinkLauncher) {
        this.launcher = deeplinkLauncher;
    }

    @Override
    public Object apply(Object o) {
        Result result = (Result) o;
        String location = (String) result.getValue();
        Uri uri = null;
        // A null location is matched as an empty string, so it yields no match and a Result
        // holding null instead of an exception.
        kotlin.text.MatchResult intentMatchResult = DeeplinkLauncher.INTENT_REGEX.find(location == null ? "" : location, 0);
        if (intentMatchResult != null) {
            kotlin.text.MatchResult.Destructured destructured = intentMatchResult.getDestructured();
            uri = Uri.parse(((String) destructured.getMatch().getGroupValues().get(2)) + "://" + ((String) destructured.getMatch().getGroupValues().get(1)));
        }
        io.reactivex.rxjava3.core.Single single = io.reactivex.rxjava3.core.Single.just(new Result(uri));
        return single;
    }
}
