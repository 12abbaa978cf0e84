package f.a.a.a.b;

import android.os.Handler;
import android.os.Looper;

import f.a.a.b.p;

public final class b_2 {
    /**
     * Created once at class initialisation through the init hook. b() then applies the per-call
     * hook each time.
     */
    private static final p a = f.a.a.a.a.a_2.b(() -> {
        return a_2.a;
    });

    public static p b() {
        return f.a.a.a.a.a_2.a(a);
    }

    private static final class a_2 {
        static final p a
                = new c_2(new Handler(Looper.getMainLooper()), true);
    }
}
