/*
 * Runs Rx tasks on an Android Handler by posting Messages, which can be asynchronous.
 * scheduleDirect posts a single task. Each worker tags its messages with itself as a token, so
 * disposing the worker removes all of its pending tasks at once. Every task is wrapped in b_2,
 * which can be disposed and reports any throwable to RxJavaPlugins.onError.
 */
package f.a.a.a.b;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

final class c_2 extends Scheduler {
    private final Handler b;
    private final boolean c;

    c_2(Handler handler, boolean async) {
        this.b = handler;
        this.c = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new a_2(b, c);
    }

    @SuppressLint("NewApi")
    @Override
    public io.reactivex.rxjava3.disposables.Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // The plugin hook may wrap or replace the runnable before it is posted.
        run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);

        b_2 scheduled = new b_2(b, run);
        // Message.obtain with a Runnable sets it as the message callback, so the Handler runs the
        // wrapper directly.
        Message message = Message.obtain(b, scheduled);
        // Asynchronous messages are not held back by sync barriers. setAsynchronous needs API 22,
        // which is why NewApi is suppressed.
        if (c) {
            message.setAsynchronous(true);
        }
        // toMillis truncates, so delays shorter than one millisecond run with no delay.
        b.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    private static final class b_2 implements Runnable, io.reactivex.rxjava3.disposables.Disposable {
        private final Handler a;
        private final Runnable b;

        private volatile boolean c; // Tracked solely for isDisposed().

        b_2(Handler handler, Runnable runnable) {
            this.a = handler;
            this.b = runnable;
        }

        @Override
        public void dispose() {
            // Only messages that have not run yet are removed, and a task that is already running
            // is not interrupted.
            a.removeCallbacks(this);
            c = true;
        }

        @Override
        public boolean isDisposed() {
            return c;
        }

        @Override
        public void run() {
            // Throwables go to RxJavaPlugins.onError instead of escaping the Handler's dispatch.
            try {
                b.run();
            } catch (Throwable t) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
            }
        }
    }

    private static final class a_2 extends Scheduler.Worker {
        private final Handler a;
        private final boolean b;

        /**
         * The disposed flag is volatile because schedule and dispose may run on different threads.
         */
        private volatile boolean c;

        a_2(Handler handler, boolean async) {
            this.a = handler;
            this.b = async;
        }

        @SuppressLint("NewApi")
        @Override
        public io.reactivex.rxjava3.disposables.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // This check skips posting a message when the worker is already disposed.
            if (c) {
                // Disposed workers return Disposable.disposed() without posting anything.
                return io.reactivex.rxjava3.disposables.Disposable.disposed();
            }

            // The hook runs only for workers that are not disposed.
            run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);

            b_2 scheduled = new b_2(a, run);

            Message message = Message.obtain(a, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (b) {
                message.setAsynchronous(true);
            }

            a.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (c) {
                a.removeCallbacks(scheduled);
                return io.reactivex.rxjava3.disposables.Disposable.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before removal. A concurrent schedule() then either sees it before posting
            // or removes its own message after posting.
            c = true;
            a.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return c;
        }
    }
}
