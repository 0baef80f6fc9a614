/*
 * Covers the history page, the second pager page under tag "f1", which lists stored alert records
 * from the "history" table newest first. Tests insert rows directly into the database in
 * device-protected storage with add() and write small JPEG files with jpeg(). They then open the
 * activity and lay out the ListView, so row views exist to inspect or click. Map previews are
 * checked through the recording LocalMap.ViewDelegate found behind each row's MapView. Row clicks
 * lead to the gallery, video, map, share and delete paths, read back from started intents, dialogs
 * and toasts.
 */
package app.history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.alerts.AlertDatabaseHelper;
import app.data.HistoryRecord;
import app.dialog.DialogParams;
import app.mapview.MapViewDelegate;
import com.bloketech.lockwatch.MainActivity;
import com.bloketech.lockwatch.R;
import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import mapinternal.LocalMap;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryPageTest {
    /**
     * Every row gets this same time, so the row date text is fixed and row order cannot come from
     * the time alone.
     */
    static final long TIME = 1700000000000L;
    final Context ctx = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> host;
    HistoryFragment page;

    /** Inserts a row; files fill photoPath, photo2Path, photo3Path, photoThumbnailPath, videoPath, videoThumbnailPath. */
    long add(String trigger, Integer accuracy, String... files) {
        // Positional: the nth file argument fills the nth column. So add("sim", null, a, null,
        // null, t) sets photoPath to a and photoThumbnailPath to t and leaves the video columns
        // unset.
        String[] columns = {"photoPath", "photo2Path", "photo3Path", "photoThumbnailPath", "videoPath", "videoThumbnailPath"};
        ContentValues v = new ContentValues();
        v.put("datetime", TIME);
        v.put("trigger", trigger);
        // Null accuracy leaves latitude, longitude and accuracy unset, so the row has no location;
        // any number, including 0, sets all three.
        if (accuracy != null) {
            v.put("latitude", 51.50735);
            v.put("longitude", -0.12776);
            v.put("accuracy", accuracy);
        }
        for (int i = 0; i < files.length; i++) v.put(columns[i], files[i]);
        // Opened in device-protected storage, where the page finds the rows, and closed by
        // try-with-resources after the insert, which returns the new row id.
        try (AlertDatabaseHelper h = new AlertDatabaseHelper(ctx.createDeviceProtectedStorageContext())) {
            return h.getWritableDatabase().insert("history", null, v);
        }
    }

    String jpeg(String name) throws Exception {
        File f = new File(ctx.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8 by 6 bitmap compressed as JPEG at quality 90 gives a real image file the page
            // can decode.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    public void open() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        // Pager position 1 without smooth scrolling brings the history page in after one idle.
        host.get().pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        page = (HistoryFragment) host.get().getSupportFragmentManager().findFragmentByTag("f1");
    }

    public View row(int i) {
        ListView list = page.listView;
        // A ListView creates children only when laid out. A 480 by 4000 area holds the few rows
        // these tests insert, so child i is the row at position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(i);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static LocalMap.ViewDelegate mapService(View row) {
        MapView map = row.findViewById(R.id.imgMapPreview);
        // Walks from the MapView's lifecycle helper through its delegate and two remote proxies to
        // the recording object that backs this row's map.
        return (LocalMap.ViewDelegate) ((BaseProxy) ((MapViewDelegate) map.lifecycleHelper.delegate).remote).remote;
    }

    Intent started() {
        // Each call consumes one started intent, so consecutive calls see consecutive starts; null
        // means none.
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Before
    public void forgetFileRoots() throws Exception {
        // FileProvider keeps the roots of its first use; each test has its own cache directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is reached by reflection; clearing the map
        // affects every later getUriForFile in the process.
        roots.setAccessible(true);
        ((java.util.Map) roots.get(null)).clear();
    }

    @Test
    public void emptyHistoryShowsOnlyTheEmptyView() {
        open();
        // With no rows, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(View.GONE, page.listView.getVisibility());
    }

    @Test
    public void recordsListNewestFirst() {
        // Both rows share TIME, so "shutdown" coming first shows the later insert is listed first.
        add("sim", null);
        add("shutdown", null);
        open();
        assertEquals(View.GONE, page.emptyView.getVisibility());
        assertEquals("shutdown", ((HistoryRecord) page.adapter.getItem(0)).trigger);
        assertEquals("sim", ((HistoryRecord) page.adapter.getItem(1)).trigger);
    }

    @Test
    public void rowShowsDateTriggerLocationAndPhotoBadge() throws Exception {
        String photo = jpeg("p.jpg");
        // Files: photo, an empty second path, p3.jpg, and photo again as the thumbnail.
        add("unlock", 150, photo, "", jpeg("p3.jpg"), photo);
        open();
        View row = row(0);
        assertEquals(DateFormat.getDateTimeInstance().format(new Date(TIME)), text(row, R.id.txtDateTime));
        assertEquals("Incorrect unlock attempt", text(row, R.id.txtTrigger));
        // Coordinates show four decimals, e.g. 51.50735 becomes 51.5074 and -0.12776 becomes
        // -0.1278.
        assertEquals("51.5074, -0.1278", text(row, R.id.txtLocation));
        // The empty second path does not count.
        assertEquals("2 photos", text(row, R.id.txtPhotoCountBadge));
        assertEquals(View.VISIBLE, row.findViewById(R.id.txtPhotoCountBadge).getVisibility());
        // No video path, so no play overlay.
        assertEquals(View.GONE, row.findViewById(R.id.imgPlayOverlay).getVisibility());
    }

    @Test
    public void onePhotoHasNoBadgeAndVideoShowsPlayOverlay() throws Exception {
        add("sim", null, jpeg("a.jpg"), null, null, jpeg("t.jpg"));
        // Six file arguments put "/gone.mp4" in videoPath and the JPEG in videoThumbnailPath; as
        // the later insert this record is row 0.
        add("shutdown", null, null, null, null, null, "/gone.mp4", jpeg("v.jpg"));
        open();
        View video = row(0), photo = row(1);
        assertEquals("Phone switched on", text(video, R.id.txtTrigger));
        // The overlay follows the video path even though that file does not exist.
        assertEquals(View.VISIBLE, video.findViewById(R.id.imgPlayOverlay).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.txtPhotoCountBadge).getVisibility());
        assertEquals("No location available", text(photo, R.id.txtLocation));
        assertEquals(View.GONE, photo.findViewById(R.id.txtPhotoCountBadge).getVisibility());
        // Without a location the map placeholder shows, and a single photo gets no count badge.
        assertEquals(View.VISIBLE, photo.findViewById(R.id.mapPlaceholder).getVisibility());
    }

    @Test
    public void mapPreviewZoomsByAccuracyWithRingAndMarker() {
        add("sim", 1000);
        add("sim", 150);
        open();
        // Row 0 is the later insert with accuracy 150, row 1 the one with 1000.
        LocalMap close = mapService(row(0)).map, wide = mapService(row(1)).map;
        LatLng at = new LatLng(51.50735, -0.12776);
        assertEquals(at, close.cameraTarget);
        // Smaller accuracy gives the closer zoom: 150 metres gives 15, 1000 gives 12.
        assertEquals(15f, close.cameraZoom, 0);
        assertEquals(12f, wide.cameraZoom, 0);
        assertEquals(150.0, close.ring.radius, 0);
        assertEquals(ctx.getColor(R.color.history_accuracy_ring_fill), close.ring.fillColor);
        assertEquals(at, close.marker.position);
        // The ring radius is the accuracy in metres, and the marker sits on the point, anchored at
        // its bottom edge (anchorV 1).
        assertEquals(1f, close.marker.anchorV, 0);
        assertEquals(Integer.valueOf(0), close.settings.values.get(18));
    }

    @Test
    public void noRingWithoutAccuracyAndNoSetupForAReboundView() {
        // Accuracy 0 still gives a location, so the row gets a marker but no ring.
        add("sim", 0);
        add("sim", 150);
        open();
        // Rebound before its map is ready: the ready map is left as it is.
        View rebound = page.adapter.getView(0, null, page.listView);
        // The tag changes before idling lets this map become ready, which is what makes the view
        // count as rebound here.
        rebound.findViewById(R.id.imgMapPreview).setTag("other");
        ShadowLooper.idleMainLooper();
        assertNull(mapService(rebound).map.marker);
        LocalMap noAccuracy = mapService(row(1)).map;
        // Row 1 is the accuracy-0 record: a marker but no ring.
        assertNull(noAccuracy.ring);
        assertNotNull(noAccuracy.marker);
    }

    @Test
    public void mapLifecycleIsForwarded() {
        add("sim", 150);
        open();
        LocalMap.ViewDelegate service = mapService(row(0));
        // Low memory, pause, stop and destroy are passed on to the row's map view and recorded
        // there as numeric codes.
        page.onLowMemory();
        host.pause();
        host.stop().destroy();
        ArrayList<Integer> calls = service.calls;
        // The test expects the first recorded code to be 2, the codes 3, 6, 4 and 5 to appear, and
        // 4 to come before 5.
        assertEquals(2, (int) calls.get(0));
        assertTrue(calls.containsAll(java.util.Arrays.asList(3, 6, 4, 5)));
        assertTrue(calls.indexOf(4) < calls.indexOf(5));
    }

    @Test
    public void locationOpensTheMapApp() {
        add("sim", 150);
        open();
        row(0).findViewById(R.id.rowLocation).performClick();
        // The location opens a geo URI with six decimals, repeating the pair as the query with its
        // comma encoded as %2C.
        assertEquals(Uri.parse("geo:51.507350,-0.127760?q=51.507350%2C-0.127760"), started().getData());

        // Without a maps app the web map opens.
        Uri web = Uri.parse("https://www.google.com/maps/search/?api=1&query=51.507350,-0.127760");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With activity checking on, only intents that resolve can start. Only the browser
        // resolves, and only for the web URL, so the geo intent cannot start and the web map opens
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(0).findViewById(R.id.mapClickTarget).performClick();
        assertEquals(web, started().getData());
    }

    @Test
    public void galleryStepsThroughPhotos() throws Exception {
        // Two photo paths plus g1 as thumbnail; the null third path leaves two photos.
        add("sim", null, jpeg("g1.jpg"), jpeg("g2.jpg"), null, jpeg("g1.jpg"));
        open();
        row(0).findViewById(R.id.imageView).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View prev = d.findViewById(R.id.btnPrevious), next = d.findViewById(R.id.btnNext);
        assertEquals("1 of 2", ((TextView) d.findViewById(R.id.txtImagePosition)).getText().toString());
        // At the first photo Previous is disabled, and at the last Next is.
        assertFalse(prev.isEnabled());
        next.performClick();
        assertEquals("2 of 2", ((TextView) d.findViewById(R.id.txtImagePosition)).getText().toString());
        assertFalse(next.isEnabled());
        prev.performClick();
        assertEquals("1 of 2", ((TextView) d.findViewById(R.id.txtImagePosition)).getText().toString());
        d.findViewById(R.id.btnClose).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void videoPlaysAndSharesThroughTheFileProviderUnlessGone() throws Exception {
        File video = new File(ctx.getFilesDir(), "v.mp4");
        // An empty file is enough for the page to treat the video as present.
        new FileOutputStream(video).close();
        add("sim", null, null, null, null, null, "/gone.mp4", jpeg("v1.jpg"));
        add("sim", null, null, null, null, null, video.getPath(), jpeg("v2.jpg"));
        open();
        row(0).findViewById(R.id.imageView).performClick();
        // Row 0 is the existing file, the later insert. It plays through a content URI from the
        // app's FileProvider authority with type video/mp4.
        Intent play = started();
        assertEquals("video/mp4", play.getType());
        assertEquals("com.bloketech.lockwatch.fileprovider", play.getData().getAuthority());
        row(1).findViewById(R.id.imageView).performClick();
        // Row 1 points at a missing file, so a toast replaces playback.
        assertEquals("Video not available", ShadowToast.getTextOfLatestToast());

        // Shared as the video alone; a record whose video is gone is not shared.
        row(0).findViewById(R.id.btnShareHistory).performClick();
        // The share goes through a chooser whose EXTRA_INTENT carries the actual send intent.
        assertEquals("video/mp4", ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        row(1).findViewById(R.id.btnShareHistory).performClick();
        assertNull(started());
    }

    @Test
    public void shareSendsTextAndPhotos() throws Exception {
        // The first insert has a location and two photos, so it is row 1; the second has neither.
        add("sim", 150, jpeg("s1.jpg"), jpeg("s2.jpg"));
        add("sim", null);
        open();
        row(1).findViewById(R.id.btnShareHistory).performClick();
        Intent photos = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, photos.getAction());
        assertEquals("image/jpeg", photos.getType());
        assertEquals(2, photos.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // The share text ends with the coordinates as a web-map query, six decimals each.
        assertTrue(photos.getStringExtra(Intent.EXTRA_TEXT).endsWith("query=51.507350,-0.127760"));

        row(0).findViewById(R.id.btnShareHistory).performClick();
        Intent text = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        // Without photos or a location, a fixed text is shared as text/plain.
        assertEquals("My phone keeps a record of anyone who tries to unlock it.", text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteRemovesRowAndPhotoFilesAfterConfirm() throws Exception {
        String photo = jpeg("d.jpg");
        add("sim", null, photo);
        open();
        row(0).findViewById(R.id.btnDeleteHistory).performClick();
        // The click only asks; the file stays until the positive button is pressed.
        assertTrue(new File(photo).exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(photo).exists());
        assertEquals(0, page.adapter.getCount());
        // Pausing and resuming reloads the list, after which the empty view shows again.
        page.onPause();
        page.onResume();
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
    }
}
