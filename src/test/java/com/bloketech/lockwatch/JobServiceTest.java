package com.bloketech.lockwatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Handler;
import android.view.Surface;

import app.alerts.AlertDatabaseHelper;
import app.billing.EventListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLog;

/** The job service as the job scheduler starts it, on Robolectric's camera shadows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {JobServiceTest.Sensor.class, JobServiceTest.JpegImage.class})
public class JobServiceTest {
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};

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

    /** The frame holds the sensor's JPEG. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class JpegImage extends ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected Image.Plane[] getPlanes() {
            return new Image.Plane[] {new Image.Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(JPEG); }
            }};
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /** Schedules the job, starts the service with its parameters and waits for kinds 0 and 1. */
    private MainJobService runScheduledJob(int jobId) throws Exception {
        JobInfo job = new JobInfo.Builder(jobId, new ComponentName(context, MainJobService.class)).build();
        assertEquals(JobScheduler.RESULT_SUCCESS, context.getSystemService(JobScheduler.class).schedule(job));
        JobParameters params = new JobParameters(null, null, jobId, job.getExtras(), null, null, 0, false, false, false,
                null, null, null);
        MainJobService service = Robolectric.buildService(MainJobService.class).create().get();
        assertTrue(service.onStartJob(params));
        EventListener.getExecutor().submit(() -> { }).get();
        EventListener.getExecutor().submit(() -> { }).get();
        return service;
    }

    /** Each history row's trigger and photo path. */
    private List<String[]> history() {
        try (AlertDatabaseHelper helper = new AlertDatabaseHelper(context.createDeviceProtectedStorageContext());
                SQLiteDatabase db = helper.getReadableDatabase();
                Cursor rows = db.rawQuery("SELECT trigger, photoPath FROM history", null)) {
            List<String[]> list = new ArrayList<>();
            while (rows.moveToNext()) list.add(new String[] {rows.getString(0), rows.getString(1)});
            return list;
        }
    }

    @Test
    public void scheduledJobTakesAStillIntoANewHistoryRowAndFinishes() throws Exception {
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("1", front);

        MainJobService service = runScheduledJob(MainJobService.JOB_SIM_CHANGE);

        assertTrue(((ShadowJobService) Shadow.extract(service)).getIsJobFinished());
        List<String[]> rows = history();
        assertEquals(1, rows.size());
        assertEquals("sim", rows.get(0)[0]);
        assertArrayEquals(JPEG, Files.readAllBytes(new File(rows.get(0)[1]).toPath()));
    }

    @Test
    public void cameraFailureIsLoggedAndTheJobStillFinishes() throws Exception {
        MainJobService service = runScheduledJob(MainJobService.JOB_UNLOCK_ATTEMPT);

        assertTrue(((ShadowJobService) Shadow.extract(service)).getIsJobFinished());
        assertTrue(ShadowLog.getLogsForTag("CameraHelper").stream().anyMatch(l -> l.msg.equals("Capture failed at open_camera")));
        assertTrue(ShadowLog.getLogsForTag("MainJobService").stream().anyMatch(l -> l.msg.equals("Job failed")));
        assertTrue(history().isEmpty());
    }
}
