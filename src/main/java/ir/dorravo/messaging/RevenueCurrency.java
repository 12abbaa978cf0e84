/*
 * Currency type used by Revenue.currency and ParcelRevenue.currency.
 */
package ir.dorravo.messaging;

public enum RevenueCurrency {
}
