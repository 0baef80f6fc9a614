package app.alert;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.bloketech.lockwatch.MainJobService;
import common.AppUtils;

/** The device admin receiver that AlertSender names; activating it is what the protection switch asks for. */
public class AdminReceiver extends DeviceAdminReceiver {
    /** Once the device's failed-attempt count reaches the unlockAttempts setting, each failure schedules an alert. */
    @Override
    public void onPasswordFailed(Context context, Intent intent) {
        if (getManager(context).getCurrentFailedPasswordAttempts() >= AppUtils.getUnlockAttempts(context)) {
            MainJobService.schedule(context, MainJobService.JOB_UNLOCK_ATTEMPT);
        }
    }
}
