/*
 * Stand-in for the app store's in-app billing helper (no store can be reached here): the outcome
 * of a billing call. The helpers of the other two billing packages extend it.
 */
package app.module.core.common.billing;

public class BillingResult {

    public static final int OK = 0;
    public static final int NOT_PAID = 1;
    public static final int ERROR = 6;

    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    protected BillingResult(BillingResult other) {
        this(other.response, other.message);
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (" + response + ")";
    }
}
