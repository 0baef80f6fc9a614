package app.alert;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.bloketech.lockwatch.MainJobService;
import common.AppUtils;

import java.util.List;

/** At boot: the power-on alert, and the SIM change alert when the SIM differs from the one at the last boot. */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = AppUtils.getPreferences(context);
        if (prefs.getBoolean("powerOnAlert", false)) {
            MainJobService.schedule(context, MainJobService.JOB_POWER_ON);
        }
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The SIM's identity: the ids of the active subscriptions, each SIM card having its own.
        StringBuilder sim = new StringBuilder();
        List<SubscriptionInfo> subscriptions = context.getSystemService(SubscriptionManager.class).getActiveSubscriptionInfoList();
        if (subscriptions != null) {
            for (SubscriptionInfo subscription : subscriptions) {
                sim.append(subscription.getSubscriptionId()).append(';');
            }
        }
        String last = prefs.getString("simIdentity", null);
        prefs.edit().putString("simIdentity", sim.toString()).apply();
        if (last != null && !last.contentEquals(sim) && prefs.getBoolean("simCardCheck", false)) {
            MainJobService.schedule(context, MainJobService.JOB_SIM_CHANGE);
        }
    }
}
