/*
 * Reacts to an ad being closed, with kind choosing one of two paths. Kind 0, built from an
 * AdLoadCallback, clears the paywall's rewarded ad and then either navigates on or refreshes the
 * screen. Kind 1, built from a mediation listener, checks that it is on the main thread and
 * forwards the close to that listener's remote end.
 */
package app.billing;

import android.os.RemoteException;

import app.logging.AdLog;

import com.bloketech.lockwatch.PaywallActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.MediationAdapterListener;
import com.google.android.gms.internal.ads.MediationListenerBridge;

/** Handles an ad being closed, either for the paywall's rewarded ad or for a mediation adapter. */
public final class AdDismissCallback extends t3.t_2 {
    /**
     * Set only by the constructors, 0 for the paywall path and 1 for the mediation path; c() sends
     * any value other than 0 down the mediation path.
     */
    public final int kind;
    public final Object source;

    public AdDismissCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener callback) {
        super();
        kind = 1;
        this.source = callback;
    }

    public AdDismissCallback(AdLoadCallback callback) {
        super();
        kind = 0;
        source = callback;
    }

    public final void c() {
        switch (kind) {
            case 0: {
                PaywallActivity activity = (PaywallActivity) ((AdLoadCallback) source).activity;
                AppLog.info("PaywallActivity", "Rewarded ad dismissed, navigateOnAdDismiss=" + activity.navigateOnAdDismiss);
                activity.rewardedAd = null;
                // The one-shot flag is cleared before navigateNext(), so a later ad close takes
                // the other branch.
                if (activity.navigateOnAdDismiss) {
                    activity.navigateOnAdDismiss = false;
                    activity.navigateNext();
                } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // refreshAfterAd() runs only while the activity is neither finishing nor
                    // destroyed; otherwise the close only drops the ad reference.
                    activity.refreshAfterAd();
                }
                break;
            }

            default: {
                MediationListenerBridge listener = (MediationListenerBridge) ((MediationInterstitialListener) source);
                // getClass() throws NullPointerException on a null source before the thread check
                // runs.
                listener.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.info("Adapter called onAdClosed.");
                try {
                    // Declares the checked exception the callee may throw.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((MediationAdapterListener) listener.remoteListener).onAdClosed();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                break;
            }
        }
    }
}
