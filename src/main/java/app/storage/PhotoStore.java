package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.alerts.AlertDatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Keeps alert photos as files in device-protected storage, each with its row of the history table. */
public final class PhotoStore {
    private final Context context;

    public PhotoStore(Context context, int mode) {
        // Device-protected storage can be written before the user unlocks the device.
        this.context = context.createDeviceProtectedStorageContext();
    }

    /** Writes the JPEG to a new file and adds a history row for it; returns the row id. */
    public long addCapture(String trigger, byte[] jpeg) throws IOException {
        long now = System.currentTimeMillis();
        File dir = new File(context.getFilesDir(), "photos");
        dir.mkdirs();
        File file = new File(dir, "capture_" + now + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        }
        ContentValues row = new ContentValues();
        row.put("datetime", now);
        row.put("trigger", trigger);
        row.put("photoPath", file.getPath());
        try (AlertDatabaseHelper helper = new AlertDatabaseHelper(context);
                SQLiteDatabase db = helper.getWritableDatabase()) {
            return db.insertOrThrow("history", null, row);
        }
    }
}
