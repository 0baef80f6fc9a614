package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import app.alerts.AlertDatabaseHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

/** Keeps alert photos as files in device-protected storage, each with its row of the history table, and reads the files that history rows point to. */
public final class PhotoStore {
    static final String[] PHOTO_COLUMNS = {"photoPath", "photo2Path", "photo3Path"};
    static final String[] FILE_COLUMNS = {"photoPath", "photo2Path", "photo3Path", "photoThumbnailPath", "videoPath", "videoThumbnailPath"};

    public final Context context;
    public final int kind;

    public PhotoStore(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** A new file in device-protected storage, which can be written before the user unlocks the device. */
    public File newFile(long time, String suffix) {
        File dir = new File(context.createDeviceProtectedStorageContext().getFilesDir(), "photos");
        dir.mkdirs();
        return new File(dir, "capture_" + time + suffix);
    }

    /** Adds a history row with the given file columns and the location, when there is one; returns the row id. */
    public long addCapture(long time, String trigger, Location location, ContentValues row) {
        row.put("datetime", time);
        row.put("trigger", trigger);
        if (location != null) {
            row.put("latitude", location.getLatitude());
            row.put("longitude", location.getLongitude());
            row.put("accuracy", Math.round(location.getAccuracy()));
        }
        try (AlertDatabaseHelper helper = new AlertDatabaseHelper(context.createDeviceProtectedStorageContext());
                SQLiteDatabase db = helper.getWritableDatabase()) {
            return db.insertOrThrow("history", null, row);
        }
    }

    public static String getNullableString(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /** Returns null when the file cannot be read. */
    public static byte[] readFile(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static void readFileInto(String path, ArrayList<byte[]> into) {
        byte[] bytes = readFile(path);
        if (bytes != null) {
            into.add(bytes);
        }
    }

    /** The non-empty file paths of the matching rows. */
    public static ArrayList<String> queryPaths(SQLiteDatabase db, String table, String where, String[] args) {
        return queryPaths(db, table, FILE_COLUMNS, where, args);
    }

    private static ArrayList<String> queryPaths(SQLiteDatabase db, String table, String[] columns, String where, String[] args) {
        ArrayList<String> paths = new ArrayList<>();
        try (Cursor cursor = db.query(table, columns, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                for (String column : columns) {
                    String path = getNullableString(cursor, column);
                    // A still is its own thumbnail: each file once.
                    if (path != null && !path.isEmpty() && !paths.contains(path)) {
                        paths.add(path);
                    }
                }
            }
        }
        return paths;
    }

    private ArrayList<String> paths(int id, String[] columns) {
        try (AlertDatabaseHelper helper = new AlertDatabaseHelper(context.createDeviceProtectedStorageContext())) {
            return queryPaths(helper.getReadableDatabase(), "history", columns, "id = ?", new String[] {Integer.toString(id)});
        }
    }

    /** The record's photos that can still be read, in column order. */
    public ArrayList<byte[]> findPhotos(int id) {
        ArrayList<byte[]> photos = new ArrayList<>();
        for (String path : paths(id, PHOTO_COLUMNS)) {
            readFileInto(path, photos);
        }
        return photos;
    }

    public String findVideoPath(int id) {
        ArrayList<String> paths = paths(id, new String[] {"videoPath"});
        return paths.isEmpty() ? null : paths.get(0);
    }
}
