/*
 * Lists alert history records in a ListView and forwards fragment lifecycle events to the MapView
 * items held in the adapter's source list. onResume reloads each row of the history table from
 * device-protected storage, newest id first, and shows either the list or an empty view. onPause,
 * onDestroy and onLowMemory pass a numeric code to a map's remote delegate when one exists;
 * without one, onPause and onDestroy trim queued steps. onViewCreated must run before these
 * callbacks, since they use the adapter and views it sets.
 */
package app.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.alerts.AlertDatabaseHelper;
import app.billing.AppLog;
import app.ads.MapViewDelegateProxy;
import app.analytics.AnalyticsHelper;
import app.data.HistoryRecord;
import app.maps.MapInitializer;
import app.mapview.MapViewDelegate;
import app.storage.PhotoStore;

import com.google.android.gms.internal.ads.MapLifecycleHelper;
import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

public class HistoryFragment extends Fragment {

	/**
	 * Set in onViewCreated; its source list holds the MapView items that the lifecycle callbacks
	 * iterate over.
	 */
	public HistoryAdapter adapter;
	/**
	 * Visible only while the adapter holds records; emptyView takes its place otherwise.
	 */
	public ListView listView;
	public View emptyView;

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		adapter = new HistoryAdapter(getContext());
		listView = view.findViewById(com.bloketech.lockwatch.R.id.list);
		emptyView = view.findViewById(com.bloketech.lockwatch.R.id.historyEmpty);

