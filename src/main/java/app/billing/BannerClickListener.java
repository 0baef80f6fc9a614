/*
 * Handles taps on MainActivity's banners, with the action chosen by kind. Kind 0 logs the tap and
 * opens a chooser to share a prefixed text with a store link. Kind 1 logs the tap and requests the
 * notification permission. Any other value logs the tap and opens the paywall.
 */
package app.billing;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.compat.PermissionHelper;
import com.bloketech.lockwatch.MainActivity;
import com.bloketech.lockwatch.PaywallActivity;
import com.bloketech.lockwatch.R;
import common.AppUtils;

public final class BannerClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public BannerClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                AppUtils.logEvent("share_tapped");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.share_prefix) + "\n\nhttps://play.google.com/store/apps/details?id=com.bloketech.lockwatch&referrer=utm_source%3Dlockwatchapp%26utm_medium%3Dsharebutton");
                mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(R.string.share)));
                return;
            case 1:
                AppUtils.logEvent("notification_permission_banner_tapped");
                // The runtime request exists only from API 33. On older versions the tap is only
                // logged, since notifications need no grant there, and the result returns to
                // MainActivity under request code 1101.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionHelper.request(mainActivity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1101);
                    return;
                }
                return;
            // AccessStatusConsumer attaches kind 2, which reaches this branch.
            default:
                AppUtils.logEvent("ad_credit_banner_tapped");
                mainActivity.startActivity(new Intent(mainActivity, PaywallActivity.class));
                return;
        }
    }
}
