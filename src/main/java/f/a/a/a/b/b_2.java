/*
 * Supplies the main-thread Scheduler, a c_2 on the main Looper that posts asynchronous messages,
 * and passes it through RxAndroidPlugins hooks both at initialisation and on every call to b().
 */
package f.a.a.a.b;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

public final class b_2 {
    private static final Scheduler a = io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.initMainThreadScheduler(() -> {
        return a_2.a;
    });

    public static Scheduler b() {
        return io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.onMainThreadScheduler(a);
    }

    private static final class a_2 {
        static final Scheduler a
                = new c_2(new Handler(Looper.getMainLooper()), true);
    }
}
