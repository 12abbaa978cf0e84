package app.metrix.deeplink;

import android.net.Uri;

import ir.dorravo.utils.rx.Result;

public final class DeeplinkLocationMapper<T, R> implements f.a.a.e.e_2 {
    public final DeeplinkLauncher launcher;

    public DeeplinkLocationMapper(String referrer, DeeplinkLauncher deeplinkLauncher) {
        this.launcher = deeplinkLauncher;
    }

    /**
     * A missing location is matched as "", so no match gives a Result with a null Uri instead of
     * an error.
     */
    @Override
    public Object apply(Object o) {
        Result result = (Result) o;
        String location = (String) result.getValue();
        Uri uri = null;
        i.j.i_2 intentMatchResult = i.j.n_2.a(DeeplinkLauncher.INTENT_REGEX, location == null ? "" : location, 0, 2, null);
        if (intentMatchResult != null) {
            i.j.i_2.b_2 destructured = intentMatchResult.a();
            uri = Uri.parse(((String) destructured.a().b().get(2)) + "://" + ((String) destructured.a().b().get(1)));
        }
        f.a.a.b.q single = f.a.a.b.q.a(new Result(uri));
        return single;
    }
}
