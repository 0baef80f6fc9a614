/*
 * Passes asynchronous results to a PaywallActivity, with handling chosen by kind. Kind 0 takes a
 * Boolean and calls onPurchaseConfirmed only when it is true. Any other kind takes a List and
 * posts a PaywallListUpdater to the UI thread.
 */
package app.billing;

import com.bloketech.lockwatch.PaywallActivity;

import java.util.List;
import java.util.function.Consumer;

public final class PaywallResultConsumer implements Consumer {
    public final int kind;
    public final PaywallActivity activity;

    public PaywallResultConsumer(PaywallActivity paywallActivity, int kind) {
        this.kind = kind;
        this.activity = paywallActivity;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        PaywallActivity paywallActivity = this.activity;
        switch (kind) {
            case 0:
                Boolean confirmed = (Boolean) obj;
                int purchaseSessionId = PaywallActivity.sessionId;
                if (confirmed.booleanValue()) {
                    paywallActivity.onPurchaseConfirmed();
                    return;
                }
                return;
            default:
                List list = (List) obj;
                int listSessionId = PaywallActivity.sessionId;
                // runOnUiThread moves the list update to the main thread; if accept already runs
                // there, Android runs the updater at once.
                paywallActivity.runOnUiThread(new PaywallListUpdater(paywallActivity, 0, list));
                return;
        }
    }
}
