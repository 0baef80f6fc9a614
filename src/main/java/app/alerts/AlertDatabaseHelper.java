package app.alerts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The alert history database; open it on device-protected storage. */
public class AlertDatabaseHelper extends SQLiteOpenHelper {
    public AlertDatabaseHelper(Context context) {
        super(context, "alerts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, datetime INTEGER, trigger TEXT,"
                + " latitude REAL, longitude REAL, accuracy INTEGER, photoPath TEXT, photo2Path TEXT, photo3Path TEXT,"
                + " photoThumbnailPath TEXT, videoPath TEXT, videoThumbnailPath TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
