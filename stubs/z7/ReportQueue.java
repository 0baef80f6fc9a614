// Stands in for Crashlytics' report queue: transport is its upload request holder.
package z7;

import com.google.android.gms.internal.measurement.fe;

public class ReportQueue {
    public final fe transport;

    public ReportQueue(fe transport) {
        this.transport = transport;
    }
}
