package app.alerts;

import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;
import android.os.Handler;

/** The camera session of an alert: only the members the still capture reads. */
public class CameraHelper {
    public CameraDevice cameraDevice;
    public ImageReader imageReader;
    public int jpegOrientation;
    public Handler backgroundHandler;
    /** The still capture waiting for the session. */
    public Runnable pendingCapture;

    public void reportFailure(String step) {
    }
}
