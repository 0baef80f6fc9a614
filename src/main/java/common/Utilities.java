package common;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.billing.RecordDeleteListener;
import app.dialog.AlertDialogBuilder;

import com.bloketech.lockwatch.R;

import java.util.function.Consumer;

/** Dialog helpers shared by the screens. */
public final class Utilities {
    /** A dialog with a title, a message and an OK button. */
    public static void showDialog(Activity activity, String title, String message) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.params.title = title;
        builder.params.message = message;
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    /**
     * When a denied permission can no longer be asked for, offers the app's system settings and
     * returns true; closing the dialog hands onClosed whether the settings were opened. Returns
     * false otherwise.
     */
    public static boolean handleDeniedPermissions(Activity activity, String[] permissions,
            int[] grantResults, Consumer<Boolean> onClosed) {
        boolean blocked = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                blocked = true;
            }
        }
        if (!blocked) return false;
        boolean[] opened = new boolean[1];
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        app.dialog.DialogParams params = builder.params;
        params.title = activity.getString(R.string.check_permissions);
        params.message = activity.getString(R.string.permissions_open_settings);
        builder.setPositiveButton(R.string.settings, new RecordDeleteListener(opened, 1, activity));
        builder.setNegativeButton(null);
        builder.setOnDismissListener(d -> {
            if (onClosed != null) onClosed.accept(opened[0]);
        });
        builder.show();
        return true;
    }
}
