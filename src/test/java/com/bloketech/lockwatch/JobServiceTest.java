package com.bloketech.lockwatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.location.LocationManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Handler;
import android.telephony.SubscriptionManager;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import app.alert.AdminReceiver;
import app.alerts.AlertDatabaseHelper;
import app.alerts.CameraHelper;
import app.billing.EventListener;
import app.history.GeneralFragment;
import app.history.HistoryPageTest;
import app.mail.MailService;
import common.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** The triggers and the job service as the job scheduler starts it, on Robolectric's camera shadows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {JobServiceTest.Sensor.class, JobServiceTest.JpegImage.class, JobServiceTest.Recorder.class,
        JobServiceTest.FailedAttempts.class})
public class JobServiceTest {
    static byte[] jpeg;

    /** The camera's sensor: a capture puts a frame into each of the request's target surfaces. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Sensor extends ShadowCameraCaptureSessionImpl {
        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            for (Surface surface : request.getTargets()) surface.unlockCanvasAndPost(surface.lockCanvas(null));
            return 1;
        }
    }

    /** The frame holds the sensor's JPEG, a blank picture. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class JpegImage extends ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected Image.Plane[] getPlanes() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg = out.toByteArray();
            return new Image.Plane[] {new Image.Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(jpeg); }
            }};
        }
    }

    /** The recorder's clip has a first frame. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            ShadowMediaMetadataRetriever.addFrame(getOutputPath(), 0, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
        }
    }

    /** The device's failed-attempt count. */
    @Implements(DevicePolicyManager.class)
    public static class FailedAttempts extends ShadowDevicePolicyManager {
        static int count;

