package com.bloketech.lockwatch;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;

import app.alerts.CameraHelper;
import app.billing.EventListener;
import app.billing.JobRunnable;
import app.storage.PhotoStore;
import common.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

/** Runs the scheduled background job on the app's executor: a still or a clip, kept as a new alert history row. */
public class MainJobService extends JobService {
    /** Job ids; each names the trigger its history row records. */
    public static final int JOB_UNLOCK_ATTEMPT = 1;
    public static final int JOB_SIM_CHANGE = 2;
    public static final int JOB_POWER_ON = 3;
    static final long CAPTURE_TIMEOUT_MILLIS = 10_000;
    static final long VIDEO_MILLIS = 5_000;

    public static volatile int lastJobId;

    static String jobName(int jobId) {
        switch (jobId) {
            case JOB_SIM_CHANGE:
                return "sim";
            case JOB_POWER_ON:
                return "shutdown";
            default:
                return "unlock";
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        int jobId = params.getJobId();
        lastJobId = jobId;
        EventListener.getExecutor().execute(new JobRunnable(this, jobId, jobName(jobId), params, 0));
        // The job goes on in the background; runJobTask finishes it.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /** Schedules the job for a trigger, while protection is on and the app has access. */
    public static void schedule(Context context, int jobId) {
        if (!AppUtils.getPreferences(context).getBoolean("enabled", false) || !AppUtils.hasAccess(context)) {
            return;
        }
        AppUtils.info("MainJobService", "Scheduling job " + jobId + " (" + jobName(jobId) + ")");
        context.getSystemService(JobScheduler.class).schedule(
                new JobInfo.Builder(jobId, new ComponentName(context, MainJobService.class)).setOverrideDeadline(0).build());
    }

    /** Takes a still or, in video capture mode, a short clip with its first frame, and keeps it with the last known location as a new history row. */
    public void runJob(int jobId) throws Exception {
        PhotoStore store = new PhotoStore(this, 17);
        long now = System.currentTimeMillis();
        ContentValues row = new ContentValues();
        if ("video".equals(AppUtils.getPreferences(this).getString("captureMode", "single"))) {
            File video = store.newFile(now, ".mp4");
            new CameraHelper(this).recordVideo(video, VIDEO_MILLIS, CAPTURE_TIMEOUT_MILLIS);
            row.put("videoPath", video.getPath());
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(video.getPath());
                Bitmap frame = retriever.getFrameAtTime(0);
                if (frame != null) {
                    File thumbnail = store.newFile(now, "_thumb.jpg");
                    try (FileOutputStream out = new FileOutputStream(thumbnail)) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    row.put("videoThumbnailPath", thumbnail.getPath());
                }
            } finally {
                retriever.release();
            }
        } else {
            byte[] jpeg = new CameraHelper(this).takeStill(CAPTURE_TIMEOUT_MILLIS);
            File photo = store.newFile(now, ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(jpeg);
            }
            row.put("photoPath", photo.getPath());
            row.put("photoThumbnailPath", photo.getPath());
        }
        store.addCapture(now, jobName(jobId), lastKnownLocation(), row);
    }

    /** The newest last known location of the enabled providers; null without the location permission. */
    private Location lastKnownLocation() {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = getSystemService(LocationManager.class);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    public static void runJobTask(MainJobService service, int jobId, String jobName, JobParameters params) {
        service.jobFinished(params, false);
    }
}
