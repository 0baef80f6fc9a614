package app.alerts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The alert database: one row per alert in the history table.
 */
public final class AlertDatabaseHelper extends SQLiteOpenHelper {
    public AlertDatabaseHelper(Context context) {
        super(context, "lockwatch.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, datetime INTEGER NOT NULL, trigger TEXT,"
                + " latitude REAL, longitude REAL, accuracy INTEGER, photoPath TEXT, photo2Path TEXT, photo3Path TEXT,"
                + " photoThumbnailPath TEXT, videoPath TEXT, videoThumbnailPath TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