        @Implementation
        protected int getCurrentFailedPasswordAttempts() {
            return count;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppUtils.getPreferences(context);
    private final JobScheduler scheduler = context.getSystemService(JobScheduler.class);

    /** Schedules the job, starts the service with its parameters and waits for kinds 0 and 1. */
    private MainJobService runScheduledJob(int jobId) throws Exception {
        JobInfo job = new JobInfo.Builder(jobId, new ComponentName(context, MainJobService.class)).build();
        assertEquals(JobScheduler.RESULT_SUCCESS, scheduler.schedule(job));
        JobParameters params = new JobParameters(null, null, jobId, job.getExtras(), null, null, 0, false, false, false,
                null, null, null);
        MainJobService service = Robolectric.buildService(MainJobService.class).create().get();
        assertTrue(service.onStartJob(params));
        EventListener.getExecutor().submit(() -> { }).get();
        EventListener.getExecutor().submit(() -> { }).get();
        assertTrue(((ShadowJobService) Shadow.extract(service)).getIsJobFinished());
        return service;
    }

    private View historyRow(CameraCharacteristics facing) throws Exception {
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("1", facing);
        Location at = new Location("gps");
        at.setLatitude(51.50735);
        at.setLongitude(-0.12776);
        at.setAccuracy(150);
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(at);
        runScheduledJob(MainJobService.JOB_SIM_CHANGE);
        HistoryPageTest page = new HistoryPageTest();
        page.open();
        return page.row(0);
    }

    private void deliver(Intent intent) {
        context.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stillJobKeepsPhotoAndLocationForTheHistoryPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        View row = historyRow(front);
        assertEquals("SIM card changed", HistoryPageTest.text(row, R.id.txtTrigger));
        assertEquals("51.5074, -0.1278", HistoryPageTest.text(row, R.id.txtLocation));
        assertEquals(View.GONE, row.findViewById(R.id.imgNoMediaOverlay).getVisibility());
        try (Cursor rows = new AlertDatabaseHelper(context.createDeviceProtectedStorageContext()).getReadableDatabase()
                .rawQuery("SELECT photoPath FROM history", null)) {
            rows.moveToNext();
            assertArrayEquals(jpeg, Files.readAllBytes(new File(rows.getString(0)).toPath()));
        }
    }

    @Test
    public void videoJobKeepsClipAndFirstFrameWithoutLocationPermission() throws Exception {
        prefs.edit().putString("captureMode", "video").commit();
        View row = historyRow(ShadowCameraCharacteristics.newCameraCharacteristics());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgPlayOverlay).getVisibility());
        assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());
        assertEquals("No location available", HistoryPageTest.text(row, R.id.txtLocation));
    }

    @Test
    public void cameraFailureIsLoggedAndTheJobStillFinishes() throws Exception {
        runScheduledJob(MainJobService.JOB_UNLOCK_ATTEMPT);
        assertTrue(ShadowLog.getLogsForTag("CameraHelper").stream().anyMatch(l -> l.msg.equals("Capture failed at open_camera")));
        assertTrue(ShadowLog.getLogsForTag("MainJobService").stream().anyMatch(l -> l.msg.equals("Job failed")));
        assertEquals(0, DatabaseUtils.queryNumEntries(
                new AlertDatabaseHelper(context.createDeviceProtectedStorageContext()).getReadableDatabase(), "history"));
        // A frame that can't be had ends the capture as failed.
        new CameraHelper(context).onImageAvailable(ImageReader.newInstance(1, 1, ImageFormat.JPEG, 1));
        assertTrue(ShadowLog.getLogsForTag("CameraHelper").stream().anyMatch(l -> l.msg.equals("Capture failed at acquire_image")));
    }

    @Test
    public void alertIsMailedToTheSetAddressWithTheCapture() throws Exception {
        prefs.edit().putString("emailAddress", "owner@example.com").commit();
        historyRow(ShadowCameraCharacteristics.newCameraCharacteristics());
        File[] sent = MailService.outbox(context).listFiles();
        assertEquals(1, sent.length);
        String message = new String(Files.readAllBytes(new File(sent[0], "message.txt").toPath()));
        assertTrue(message, message.startsWith("To: owner@example.com\n") && message.contains("SIM card changed"));
        assertArrayEquals(jpeg, Files.readAllBytes(sent[0].listFiles((d, n) -> n.endsWith(".jpg"))[0].toPath()));
    }

    @Test
    public void refusedAddressShowsTheInvalidEmailTipAndNotification() throws Exception {
        prefs.edit().putString("emailAddress", "owner@").commit();
        historyRow(ShadowCameraCharacteristics.newCameraCharacteristics());
        Notification sent = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(3);
        assertEquals(MainActivity.class.getName(), shadowOf(sent.contentIntent).getSavedIntent().getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(((GeneralFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).findPreference("tipInvalidEmail"));
    }

    @Test
    public void failedUnlocksScheduleTheAlertFromTheSetCount() {
        prefs.edit().putBoolean("enabled", true).putString("unlockAttempts", "2").commit();
        Intent failed = new Intent(DeviceAdminReceiver.ACTION_PASSWORD_FAILED).setComponent(new ComponentName(context, AdminReceiver.class));
        FailedAttempts.count = 1;
        deliver(failed);
        assertNull(scheduler.getPendingJob(MainJobService.JOB_UNLOCK_ATTEMPT));
        FailedAttempts.count = 2;
        deliver(failed);
        assertNotNull(scheduler.getPendingJob(MainJobService.JOB_UNLOCK_ATTEMPT));
    }

    @Test
    public void bootSchedulesPowerOnAndAChangedSim() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSubscriptionManager sims = shadowOf(context.getSystemService(SubscriptionManager.class));
        sims.setActiveSubscriptionInfoList(List.of(SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo()));
        prefs.edit().putBoolean("enabled", true).putBoolean("simCardCheck", true).commit();
        Intent boot = new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED);
        deliver(boot);
        // The first boot only keeps the SIM.
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
        sims.setActiveSubscriptionInfoList(List.of(SubscriptionInfoBuilder.newBuilder().setId(2).buildSubscriptionInfo()));
        prefs.edit().putBoolean("powerOnAlert", true).commit();
        deliver(boot);
        assertNotNull(scheduler.getPendingJob(MainJobService.JOB_SIM_CHANGE));
        assertNotNull(scheduler.getPendingJob(MainJobService.JOB_POWER_ON));
    }

    @Test
    public void noAlertWhileProtectionIsOffOrWithoutAccess() {
        prefs.edit().putBoolean("powerOnAlert", true).commit();
        deliver(new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        prefs.edit().putBoolean("enabled", true).putLong("creditUntil", 0).commit();
        deliver(new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
    }
}
