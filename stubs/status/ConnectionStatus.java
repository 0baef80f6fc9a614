// Stands in for a connection result: its status code (0 success), resolution and message.
package status;

import android.app.PendingIntent;

public class ConnectionStatus {
    public final int code;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionStatus(int code, PendingIntent resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{code=" + code + ", message=" + message + "}";
    }
}
