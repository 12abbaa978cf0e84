/*
 * Runs when posting one stamped parcel fails; it only logs, so nothing is removed or retried here.
 */
package app.events.posting;

import io.reactivex.rxjava3.functions.Consumer;

import ir.dorravo.utils.logging.DefaultLogger;

import kotlin.TuplesKt;

/**
 * The post failed: the parcel's events stay pending for the next post.
 */
public final class SendFailureHandler implements Consumer<Throwable> {
    public final EventDispatcher dispatcher;
    public final StampedParcel parcel;

    public SendFailureHandler(EventDispatcher dispatcher, StampedParcel parcel) {
        this.dispatcher = dispatcher;
        this.parcel = parcel;
    }

    @Override
    public void accept(Throwable e) {
        // Logs the parcel's event count and the error text; String.valueOf turns a null error into
        // "null" instead of throwing.
        DefaultLogger.INSTANCE.warn("Event", "Sending parcel failed, its events are kept for the next post",
                TuplesKt.to("Event Count", parcel.events.size()), TuplesKt.to("Error", String.valueOf(e)));
    }
}
