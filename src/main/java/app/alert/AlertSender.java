package app.alert;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** Device admin helper: the context, the DevicePolicyManager and the admin receiver's ComponentName. */
public final class AlertSender {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public AlertSender(Context context) {
        primary = context;
        secondary = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        tertiary = new ComponentName(context, AdminReceiver.class);
    }
}
