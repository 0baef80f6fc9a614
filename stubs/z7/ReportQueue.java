// Stands in for Crashlytics' report queue: transport is its upload request holder.
package z7;

import com.google.android.gms.internal.measurement.ReportTransport;

public class ReportQueue {
    public final ReportTransport transport;

    public ReportQueue(ReportTransport transport) {
        this.transport = transport;
    }
}
