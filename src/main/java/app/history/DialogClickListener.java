package app.history;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.DialogInterface;
import android.content.Intent;

import com.bloketech.lockwatch.R;

/**
 * GeneralFragment's dialog buttons: 0 device admin OK (opens activation, result 1), 1 device
 * admin declined, 2 background location OK (request 1700), 3 background location declined,
 * 4 runs the given Runnable.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        act(kind, target);
    }

    static void act(int kind, Object target) {
        if (kind == 4) {
            ((Runnable) target).run();
            return;
        }
        GeneralFragment fragment = (GeneralFragment) target;
        switch (kind) {
            case 0:
                fragment.deviceAdminDialogShown = false;
                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                        fragment.adminHelper.adminComponent);
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        fragment.getString(R.string.app_uses_device_admin));
                fragment.startActivityForResult(intent, 1);
                break;
            case 1:
                fragment.deviceAdminDialogShown = false;
                fragment.setEnabledPreference(false);
                break;
            case 2:
                fragment.requestPermissions(
                        new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 1700);
                break;
            default:
                // Declining the background location is declining the trigger permissions.
                new ActionRunnable(fragment, 0).run();
                break;
        }
    }
}