		listView.setAdapter(adapter);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(com.bloketech.lockwatch.R.layout.history_fragment, container, false);
	}

	@Override
	public final void onPause() {
		// Sends code 4 to each map that has a delegate. Map views stay tracked here, unlike in
		// onDestroy().
		ArrayList mapViews = (ArrayList) adapter.source;
		for (Object item : mapViews) {
			final MapLifecycleHelper element = ((MapView) item).lifecycleHelper;
			MapViewDelegate delegate = (MapViewDelegate) element.delegate;
			// Without a delegate, steps are removed only from the tail of pendingSteps while their
			// state is at least 5, so [1, 5, 6] becomes [1] but [5, 1, 6] becomes [5, 1].
			if (delegate != null) {
				// Forward the lifecycle event to the map's remote delegate
				try {
					BaseProxy remote = (MapViewDelegateProxy) delegate.remote;
					remote.k1(remote.g1(), 4);
				} catch (RemoteException e) {
					// onPause cannot declare the checked RemoteException, so it is rethrown
					// wrapped in the unchecked RuntimeRemoteException.
					throw new RuntimeRemoteException(10, e);
				}
			} else {
				// No delegate yet: drop queued operations at or above this state
				while (!((LinkedList) element.pendingSteps).isEmpty() && ((MapInitializer) ((LinkedList) element.pendingSteps).getLast()).getState() >= 5) {
					((LinkedList) element.pendingSteps).removeLast();
				}
			}
		}
		super.onPause();
	}

	@Override
	public final void onDestroy() {
		// Sends code 5 to each delegate; with no delegate, trailing queued steps of state 1 or
		// more are dropped. The source list is then emptied.
		ArrayList mapViews = (ArrayList) this.adapter.source;
		for (Object item : mapViews) {
			final MapLifecycleHelper element = ((MapView) item).lifecycleHelper;
			MapViewDelegate delegate = (MapViewDelegate) element.delegate;
			if (delegate != null) {
				try {
					BaseProxy remote = (MapViewDelegateProxy) delegate.remote;
					remote.k1(remote.g1(), 5);
				} catch (RemoteException e) {
					throw new RuntimeRemoteException(10, e);
				}
			} else {
				while (!((LinkedList) element.pendingSteps).isEmpty() && ((MapInitializer) ((LinkedList) element.pendingSteps).getLast()).getState() >= 1) {
					((LinkedList) element.pendingSteps).removeLast();
				}
			}
		}
		// After this the adapter's source holds no map views, so later callbacks iterate over
		// nothing.
		mapViews.clear();
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		ArrayList mapViews = (ArrayList) this.adapter.source;
		for (Object item : mapViews) {
			MapLifecycleHelper element = ((MapView) item).lifecycleHelper;
			// Each tracked map is handed a MapInitializer with state 1 through its lifecycle
			// helper before the list is rebuilt.
			element.runStep(new MapInitializer(element, 1));
		}

		// Emptied first so the reloaded records replace, rather than duplicate, those added on a
		// previous resume.
		this.adapter.clear();
		// Device-protected storage lets the database be opened before the user has unlocked the
		// device.
		Context context = getContext().createDeviceProtectedStorageContext();

		new AnalyticsHelper(context);
		AppLog.log("DatabaseHelper", "Retrieving history records");
		ArrayList<HistoryRecord> historyRecords = new ArrayList<>();
		// try-with-resources closes the cursor, database and helper in reverse order, even if a
		// read throws.
		try (SQLiteOpenHelper helper = new AlertDatabaseHelper(context);
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor cursor = db.rawQuery("SELECT id, datetime, trigger, latitude, longitude, accuracy, photoPath, photo2Path, photo3Path, photoThumbnailPath, videoPath, videoThumbnailPath FROM history ORDER BY id DESC",
						null)) {
			while (cursor.moveToNext()) {
				HistoryRecord record = new HistoryRecord();
				record.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
				record.timestamp = new Date(cursor.getLong(cursor.getColumnIndexOrThrow("datetime")));
				record.trigger = cursor.getString(cursor.getColumnIndexOrThrow("trigger"));
				// hasLocation is false when latitude is NULL, yet latitude and longitude are still
				// read, so they only mean something when hasLocation is true.
				record.hasLocation = !cursor.isNull(cursor.getColumnIndexOrThrow("latitude"));
				record.latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"));
				record.longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"));
				record.accuracy = cursor.getInt(cursor.getColumnIndexOrThrow("accuracy"));

				// Count the photo columns that hold a path
				String[] photoColumns = {"photoPath", "photo2Path", "photo3Path"};
				// For a row with photoPath set, photo2Path empty and photo3Path NULL, photoCount
				// ends as 1.
				int photoCount = 0;
				for (String column : photoColumns) {
					String path = PhotoStore.getNullableString(cursor, column);
					if (path != null && !path.isEmpty()) {
						photoCount++;
					}
				}
				record.photoCount = photoCount;

				String photoThumbnailPath = PhotoStore.getNullableString(cursor, "photoThumbnailPath");
				if (photoThumbnailPath != null) {
					// Only the thumbnail file is loaded into record.photos; the full photo paths
					// are only counted.
					PhotoStore.readFileInto(photoThumbnailPath, record.photos);
				}
				if (PhotoStore.getNullableString(cursor, "videoPath") != null) {
					// A zero-length array marks a row that has a video path, so videoPreview is
					// non-null exactly when videoPath is present.
					record.videoPreview = new byte[0];
				}
				String videoThumbnailPath = PhotoStore.getNullableString(cursor, "videoThumbnailPath");
				if (videoThumbnailPath != null) {
					record.videoPreviewBytes = PhotoStore.readFile(videoThumbnailPath);
				}
				historyRecords.add(record);
			}
		}
		AppLog.log("DatabaseHelper",
				String.format("Retrieved %d history records", Integer.valueOf(historyRecords.size())));

		for (HistoryRecord record : historyRecords) this.adapter.add(record);
		// With zero records the list is GONE and emptyView is VISIBLE; with any record it is the
		// reverse.
		this.listView.setVisibility(this.adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
		this.emptyView.setVisibility(this.adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public final void onLowMemory() {
		super.onLowMemory();
		// Sends code 6 to each map that has a delegate; maps without one are skipped and their
		// queued steps are left untouched.
		ArrayList mapViews = (ArrayList) adapter.source;
		for (Object item : mapViews) {
			MapViewDelegate delegate = (MapViewDelegate) ((MapView) item).lifecycleHelper.delegate;
			if (delegate != null) {
				try {
					BaseProxy remote = (MapViewDelegateProxy) delegate.remote;
					remote.k1(remote.g1(), 6);
				} catch (RemoteException e) {
					throw new RuntimeRemoteException(10, e);
				}
			}
		}
	}
}
