// Stands in for the billing library's result: its response code (0 = OK, 1 = user canceled, 3 = unavailable).
package dispatch;

public class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
