/*
 * Handles a dialog button press, with kind picking one of three confirmed actions. Kind 0 removes
 * the app's device-admin status through the DevicePolicyManager held by an AlertSender, or only
 * logs if it is already gone, and refreshes MainActivity either way. Kind 1 sets a shared boolean
 * flag and opens the app's system details settings. Any other kind deletes a history record: it
 * reads the record's photo paths, deletes the row, deletes each photo, then removes the record
 * from the adapter and redraws the list.
 */
package app.billing;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import app.alert.AlertSender;
import app.alerts.AlertDatabaseHelper;
import app.history.HistoryAdapter;
import app.analytics.AnalyticsHelper;
import app.data.HistoryRecord;
import app.storage.PhotoStore;
import com.bloketech.lockwatch.MainActivity;
import common.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecordDeleteListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * first and second are cast according to kind: MainActivity and AlertSender, boolean[] and
     * Activity, or HistoryAdapter and HistoryRecord.
     */
    public final Object first;
    public final Object second;

    public RecordDeleteListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) first;
                AlertSender alertSender = (AlertSender) second;
                DevicePolicyManager devicePolicyManager = alertSender.devicePolicyManager;
                ComponentName componentName = alertSender.adminComponent;
                // The check skips removeActiveAdmin for a component that is no longer an admin.
                // Both paths refresh the admin state so the screen matches the real status.
                if (!devicePolicyManager.isAdminActive(componentName)) {
                    AppUtils.warn("DeviceAdminManager", "Admin status already removed");
                    mainActivity.refreshAdminState();
                    return;
                }
                AppUtils.info("DeviceAdminManager", "Admin status removed");
                devicePolicyManager.removeActiveAdmin(componentName);
                mainActivity.refreshAdminState();
                return;
            case 1:
                ((boolean[]) first)[0] = true;
                Activity activity = (Activity) second;
                // The package: URI names this app, so settings opens this app's own details page.
                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
                return;
            default:
                HistoryAdapter historyAdapter = (HistoryAdapter) first;
                HistoryRecord historyRecord = (HistoryRecord) second;
                // The database and photos are opened through device-protected storage, so the host
                // context is converted first.
                Context storageContext = ((Context) historyAdapter.host).createDeviceProtectedStorageContext();
                AnalyticsHelper analyticsHelper = new AnalyticsHelper(storageContext);
                int recordId = historyRecord.id;
                AppUtils.info("DatabaseHelper", "Deleting history record with id " + recordId);
                try (SQLiteOpenHelper alertDatabaseHelper = new AlertDatabaseHelper(storageContext)) {
                    SQLiteDatabase writableDatabase = alertDatabaseHelper.getWritableDatabase();
                    try {
                        String[] selectionArgs = {Integer.toString(recordId)};
                        // Paths are read before the delete because the row that lists them is gone
                        // afterwards.
                        ArrayList queryPaths = PhotoStore.queryPaths(writableDatabase, "history", "id = ?", selectionArgs);
                        writableDatabase.delete("history", "id = ?", selectionArgs);
                        Iterator it = queryPaths.iterator();
                        while (it.hasNext()) {
                            // Photos are deleted only after the row delete succeeds. If the query
                            // or the delete throws, the database is closed, any close error is
                            // attached as suppressed, and the exception propagates.
                            AnalyticsHelper.deletePhoto((String) it.next());
                        }
                    } catch (Throwable th) {
                        if (writableDatabase != null) {
                            try {
                                writableDatabase.close();
                            } catch (Throwable closeError) {
                                th.addSuppressed(closeError);
                            }
                        }
                        throw th;
                    }
                    writableDatabase.close();
                }
                // The in-memory list changes only after the database work finished without
                // throwing, so a failed delete leaves the record shown.
                historyAdapter.remove(historyRecord);
                historyAdapter.notifyDataSetChanged();
                return;
        }
    }
}
