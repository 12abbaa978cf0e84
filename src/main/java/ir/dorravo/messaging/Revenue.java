/*
 * Stored revenue event: session id and number, name, amount, currency and order id.
 */
package ir.dorravo.messaging;

import app.events.posting.PersistedEvent;

public final class Revenue extends PersistedEvent {
    public String sessionId;
    public int sessionNum;
    public String name;
    public double amount;
    public RevenueCurrency currency;
    public String orderId;
}
