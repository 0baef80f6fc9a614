// Stands in for the measurement event database: raw events and trigger URIs in SQLite.
package app.flags;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventStore extends Component {
    public static final String NAME = "measurement_events.db";
    private static final long MAX_EVENT_AGE = 2419200000L;

    private final SQLiteOpenHelper helper;

    public EventStore(UploadController controller) {
        super(controller);
        helper = new SQLiteOpenHelper(scope.context, NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_events (name TEXT, timestamp INTEGER, elapsed_time INTEGER)");
                db.execSQL("CREATE TABLE trigger_uris (uri TEXT, timestamp_millis INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public boolean isAvailable() {
        return scope.context.getDatabasePath(NAME).exists();
    }

    public void deleteExpired() {
        getDatabase().delete("raw_events", "timestamp < ?",
                new String[]{String.valueOf(System.currentTimeMillis() - MAX_EVENT_AGE)});
    }
}
