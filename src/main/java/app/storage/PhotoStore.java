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
    public final Context context;
    public final int kind;

    public PhotoStore(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Writes the JPEG to a new file and adds a history row for it; returns the row id. */
    public long addCapture(String trigger, byte[] jpeg) throws IOException {
        // Device-protected storage can be written before the user unlocks the device.
        Context storage = context.createDeviceProtectedStorageContext();
        long now = System.currentTimeMillis();
        File dir = new File(storage.getFilesDir(), "photos");
        dir.mkdirs();
        File file = new File(dir, "capture_" + now + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        }
        ContentValues row = new ContentValues();
        row.put("datetime", now);
        row.put("trigger", trigger);
        row.put("photoPath", file.getPath());
        try (AlertDatabaseHelper helper = new AlertDatabaseHelper(storage);
                SQLiteDatabase db = helper.getWritableDatabase()) {
            return db.insertOrThrow("history", null, row);
        }
    }
}
