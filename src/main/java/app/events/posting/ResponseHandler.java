/*
 * Runs when one stamped parcel has been posted successfully, and tells the dispatcher which events
 * it carried.
 */
package app.events.posting;

import io.reactivex.rxjava3.functions.Consumer;

import ir.dorravo.network.ResponseModel;

/**
 * The server has the parcel: its events are freed.
 */
public final class ResponseHandler implements Consumer<ResponseModel> {
    public final EventDispatcher dispatcher;
    public final StampedParcel parcel;

    public ResponseHandler(EventDispatcher dispatcher, StampedParcel parcel) {
        this.dispatcher = dispatcher;
        this.parcel = parcel;
    }

    @Override
    public void accept(ResponseModel response) {
        // Only the parcel's event list goes on, with the server's response; the stamps are not
        // passed.
        dispatcher.onParcelSent(parcel.events, response);
    }
}
