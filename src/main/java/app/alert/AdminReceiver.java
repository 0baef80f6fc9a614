package app.alert;

import android.app.admin.DeviceAdminReceiver;

/** The device admin receiver that AlertSender names; activating it is what the protection switch asks for. */
public class AdminReceiver extends DeviceAdminReceiver {
}
