/*
 * Holds a revenue event in its parcel form: the type, id and time that StoredEventBase's getters
 * return, plus the session id and number, the name, the amount, the order id and the currency.
 * MessageRepository writes events like this one into the "events" array through Moshi's adapter
 * for StoredEventBase.
 */
package ir.dorravo.messaging;

import app.events.posting.StoredEventBase;

import ir.dorravo.utils.Delay;


/**
 * The form in which an event goes into a parcel.
 */
public final class ParcelRevenue extends StoredEventBase {
    public final EventType type;
    public final String id;
    public final Delay time;
    public final String sessionId;
    public final int sessionNum;
    public final String name;
    public final double amount;
    public final String orderId;
    public final RevenueCurrency currency;
    /**
     * The parameters put sessionId and sessionNum before time, and orderId before currency, which
     * differs from the field order.
     */
    public ParcelRevenue(EventType type, String id, String sessionId, int sessionNum, Delay time, String name, double amount, String orderId, RevenueCurrency currency) {
        this.type = type;
        this.id = id;
        this.time = time;
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
        this.name = name;
        this.amount = amount;
        this.orderId = orderId;
        this.currency = currency;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Delay getTime() {
        return time;
    }

    @Override
    public EventType getType() {
        return type;
    }
}
