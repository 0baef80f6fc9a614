package app.alerts;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Surface;

import app.billing.AppLog;
import app.billing.DispatchRunnable;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Takes one still JPEG or records a short clip with sound: opens the front camera (else the first one), makes a
 * session on an ImageReader and issues the still capture (DispatchRunnable kind 1), or on a MediaRecorder, on a
 * background thread.
 */
public final class CameraHelper implements ImageReader.OnImageAvailableListener {
    public CameraDevice cameraDevice;
    public ImageReader imageReader;
    public MediaRecorder mediaRecorder;
    public Handler backgroundHandler;
    public int jpegOrientation;
    /** The still capture waiting to run; it clears this when it runs. */
    public Runnable pendingCapture;

    private final Context context;
    private final CountDownLatch finished = new CountDownLatch(1);
    private volatile byte[] jpeg;
    private volatile String failedStep;

    public CameraHelper(Context context) {
        this.context = context;
    }

    /** Returns the JPEG of one still; an IOException when a step failed or nothing came within the timeout. */
    public byte[] takeStill(long timeoutMillis) throws IOException, InterruptedException {
        capture(null, 0, timeoutMillis);
        if (jpeg == null) {
            throw new IOException("Still capture failed at " + failedStep);
        }
        return jpeg;
    }

    /** Records a clip with sound into the file; an IOException when a step failed or recording did not start in time. */
    public void recordVideo(File file, long lengthMillis, long timeoutMillis) throws IOException, InterruptedException {
        capture(file, lengthMillis, timeoutMillis);
        if (failedStep != null) {
            throw new IOException("Video capture failed at " + failedStep);
        }
    }

    /** A still when video is null, else a clip of the given length into that file. */
    private void capture(File video, long lengthMillis, long timeoutMillis) throws IOException, InterruptedException {
        HandlerThread thread = new HandlerThread("CameraBackground");
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
        try {
            CameraManager manager = context.getSystemService(CameraManager.class);
            String cameraId = pickCamera(manager);
            Integer sensorOrientation = manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SENSOR_ORIENTATION);
            jpegOrientation = sensorOrientation == null ? 0 : sensorOrientation;
            if (video == null) {
                imageReader = ImageReader.newInstance(640, 480, ImageFormat.JPEG, 1);
                imageReader.setOnImageAvailableListener(this, backgroundHandler);
            } else {
                prepareRecorder(video);
            }
            manager.openCamera(cameraId, new DeviceCallback(), backgroundHandler);
            if (!finished.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                reportFailure("timeout");
            } else if (video != null && failedStep == null) {
                SystemClock.sleep(lengthMillis);
                mediaRecorder.stop();
            }
        } catch (CameraAccessException | SecurityException e) {
            AppLog.error("CameraHelper", "Failed to open camera", e);
            reportFailure("open_camera");
        } catch (IOException | RuntimeException e) {
            // The recorder's: a failed prepare, or a stop before any data came.
            if (video == null) {
                throw e;
            }
            AppLog.error("CameraHelper", "Failed to record video", e);
            reportFailure("record_video");
        } finally {
            close(thread);
        }
    }

    private void prepareRecorder(File video) throws IOException {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(video.getPath());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoSize(640, 480);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setOrientationHint(jpegOrientation);
        mediaRecorder.prepare();
    }

    private static String pickCamera(CameraManager manager) throws CameraAccessException {
        String[] ids = manager.getCameraIdList();
        if (ids.length == 0) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "No camera");
        }
        for (String id : ids) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                return id;
            }
        }
        return ids[0];
    }

    /** Ends the capture as failed at the given step. */
    public void reportFailure(String step) {
        AppLog.warn("CameraHelper", "Capture failed at " + step);
        if (failedStep == null) {
            failedStep = step;
        }
        finished.countDown();
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        try (Image image = reader.acquireLatestImage()) {
            if (image == null) {
                reportFailure("acquire_image");
                return;
            }
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            jpeg = bytes;
        }
        finished.countDown();
    }

    private void close(HandlerThread thread) {
        Runnable capture = pendingCapture;
        if (capture != null) {
            backgroundHandler.removeCallbacks(capture);
        }
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (imageReader != null) {
            imageReader.close();
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        thread.quitSafely();
    }

    private final class DeviceCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            Surface target = mediaRecorder != null ? mediaRecorder.getSurface() : imageReader.getSurface();
            try {
                camera.createCaptureSession(Collections.singletonList(target), new SessionCallback(), backgroundHandler);
            } catch (CameraAccessException e) {
                AppLog.error("CameraHelper", "Failed to create session", e);
                reportFailure("create_session");
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            reportFailure("disconnected");
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            reportFailure("open_camera_" + error);
        }
    }

    private final class SessionCallback extends CameraCaptureSession.StateCallback {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            if (mediaRecorder == null) {
                pendingCapture = new DispatchRunnable(CameraHelper.this, 1, session);
                backgroundHandler.post(pendingCapture);
                return;
            }
            try {
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                builder.addTarget(mediaRecorder.getSurface());
                session.setRepeatingRequest(builder.build(), null, backgroundHandler);
                mediaRecorder.start();
                finished.countDown();
            } catch (CameraAccessException | IllegalStateException e) {
                AppLog.error("CameraHelper", "Failed to start recording", e);
                reportFailure("start_recording");
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            reportFailure("configure_session");
        }
    }
}
