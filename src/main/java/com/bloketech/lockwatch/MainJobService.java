package com.bloketech.lockwatch;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.alerts.CameraHelper;
import app.billing.EventListener;
import app.billing.JobRunnable;
import app.history.HistoryAdapter;
import app.mail.MailService;
import app.storage.PhotoStore;
import common.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Collections;

/** Runs the scheduled background job on the app's executor: a still or a clip, kept as a new alert history row and e-mailed. */
public class MainJobService extends JobService {
    /** Job ids; each names the trigger its history row records. */
    public static final int JOB_UNLOCK_ATTEMPT = 1;
    public static final int JOB_SIM_CHANGE = 2;
    public static final int JOB_POWER_ON = 3;
    static final long CAPTURE_TIMEOUT_MILLIS = 10_000;
    static final long VIDEO_MILLIS = 5_000;
    static final String ALERT_CHANNEL = "alerts";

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
        File capture;
        if ("video".equals(AppUtils.getPreferences(this).getString("captureMode", "single"))) {
            File video = capture = store.newFile(now, ".mp4");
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
            File photo = capture = store.newFile(now, ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(jpeg);
            }
            row.put("photoPath", photo.getPath());
            row.put("photoThumbnailPath", photo.getPath());
        }
        String trigger = jobName(jobId);
        Location location = lastKnownLocation();
        store.addCapture(now, trigger, location, row);
        sendAlert(trigger, now, location, capture);
    }

    /** E-mails the alert, with the capture attached, to the set address; a refused address shows the invalid e-mail tip and notification 3. */
    void sendAlert(String trigger, long time, Location location, File capture) throws IOException {
        StringBuilder body = new StringBuilder(HistoryAdapter.triggerText(this, trigger))
                .append('\n').append(DateFormat.getDateTimeInstance().format(time));
        if (location != null) {
            body.append("\n").append(getString(R.string.share_location,
                    HistoryAdapter.coordinates(location.getLatitude(), location.getLongitude())));
        }
        try {
            MailService.send(this, AppUtils.getEmailAddress(this), getString(R.string.share_history_subject), body.toString(),
                    Collections.singletonList(capture));
        } catch (MailService.RefusedException e) {
            AppUtils.warn("MainJobService", e.getMessage());
            AppUtils.getPreferences(this).edit().putBoolean("tipInvalidEmail", true).commit();
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(ALERT_CHANNEL,
                        getString(R.string.notification_channel_alerts), NotificationManager.IMPORTANCE_DEFAULT));
            }
            manager.notify(3, new NotificationCompat.Builder(this, ALERT_CHANNEL).setSmallIcon(R.drawable.ic_pref_email)
                    .setContentTitle(getString(R.string.tip_invalid_email))
                    .setContentText(getString(R.string.tip_invalid_email_summary))
                    .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                            PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true).build());
        }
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
